/*
 * Abstract base for a home row title: a single text view and the TempRow it shows, with setRow
 * left to the subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.TempRow;

public abstract class MergeHomeRowTitleBinding extends ViewDataBinding {
    public final TextView rowText;

    protected TempRow mRow;

    protected MergeHomeRowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView rowText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowText = rowText;
    }
    /**
     * Implementations store the row and schedule a rebind of the title view.
     */
    public abstract void setRow(TempRow Row);
}
