/*
 * Binds the fragment_products_subscribed layout. It holds four view references (a TextView, a
 * ProgressBar, a VerticalProductRecyclerView and a MaterialToolbar) and no bindable variables. The
 * static inflate methods go through ViewDataBinding.inflateInternal, which creates the concrete
 * binding. That binding's constructor passes the located views up here, so each field is assigned
 * once.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.list.product.VerticalProductRecyclerView;

public abstract class FragmentProductsSubscribedBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VerticalProductRecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Protected, so only a subclass can build it. The views arrive already located in the inflated
   * hierarchy and cast to their field types.
   */
  protected FragmentProductsSubscribedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView empty, ProgressBar progress,
      VerticalProductRecyclerView rv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progress = progress;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProductsSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and its result discarded; the null passed on the next line
    // is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentProductsSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products_subscribed, root, attachToRoot, component);
  }
}
