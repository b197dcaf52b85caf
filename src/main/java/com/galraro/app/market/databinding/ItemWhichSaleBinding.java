/*
 * Abstract base for a sale list item: it exposes the date, status, buyer name and buyer image
 * views to code holding the binding and keeps the Purchase the subclass renders.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Purchase;

public abstract class ItemWhichSaleBinding extends ViewDataBinding {
    public final TextView date;
    public final TextView status;
    public final TextView user;
    public final ImageView userImage;

    protected Purchase mSale;

    /**
     * The subclass passes in the views it took from the inflated layout, in this order.
     */
    protected ItemWhichSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , TextView status
        , TextView user
        , ImageView userImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.status = status;
        this.user = user;
        this.userImage = userImage;
    }
}
