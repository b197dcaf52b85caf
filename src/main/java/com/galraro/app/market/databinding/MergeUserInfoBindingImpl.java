/*
 * Binds a user's activity summary into a thirteen-view layout. It shows a heading built from the
 * user name and section, five counters (active, bought, comments, completed, sold) with their
 * labels, and a fallback text, mboundView12, shown when no counter is positive. Each of the three
 * setters stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. Bit 0x1 is
 * section, 0x2 user name, 0x4 stats and 0x8 a full rebind; higher bits are scratch bits used only
 * inside one pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;

public class MergeUserInfoBindingImpl extends MergeUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView12;

    public MergeUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 13 bound views into an array indexed by binding index. The private constructor
        // hands them to the superclass fields in its own order: index 0 is the root
        // ConstraintLayout, and index 12 is kept here as mboundView12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MergeUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.active.setTag(null);
        this.bought.setTag(null);
        this.comments.setTag(null);
        this.completed.setTag(null);
        this.constraintLayout.setTag(null);
        this.label.setTag(null);
        this.labelActive.setTag(null);
        this.labelBought.setTag(null);
        this.labelComments.setTag(null);
        this.labelCompleted.setTag(null);
        this.labelSold.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.sold.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // counters' visibility, before any setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone reaches every block in executeBindings,
                // because each of the masks 0xb, 0xa and 0xc contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setSection((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setStats((com.galraro.sdk.model.StatsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable java.lang.String Section) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setStats(@Nullable com.galraro.sdk.model.StatsItem Stats) {
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter called while this pass runs sets
        // its bit again and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String section = mSection;
        java.lang.String userName = mUserName;
        com.galraro.sdk.model.StatsItem stats = mStats;
        java.lang.String userNameAndLabel = null;
        java.lang.String stringStatsCompleted = null;
        boolean hasActive = false;
        boolean hasStats = false;
        java.lang.String stringStatsActive = null;
        boolean hasBought = false;
        int statsBought = 0;
        int showStats = 0;
        int showEmpty = 0;
        java.lang.String emptyText = null;
        java.lang.String stringStatsBought = null;
        boolean hasCompleted = false;
        java.lang.String stringStatsComments = null;
        boolean hasComments = false;
        java.lang.String stringStatsSold = null;
        int statsComments = 0;
        int statsSold = 0;
        int statsCompleted = 0;
        int statsActive = 0;

        // Mask 0xb covers section, user name or a full rebind. The heading is formatted from both
        // strings, so a change to either rebuilds it.
        if ((dirtyFlags & 0xbL) != 0) {
                userNameAndLabel = label.getResources().getString(R.string.user_info_section_label, userName, section);
            // Mask 0xa: the empty text depends only on the user name, so a section change alone
            // leaves it as it was.
            if ((dirtyFlags & 0xaL) != 0) {
                emptyText = mboundView12.getResources().getString(R.string.user_info_section_empty, userName);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null stats object leaves every count at 0. All counters then read "0",
                // hasStats ends false and the empty text is shown instead.
                if (stats != null) {
                    // read stats.completed
                    statsCompleted = stats.getSoldCompleted();
                    // read stats.active
                    statsActive = stats.getActive();
                    // read stats.bought
                    statsBought = stats.getBought();
                    // read stats.sold
                    statsSold = stats.getSold();
                    // read stats.comments
                    statsComments = stats.getComments();
                }
                // read `` + stats.completed
                stringStatsCompleted = Integer.toString(statsCompleted);
                // read `` + stats.active
                stringStatsActive = Integer.toString(statsActive);
                // read `` + stats.bought
                stringStatsBought = Integer.toString(statsBought);
                // read stats.bought > 0
                hasBought = statsBought > 0;
                // read `` + stats.sold
                stringStatsSold = Integer.toString(statsSold);
                // read `` + stats.comments
                stringStatsComments = Integer.toString(statsComments);
            // The following stages evaluate bought > 0 || comments > 0 || active > 0 || completed
            // > 0 || sold > 0 with short-circuit. Each stage records its false branch as a scratch
            // bit (0x40, 0x10, 0x1000, 0x4000), and the next stage reads its own count only when
            // that bit is set.
            if((dirtyFlags & 0xcL) != 0) {
                if(hasBought) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // stats.bought > 0 || stats.comments > 0
        hasComments = ((dirtyFlags & 0x40L) != 0) && statsComments > 0;
        if((dirtyFlags & 0xcL) != 0) {
            if(hasBought) {
                    hasComments = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasComments) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // ... || stats.active > 0
        hasActive = ((dirtyFlags & 0x10L) != 0) && statsActive > 0;
        if((dirtyFlags & 0xcL) != 0) {
            if(hasComments) {
                    hasActive = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasActive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // ... || stats.completed > 0
        hasCompleted = ((dirtyFlags & 0x1000L) != 0) && statsCompleted > 0;
        if((dirtyFlags & 0xcL) != 0) {
            if(hasActive) {
                    hasCompleted = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasCompleted) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // ... || stats.sold > 0
        hasStats = ((dirtyFlags & 0x4000L) != 0) && statsSold > 0;
        if((dirtyFlags & 0xcL) != 0) {
            if(hasCompleted) {
                    hasStats = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasStats) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // the counters are shown when any of them is positive, otherwise the empty text
            showStats = (hasStats) ? View.VISIBLE : View.GONE;
            showEmpty = (hasStats) ? View.GONE : View.VISIBLE;
        }
        // Counter texts are written even while hidden, so they are already current when visibility
        // flips.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.active, stringStatsActive);
            this.active.setVisibility(showStats);
            TextViewBindingAdapter.setText(this.bought, stringStatsBought);
            this.bought.setVisibility(showStats);
            TextViewBindingAdapter.setText(this.comments, stringStatsComments);
            this.comments.setVisibility(showStats);
            TextViewBindingAdapter.setText(this.completed, stringStatsCompleted);
            this.completed.setVisibility(showStats);
            this.labelActive.setVisibility(showStats);
            this.labelBought.setVisibility(showStats);
            this.labelComments.setVisibility(showStats);
            this.labelCompleted.setVisibility(showStats);
            this.labelSold.setVisibility(showStats);
            this.mboundView12.setVisibility(showEmpty);
            TextViewBindingAdapter.setText(this.sold, stringStatsSold);
            this.sold.setVisibility(showStats);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.label, userNameAndLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied only on user-name or full changes; the visibility of this view is set
            // separately with the counters.
            TextViewBindingAdapter.setText(this.mboundView12, emptyText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
