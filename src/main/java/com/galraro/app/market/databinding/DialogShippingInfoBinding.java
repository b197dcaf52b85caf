/*
 * Declares the binding for the shipping-info dialog layout: a FormSpinner and a TextInputEditText
 * passed in by a subclass, plus FormComponent and Sale variables that subclasses fill through the
 * abstract setters. The static inflate methods inflate R.layout.dialog_shipping_info with no
 * parent and cast the result to this type.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.galraro.app.market.R;
import com.galraro.app.market.view.FormSpinner;
import com.galraro.sdk.model.FormComponent;
import com.galraro.sdk.model.Sale;

public abstract class DialogShippingInfoBinding extends ViewDataBinding {
  @NonNull
  public final FormSpinner shippingInfoCarrier;

  @NonNull
  public final TextInputEditText shippingInfoNumber;

  protected FormComponent mComponent;

  /**
   * Set by the subclass's setSale; getSale returns it unchanged.
   */
  protected Sale mSale;

  protected DialogShippingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormSpinner shippingInfoCarrier, TextInputEditText shippingInfoNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shippingInfoCarrier = shippingInfoCarrier;
    this.shippingInfoNumber = shippingInfoNumber;
  }

  public abstract void setComponent(@Nullable FormComponent component);

  public abstract void setSale(@Nullable Sale sale);

  public Sale getSale() {
    return mSale;
  }

  @NonNull
  public static DialogShippingInfoBinding inflate(LayoutInflater inflater) {
    // Uses the library's default binding component; the two-argument overload does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object for backwards compatibility.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogShippingInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without attaching to a parent, so the caller adds the root view itself.
    return (DialogShippingInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shipping_info, null, false, bindingComponent);
  }
}
