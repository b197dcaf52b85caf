/*
 * Abstract data-binding base for a checkbox form row; it holds the FormComponent variable in
 * mComponent, which its generated subclass reads and writes on each rebind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentCheckboxBinding extends ViewDataBinding {
  protected FormComponent mComponent;

  protected ItemFormComponentCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
