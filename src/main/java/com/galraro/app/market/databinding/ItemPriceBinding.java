/*
 * Declares the price item's binding: one TextView, priceText, plus the four values a row supplies
 * (color, position, price and variant), whose setters a subclass implements. The inflate methods
 * inflate R.layout.item_price through ViewDataBinding.inflateInternal and return the resulting
 * binding. The three-argument form passes a null component.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class ItemPriceBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read these during a bind. The ints start at 0 and
   * the String at null until set, and a color of 0 later means no override color.
   */
  protected int mColor;

  protected int mPosition;

  protected int mPrice;

  protected String mVariant;

  @NonNull
  public final TextView priceText;

  protected ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  public abstract void setColor(int color);

  public abstract void setPosition(int position);

  public abstract void setPrice(int price);

  public abstract void setVariant(String variant);

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, root, attachToRoot, component);
  }
}
