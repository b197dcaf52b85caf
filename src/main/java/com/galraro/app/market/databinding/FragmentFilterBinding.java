/*
 * Abstract binding for the filter layout, exposing the FilterRecyclerView and the toolbar. It has
 * no bound variables, and its static inflate methods build it from R.layout.fragment_filter.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.listing.filter.FilterRecyclerView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final FilterRecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The implementation fills rv and toolbar from the mapped view slots 2 and 1.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterRecyclerView rv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the null passed next selects no binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding registered for it, which is then
    // cast to this type.
    return (FragmentFilterBinding)ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, bindingComponent);
  }
}
