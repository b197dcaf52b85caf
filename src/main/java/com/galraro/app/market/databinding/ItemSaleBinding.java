/*
 * Abstract base for a sale row binding. It holds the four views the row shows (an ESN or serial
 * line, a price, a product image and a product name) and the two variables, a SaleItem and a
 * seller flag, that the concrete binding reads.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSaleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView esn;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView productName;

    // variables
    protected com.galraro.sdk.model.SaleItem mSale;
    /**
     * Chooses which price is shown, and its negation is passed on to the price formatter.
     */
    protected boolean mSeller;

    protected ItemSaleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView esn, android.widget.TextView price, android.widget.ImageView productImage, android.widget.TextView productName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.esn = esn;
        this.price = price;
        this.productImage = productImage;
        this.productName = productName;
    }

}
