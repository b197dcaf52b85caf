/*
 * Connects the FAQ category screen's three variables to two views: the categories and the category
 * listener go to the list, and the button listener goes to the support button. Each setter stores
 * a value, sets one flag bit and schedules a rebind; executeBindings clears the flags and repeats
 * only the affected calls. No observable fields are tracked, so nothing but a setter call starts a
 * pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ActivityFaqCategoryBindingImpl extends ActivityFaqCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id alone, at indices 3, 4 and 5 (constraint layout, title and subtitle); no
     * expression updates them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    /**
     * mapBindings fills 6 slots: 0 is the scroll view root, 1 the button, 2 the list, and 3 to 5
     * the id-only views.
     */
    public ActivityFaqCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFaqCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.galraro.app.market.support.faq.QuestionCategoryRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recyclerview.setTag(null);
        this.support.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which all three masks in executeBindings (0xc, 0x9 and 0xa) include, so a
     * full pass reapplies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 22, 47 and 55 go to the listener, the button listener and the categories; any other id
     * returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setListener((com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener) variable);
        }
        else if (47 == variableId) {
            setButtonListener((android.view.View.OnClickListener) variable);
        }
        else if (55 == variableId) {
            setCategories((java.util.List<com.galraro.sdk.model.QuestionCategory>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits are listener 0x1, button listener 0x2 and categories 0x4. Each setter also notifies
     * observers with its setVariable id.
     */
    @Override
    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setButtonListener(@Nullable android.view.View.OnClickListener ButtonListener) {
        this.mButtonListener = ButtonListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable java.util.List<com.galraro.sdk.model.QuestionCategory> Categories) {
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: calling setCategories alone leaves bit 0x4, so only the 0xc block runs. The list
     * gets the new categories, while its listener and the button's click listener stay as last
     * set. A null button listener passed through removes the button's click handler.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener listener = mListener;
        android.view.View.OnClickListener buttonListener = mButtonListener;
        java.util.List<com.galraro.sdk.model.QuestionCategory> categories = mCategories;

        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.recyclerview.setCategories(categories);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.recyclerview.setListener(listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.support.setOnClickListener(buttonListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): buttonListener
        flag 2 (0x4L): categories
        flag 3 (0x8L): null
    flag mapping end*/
}
