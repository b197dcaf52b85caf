/*
 * Declares the wide product row's binding: an image, name and price texts, and a Product, a click
 * listener and a PassThroughListener held for a subclass to bind. setOnClick and setProduct are
 * abstract, so the subclass decides how each value reaches the views.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.Product;

public abstract class ItemProductWideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  protected ItemProductWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.price = price;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setProduct(@Nullable Product product);

  protected View.OnClickListener mOnClick;

  protected Product mProduct;

  protected PassThroughListener mListener;
}
