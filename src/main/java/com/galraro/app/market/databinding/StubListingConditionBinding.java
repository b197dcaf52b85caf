/*
 * Holds the ListingDeprecated for the condition panel binding and forwards the component, root and
 * local field count to ViewDataBinding; the subclass maps views and writes them.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingDeprecated;

public abstract class StubListingConditionBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setData and read in each of its binding passes; stays null until
     * setData runs.
     */
    protected ListingDeprecated mData;

    protected StubListingConditionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
