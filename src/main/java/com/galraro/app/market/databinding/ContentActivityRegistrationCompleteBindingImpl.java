/*
 * Binds the registration-complete layout: a user name drives the title text, and a scroll listener
 * is handed to the root scroll view. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings copies the bits, works out the title and touches only the affected views. A null
 * name selects a fixed title string, while a non-null name is formatted into another string. Which
 * branch ran is recorded in two extra bits, 0x8 and 0x10, but only in the local copy of the flags.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ContentActivityRegistrationCompleteBindingImpl extends ContentActivityRegistrationCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are found by view id. Slots 0 and 1, the root scroll view and the title,
        // are the views this binding writes, so they get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.perk1_image, 5);
        sViewsWithIds.put(R.id.perk1, 6);
        sViewsWithIds.put(R.id.perk2_image, 7);
        sViewsWithIds.put(R.id.perk2, 8);
        sViewsWithIds.put(R.id.perk3_image, 9);
        sViewsWithIds.put(R.id.perk3, 10);
        sViewsWithIds.put(R.id.end, 11);
    }
    // views
    @NonNull
    private final com.galraro.app.market.view.ScrollAwareScrollView mboundView0;

    public ContentActivityRegistrationCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentActivityRegistrationCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, title
        // comes from slot 1 and end from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.legacy.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.galraro.app.market.view.ScrollAwareScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. It is in both masks 0x5 and 0x6, so a full pass
                // refreshes both the title and the listener.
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
        // Id 120 routes to the user name and id 104 to the scroll listener; any other id returns
        // false. A value that is not a String fails the cast for id 120.
        if (120 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserName(@Nullable java.lang.String UserName) {
        // The stored name is read again in executeBindings. Bit 0x1 makes the next pass rebuild
        // the title.
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter call that
            // lands mid-pass triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener = mScrollListener;

        boolean userNameNull = false;
        java.lang.String titleResourcesGetStringLoginRegisterCompleteTitleUserName = null;
        java.lang.String titleUserNameNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNull = null;

        // 0x5 is the user-name bit or the invalidate bit. The null test runs once, and its result
        // is kept as bit 0x10 (null) or 0x8 (non-null) in the local dirtyFlags. These bits never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0x5L) != 0) {



                // read userName == null
                userNameNull = (userName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(userNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The format string is filled only on the non-null branch. For example, setUserName with a
        // non-null name gives flags 0x1, then 0x9 after the null test, so this line formats
        // login_register_complete_title with that name.
        if ((dirtyFlags & 0x8L) != 0) {
            // read android.content.res.getResources()
            titleResourcesGetStringLoginRegisterCompleteTitleUserName = title.getResources().getString(R.string.login_register_complete_title, userName);
        }

        // Chooses the final title: the fixed null-title string, or the formatted text built just
        // above.
        if ((dirtyFlags & 0x5L) != 0) {

            if (userNameNull) {
                // read userName == null ? (android.content.res.getResources()).getString(R.string.login_register_complete_title_null)
                titleUserNameNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNull = (title.getResources().getString(R.string.login_register_complete_title_null));
            }
            else {
                // read userName == null ? (android.content.res.getResources()).getString(R.string.login_register_complete_title_null) : (android.content.res.getResources()).getString(R.string.login_register_complete_title, userName)
                titleUserNameNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNull = (titleResourcesGetStringLoginRegisterCompleteTitleUserName);
            }
        }
        // 0x6 is the scroll-listener bit 0x2 or the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setScrollListener(ScrollListener);
        }
        // Uses the same 0x5 mask as the computation above, so a change to the listener alone
        // leaves the title text untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleUserNameNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNullViewTitleResourcesGetStringLoginRegisterCompleteTitleNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): scrollListener
        flag 2 (0x4L): null
        flag 3 (0x8L): userName != null
        flag 4 (0x10L): userName == null
    flag mapping end*/
}
