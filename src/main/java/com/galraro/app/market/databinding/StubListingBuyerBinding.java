/*
 * Abstract base for the buyer stub binding. It exposes the actionBuyer TextView and keeps a Sale
 * and a PassThroughListener in protected fields for a subclass to bind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StubListingBuyerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionBuyer;
    protected com.galraro.sdk.model.Sale mData;
    protected com.galraro.sdk.ui.listener.PassThroughListener mListener;
    protected StubListingBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionBuyer, android.view.View card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBuyer = actionBuyer;
    }
}
