/*
 * Holds the user stats and user name for a user-info layout; its constructor only passes its
 * arguments on to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.UserStats;

public abstract class StubUserInfoBinding extends ViewDataBinding {
  protected UserStats mData;
  protected String mUserName;

  protected StubUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
