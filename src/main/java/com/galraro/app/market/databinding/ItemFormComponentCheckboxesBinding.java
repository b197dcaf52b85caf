/*
 * Abstract data-binding base for a row that presents a group of checkboxes; it holds the
 * FormComponent variable in mComponent for its generated subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentCheckboxesBinding extends ViewDataBinding {
  protected FormComponent mComponent;

  protected ItemFormComponentCheckboxesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
