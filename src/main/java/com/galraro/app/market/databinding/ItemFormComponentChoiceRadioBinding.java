/*
 * Abstract binding for the radio-button choice layout, with static factories that inflate that
 * layout and return its binding.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.FormComponentChoice;

public abstract class ItemFormComponentChoiceRadioBinding extends ViewDataBinding {
  protected FormComponentChoice mChoice;

  protected ItemFormComponentChoiceRadioBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument overload, passing a null binding component.
   */
  public static ItemFormComponentChoiceRadioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates R.layout.item_form_component_choice_radio into root, attaching it
   * only when attachToRoot is true, and returns the binding created for that layout.
   */
  public static ItemFormComponentChoiceRadioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemFormComponentChoiceRadioBinding>inflateInternal(inflater, R.layout.item_form_component_choice_radio, root, attachToRoot, component);
  }

  /**
   * The subclass stores the choice, marks it dirty and schedules a rebind.
   */
  public abstract void setChoice(FormComponentChoice choice);
}
