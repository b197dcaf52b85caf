/*
 * Declares a product-detail screen binding that exposes its tab layout, toolbar and product pager
 * as fields and holds a slug, a page index and a device flag. The getters return the last stored
 * values, and the setters that store and apply them are left to a subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galraro.app.market.product.detail.ProductDetailPager;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProductDetailPager viewPager;

  /**
   * These are the values the getters below read. They stay at Java defaults (false, 0, null) until
   * a subclass setter assigns them.
   */
  @Bindable
  protected boolean mDevice;

  @Bindable
  protected int mPage;

  @Bindable
  protected String mSlug;

  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ProductDetailPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Nullable
  public String getSlug() {
    return mSlug;
  }

  public int getPage() {
    return mPage;
  }

  public boolean getDevice() {
    return mDevice;
  }

  public abstract void setSlug(@Nullable String slug);

  public abstract void setPage(int page);

  public abstract void setDevice(boolean device);
}
