/*
 * Holds the hero product card's four views (the root ConstraintLayout, the minimum-price text, the
 * product image and the name) plus the Product being shown. The constructor receives views a
 * subclass has already located. mProduct is filled by that subclass's setter and read when it
 * binds.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Product;

public abstract class ItemProductHeroBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  protected ItemProductHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView minPrice, ImageView productImage,
      TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.minPrice = minPrice;
    this.productImage = productImage;
    this.productName = productName;
  }

  protected Product mProduct;
}
