/*
 * Abstract binding base for a combo spinner row; it holds the FormComponent and Lifecycle
 * variables that the generated subclass passes on to the spinner view.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentComboSpinnerBinding extends ViewDataBinding {
  protected FormComponent mComponent;

  protected Lifecycle mLifecycle;

  protected ItemFormComponentComboSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
