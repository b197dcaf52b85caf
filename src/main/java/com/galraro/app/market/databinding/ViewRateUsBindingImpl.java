/*
 * Drives a rate-us widget from one integer state. State 0 shows the up and down images with the
 * unrated prompt. State 1 shows the rated prompt with the up text and image view 4, and -1 shows
 * image view 5 with the rated prompt carrying the down text. Setters store the value, set a dirty
 * bit and request a rebind; executeBindings takes the bits under lock and applies visibilities,
 * the prompt text and the shared click listener. The layout has several root views, so the binding
 * is built from an array of roots.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

@SuppressWarnings("unchecked")
public class ViewRateUsBindingImpl extends ViewRateUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: there is no include and no view looked up by id, so all six views come from
        // the array mapBindings fills from the roots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ViewRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Six slots; 0 to 3 become promptUnrated, promptRatedUp, down and up, while 4 and 5 stay
        // private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root becomes the binding's root view; setRootTag below receives the whole
        // array.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.down.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.promptRatedUp.setTag(null);
        this.promptUnrated.setTag(null);
        this.up.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything; it passes both the 0x5 state test and the 0x6 listener
                // test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            // The state arrives boxed; for id 109 a null value fails the unboxing with
            // NullPointerException and a non-Integer with ClassCastException.
            setState((int) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(int State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 reruns the state branch only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 reruns only the listener assignment on up and down.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock so a setter running meanwhile sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateZero = false;
        int stateInt1VISIBLEVISIBLEGONE = 0;
        int downVISIBLEVISIBLEGONE = 0;
        int viewRateUsUpVISIBLEVISIBLEGONE = 0;
        boolean stateOne = false;
        int viewRateUsDownVISIBLEVISIBLEGONE = 0;
        java.lang.String promptRatedUpText = null;
        int state = mState;
        boolean stateNegativeOne = false;
        android.view.View.OnClickListener listener = mListener;

        // Example, state 1: stateOne is true, so view 4 and promptRatedUp become VISIBLE with
        // faq_feedback_up text, while down, up, promptUnrated and view 5 go GONE.
        if ((dirtyFlags & 0x5L) != 0) {


            // read state == -1
            stateNegativeOne = (state) == (-1);
            // read state == 0
            stateZero = (state) == (0);
            // read state == 1
            stateOne = (state) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(stateNegativeOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(stateZero) {
                        dirtyFlags |= 0x1010L;
                }
                else {
                        dirtyFlags |= 0x808L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(stateOne) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }


            // read state == -1 ? View.VISIBLE : View.GONE
            stateInt1VISIBLEVISIBLEGONE = ((stateNegativeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == 0 ? View.VISIBLE : View.GONE
            downVISIBLEVISIBLEGONE = ((stateZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == 0 ? View.GONE : View.VISIBLE
            viewRateUsUpVISIBLEVISIBLEGONE = ((stateZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read state == 1 ? View.VISIBLE : View.GONE
            viewRateUsDownVISIBLEVISIBLEGONE = ((stateOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == 1 ? @string/faq_feedback_up : @string/faq_feedback_down
            promptRatedUpText = this.promptRatedUp.getResources().getString(((stateOne) ? (R.string.faq_feedback_up) : (R.string.faq_feedback_down)));
        }
        // The prompt string is resolved through promptRatedUp's own resources; every state but 1,
        // including 0 where the view is hidden, yields faq_feedback_down.
        if ((dirtyFlags & 0x5L) != 0) {

            this.down.setVisibility(downVISIBLEVISIBLEGONE);
            this.mboundView4.setVisibility(viewRateUsDownVISIBLEVISIBLEGONE);
            this.mboundView5.setVisibility(stateInt1VISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptRatedUp, promptRatedUpText);
            this.promptRatedUp.setVisibility(viewRateUsUpVISIBLEVISIBLEGONE);
            // up, down and promptUnrated share one visibility, so all three appear only in state
            // 0.
            this.promptUnrated.setVisibility(downVISIBLEVISIBLEGONE);
            this.up.setVisibility(downVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves both images, so it has to tell them apart by the View it
            // receives.
            this.down.setOnClickListener(listener);
            this.up.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): state != 0
        flag 4 (0x10L): state == 0
        flag 5 (0x20L): state != 1
        flag 6 (0x40L): state == 1
        flag 7 (0x80L): state != -1
        flag 8 (0x100L): state == -1
        flag 9 (0x200L): state != 1
        flag 10 (0x400L): state == 1
        flag 11 (0x800L): state != 0
        flag 12 (0x1000L): state == 0
    flag mapping end*/
}
