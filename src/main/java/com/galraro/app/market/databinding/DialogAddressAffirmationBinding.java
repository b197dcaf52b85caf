/*
 * Declares a binding for the dialog_address_affirmation layout. It exposes five address views,
 * stores an Address and a click listener through abstract setters, and offers static helpers that
 * inflate the layout.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.galraro.app.market.R;
import com.galraro.sdk.model.Address;

public abstract class DialogAddressAffirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressCity;

  /**
   * Name, phone and the second street line are TextInputEditText fields, while the city and the
   * first street line are plain TextView fields.
   */
  @NonNull
  public final TextInputEditText addressName;

  @NonNull
  public final TextInputEditText addressPhone;

  @NonNull
  public final TextView addressStreet1;

  @NonNull
  public final TextInputEditText addressStreet2;

  @Bindable
  protected Address mAddress;

  @Bindable
  protected View.OnClickListener mListener;

  protected DialogAddressAffirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressCity, TextInputEditText addressName,
      TextInputEditText addressPhone, TextView addressStreet1, TextInputEditText addressStreet2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCity = addressCity;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressStreet1 = addressStreet1;
    this.addressStreet2 = addressStreet2;
  }

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setAddress(@Nullable Address address);

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static DialogAddressAffirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library default binding component from DataBindingUtil and otherwise behaves like
    // the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressAffirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent set to false, so the root comes back detached
    // and the caller must place it, for example as a dialog's content view.
    return ViewDataBinding.<DialogAddressAffirmationBinding>inflateInternal(inflater, R.layout.dialog_address_affirmation, null, false, component);
  }
}
