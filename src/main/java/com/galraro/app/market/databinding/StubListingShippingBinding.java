/*
 * Declares the shipping-details binding for one listing; it exposes no views, only the listing
 * variable that the subclass reads when it updates its own private views.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingDeprecated;

public abstract class StubListingShippingBinding extends ViewDataBinding {
  protected ListingDeprecated mData;

  protected StubListingShippingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
