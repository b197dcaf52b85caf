/*
 * Declares the typed holder for the fragment_catalog layout, exposing its RecyclerView and
 * SearchToolbar with no bindable variables. Both inflate forms always pass a null parent and false
 * for attaching, so the caller must add the returned root view to a container itself.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;
import com.galraro.app.market.view.SearchToolbar;

public abstract class FragmentCatalogBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchToolbar toolbar;

  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SearchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // This form passes a null component after calling getDefaultComponent and discarding its
    // result.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }
}
