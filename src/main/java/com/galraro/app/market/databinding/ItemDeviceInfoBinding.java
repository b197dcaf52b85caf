/*
 * Abstract binding base holding two layout variables, an int mTitle and a String mInfo, and
 * passing its constructor arguments to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDeviceInfoBinding extends ViewDataBinding {
  protected int mTitle;

  protected String mInfo;

  protected ItemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
