/*
 * Declares the bought screen's next button, its sale code text view and the two variables behind
 * them, and offers static factories that inflate the layout. A concrete subclass passes the
 * located views to the constructor and implements both setters, storing into mListener and
 * mSaleCode, which the getters return as stored.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

/**
 * Base binding for the bought screen: the sale code of the finished purchase and the button that
 * moves on to the sale.
 */
public abstract class FragmentBoughtBinding extends ViewDataBinding {

    @Nullable
    protected View.OnClickListener mListener;
    @Nullable
    protected String mSaleCode;
    @NonNull
    public final android.widget.Button next;
    @NonNull
    public final android.widget.TextView saleReference;

    /**
     * The views arrive already located by the subclass and are kept in public final fields for
     * direct access.
     */
    protected FragmentBoughtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button next
        , android.widget.TextView saleReference
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.saleReference = saleReference;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    public abstract void setSaleCode(@Nullable String SaleCode);
    @Nullable
    public String getSaleCode() {
        return mSaleCode;
    }
    @NonNull
    public static FragmentBoughtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with no component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentBoughtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_bought under root, attaching only when
        // attachToRoot is true, and returns its binding as this type.
        return androidx.databinding.ViewDataBinding.<FragmentBoughtBinding>inflateInternal(inflater, R.layout.fragment_bought, root, attachToRoot, component);
    }
}
