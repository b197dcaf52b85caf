/*
 * Abstract data-binding base for one selectable choice shown as a checkbox; the generated subclass
 * binds the FormComponentChoice held in mChoice to that view.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponentChoice;

public abstract class ItemFormComponentChoiceCheckboxBinding extends ViewDataBinding {
  protected FormComponentChoice mChoice;

  protected ItemFormComponentChoiceCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
