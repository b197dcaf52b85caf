/*
 * Keeps only a FrameLayout root and binds nothing: invalidateAll just schedules a pass, that pass
 * has no work, and every variable id is refused.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_category_background layout that the app's DataBinderMapperImpl builds. Nothing in the tree
 * reads a view or sets a variable of it, so it maps only the tagged root.
 */
public class ItemCategoryBackgroundBindingImpl extends ViewDataBinding {
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemCategoryBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a single slot, the root, which the private constructor casts to
        // FrameLayout; a root of any other view type throws ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemCategoryBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting a variable here stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
