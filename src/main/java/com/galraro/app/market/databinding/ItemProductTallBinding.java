/*
 * Holds the tall product card's views (the root ConstraintLayout, the device image, the name and
 * price texts, and the no-listings image) along with the Product to show. A subclass passes in the
 * views it has located and fills mProduct through its setter before binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Product;

public abstract class ItemProductTallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView devicePrice;

  /**
   * ItemProductTallBindingImpl makes this visible in place of devicePrice when the low price
   * equals 0.
   */
  @NonNull
  public final ImageView productNoListings;

  protected ItemProductTallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView deviceImage, TextView deviceName,
      TextView devicePrice, ImageView productNoListings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.devicePrice = devicePrice;
    this.productNoListings = productNoListings;
  }

  protected Product mProduct;
}
