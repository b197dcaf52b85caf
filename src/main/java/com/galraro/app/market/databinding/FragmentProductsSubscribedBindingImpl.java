/*
 * Concrete binding for fragment_products_subscribed. A static table maps four view ids to slots 1
 * to 4 of the array that mapBindings fills, with the CoordinatorLayout root in slot 0, and the
 * private constructor casts those slots into the parent's fields. There are no variables to bind,
 * so the dirty-flag cycle only records that a first pass is due: invalidateAll sets one bit,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.list.product.VerticalProductRecyclerView;

public class FragmentProductsSubscribedBindingImpl extends FragmentProductsSubscribedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's value is its slot index, so the count 5 passed to mapBindings must cover the
    // highest index, 4, plus the root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.empty, 4);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * the single bit this binding uses.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductsSubscribedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentProductsSubscribedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ProgressBar) bindings[2]
        , (VerticalProductRecyclerView) bindings[3]
        , (MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variable is kept; the method answers true for whatever id it is given.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags here is what makes hasPendingBindings return false once the first pass
      // has run.
      mDirtyFlags = 0;
    }
  }
}
