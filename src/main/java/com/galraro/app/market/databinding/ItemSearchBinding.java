/*
 * Abstract base for a search result section binding. It holds a header TextView, a "more" TextView
 * and Button, and four nested ItemProductWideBinding rows, plus the click listener and TempRow
 * variables that a concrete binding reads. The constructor only stores the views it is given; no
 * binding logic lives here.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonMore;
    @NonNull
    public final android.widget.TextView more;
    /**
     * Each product slot is a full binding of its own, so its product and click listener can be set
     * on it directly.
     */
    @NonNull
    public final ItemProductWideBinding product0;
    @NonNull
    public final ItemProductWideBinding product1;
    @NonNull
    public final ItemProductWideBinding product2;
    @NonNull
    public final ItemProductWideBinding product3;
    @NonNull
    public final android.widget.TextView sectionHeader;

    // variables
    protected android.view.View.OnClickListener mListener;
    protected com.galraro.sdk.model.TempRow mRow;

    protected ItemSearchBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button buttonMore, android.widget.TextView more, ItemProductWideBinding product0
        , ItemProductWideBinding product1, ItemProductWideBinding product2, ItemProductWideBinding product3
        , android.widget.TextView sectionHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMore = buttonMore;
        this.more = more;
        this.product0 = product0;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.sectionHeader = sectionHeader;
    }

}
