/*
 * Abstract binding base holding three bindable values, a variations list, a prices list and a
 * title, which its implementation reads when rebinding; only setVariations is declared abstract
 * here.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ItemHistoryDateBinding extends ViewDataBinding {
    @Bindable
    protected List mVariations;
    @Bindable
    protected List mPrices;
    @Bindable
    protected String mTitle;

    protected ItemHistoryDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVariations(@Nullable List value);

}
