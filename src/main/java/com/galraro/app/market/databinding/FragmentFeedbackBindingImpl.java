/*
 * Sets the feedback toolbar title from an optional user name. setUserName stores the name, sets
 * bit 0x1 and requests a rebind, while 0x2 marks invalidate-all. executeBindings then picks
 * between a fixed title and a formatted per-user title. Bits 0x4 and 0x8 are raised inside that
 * same pass to record which branch applies, so the formatted string is built only when it will be
 * used.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv is found by id, into slot 2; the toolbar arrives in slot 1 through mapBindings
        // and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.app.market.user.FeedbackRecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies the 0x3 mask, so the title is computed on the first pass.
                mDirtyFlags = 0x2L;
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
        // 120 is the only variable id accepted; any other id returns false.
        if (120 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarResourcesGetStringUserFeedbackTitleUserName = null;
        java.lang.String userName = mUserName;
        java.lang.String toolbarTitle = null;
        boolean userNameEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(userName)
                userNameEmpty = TextUtils.isEmpty(userName);
            if((dirtyFlags & 0x3L) != 0) {
                if(userNameEmpty) {
                        // Bit 0x8 records the empty case and 0x4 the non-empty case. These bits
                        // were cleared when the flags were taken, so 0x4 can be set here only in
                        // this pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Formats user_feedback_title with the name only when one exists; for example, "abc" gives
        // the per-user title built from "abc", while null skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
                // read toolbar.getResources().getString(R.string.user_feedback_title, userName)
                toolbarResourcesGetStringUserFeedbackTitleUserName = toolbar.getResources().getString(R.string.user_feedback_title, userName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty(userName) ? R.string.feedback : R.string.user_feedback_title
                toolbarTitle = ((userNameEmpty) ? (toolbar.getResources().getString(R.string.feedback)) : (toolbarResourcesGetStringUserFeedbackTitleUserName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(userName) ? R.string.feedback : R.string.user_feedback_title
        flag 3 (0x8L): TextUtils.isEmpty(userName) ? R.string.feedback : R.string.user_feedback_title
    flag mapping end*/
}
