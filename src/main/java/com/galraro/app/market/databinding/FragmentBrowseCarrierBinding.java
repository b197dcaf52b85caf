/*
 * Declares the typed view holder for the fragment_browse_carrier layout. It exposes the progress
 * bar, the section product list and the toolbar as final fields, and two bindable values, carrier
 * and loading, whose setters a subclass supplies. Callers get an instance from inflate, which
 * hands the layout resource to ViewDataBinding.inflateInternal.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.search.SectionProductRecyclerView;

public abstract class FragmentBrowseCarrierBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SectionProductRecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected String mCarrier;

  @Bindable
  protected boolean mLoading;

  protected FragmentBrowseCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, SectionProductRecyclerView rv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value in mCarrier and request a rebind, so the view changes on the
   * next binding pass rather than inside this call.
   */
  public abstract void setCarrier(@Nullable String carrier);

  public abstract void setLoading(boolean loading);

  @Nullable
  public String getCarrier() { return mCarrier; }

  public boolean getLoading() { return mLoading; }

  @NonNull
  public static FragmentBrowseCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is not kept; this overload always passes a null component to the
    // four-argument form.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBrowseCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowseCarrierBinding>inflateInternal(inflater, R.layout.fragment_browse_carrier, root, attachToRoot, component);
  }
}
