/*
 * Binds the FAQ category screen by pushing the category list and the item click listener into the
 * QuestionCategoryRecyclerView and setting the support button's click listener. Each setter
 * records one dirty bit (listener 0x1, button listener 0x2, categories 0x4) and requests a rebind.
 * executeBindings takes the bits and applies only the matching assignments, while bit 0x8 from
 * invalidateAll makes all three run. Only the recycler view and the support button receive bound
 * values; the other views are looked up by id and passed to the base class untouched.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentFaqCategoryBindingImpl extends FragmentFaqCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar, container, title and subtitle have ids but no bindings, so they take slots
        // 3 to 6 of the 7-slot array. Slot 0 is the root, slot 1 the support button and slot 2 the
        // recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFaqCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7 slots from the root view before the private constructor casts
        // them to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFaqCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galraro.app.market.support.faq.QuestionCategoryRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Clears the tags of the bound views, tags the root, then invalidateAll schedules a first
        // full bind.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.support.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setListener((com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener) variable);
        }
        else if (11 == variableId) {
            setButtonListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setCategories((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setButtonListener(@Nullable android.view.View.OnClickListener ButtonListener) {
        this.mButtonListener = ButtonListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable java.util.List Categories) {
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock, then reads the values without it. A setter
        // that runs after the clear sets a new bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener listener = mListener;
        android.view.View.OnClickListener buttonListener = mButtonListener;
        java.util.List categories = mCategories;

        // Categories are applied before the listener, and each call runs only if its own bit or
        // the full-refresh bit is set. For example, a new list alone (0x4) skips both listener
        // calls.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerview.setCategories(categories);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerview.setListener(listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.support.setOnClickListener(buttonListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
