/*
 * Declares the handles for the product price history layout: a graph view, a nested date column
 * binding and a shadow view, plus product price and scroll listener variables that only a subclass
 * sets.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProductHistoryBinding extends ViewDataBinding {

    public final com.galraro.app.market.product.detail.ProductHistoryView graph;
    /**
     * A child binding, not a view, so its own variables and pending work are reached through that
     * binding.
     */
    public final com.galraro.app.market.databinding.ItemHistoryDateBinding labelColumn;
    public final android.view.View shadow;
    protected com.galraro.sdk.model.ProductPrice mProductPrice;
    protected com.galraro.app.market.view.listener.ScrollableViewScrolledListener mListener;

    protected ViewProductHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galraro.app.market.product.detail.ProductHistoryView graph
        , com.galraro.app.market.databinding.ItemHistoryDateBinding labelColumn
        , android.view.View shadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graph = graph;
        this.labelColumn = labelColumn;
        this.shadow = shadow;
    }

    public abstract void setProductPrice(com.galraro.sdk.model.ProductPrice productPrice);

    public abstract void setListener(com.galraro.app.market.view.listener.ScrollableViewScrolledListener listener);

    /**
     * Passes a null component straight to the base helper to inflate view_product_history.
     */
    public static ViewProductHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewProductHistoryBinding>inflateInternal(inflater, com.galraro.app.market.R.layout.view_product_history, root, attachToRoot, null);
    }
}
