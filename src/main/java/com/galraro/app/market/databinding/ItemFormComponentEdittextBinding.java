/*
 * Abstract binding base for an edit-text form row, holding a FormComponent and a
 * View.OnClickListener as variables for its generated subclass to bind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentEdittextBinding extends ViewDataBinding {
  protected FormComponent mComponent;

  protected View.OnClickListener mListener;

  protected ItemFormComponentEdittextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
