/*
 * Abstract base for the accessories stub binding; it keeps the Accessories value in a protected
 * field for a subclass to bind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StubListingAccessoriesBinding extends ViewDataBinding {
    protected com.galraro.sdk.model.Accessories mData;
    protected StubListingAccessoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
