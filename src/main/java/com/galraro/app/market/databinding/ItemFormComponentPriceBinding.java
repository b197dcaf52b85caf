/*
 * Base binding for a price field with a fee breakdown. It holds four bindable inputs (form
 * component, price help list, fee amount and click listener) as protected fields, and it exposes
 * fifteen views as public final fields. The constructor receives each view already cast and stores
 * it, leaving the mapping of the view tree to the subclass. The local field count is forwarded
 * unchanged to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.galraro.sdk.model.FormComponent;

import java.util.List;

public abstract class ItemFormComponentPriceBinding extends ViewDataBinding {
    @Bindable
    protected FormComponent mComponent;
    /**
     * A raw List with no element type; the subclass passes it unchanged to the help-text helper.
     */
    @Bindable
    protected List mPriceHelp;
    /**
     * This is the bignum library's BigDecimal, not java.math.BigDecimal, so code working on it
     * must use that library's API.
     */
    @Bindable
    protected BigDecimal mFees;
    @Bindable
    protected View.OnClickListener mListener;
    @NonNull
    public final TextView buyerEqualsLabel;
    @NonNull
    public final TextView buyerFee;
    @NonNull
    public final TextView buyerFeeLabel;
    @NonNull
    public final TextView buyerOperationLabel;
    @NonNull
    public final TextView buyerTotal;
    @NonNull
    public final TextView buyerTotalLabel;
    /**
     * The Barrier and Guideline are ConstraintLayout positioning helpers and receive no bound
     * data.
     */
    @NonNull
    public final Barrier feeBarrier;
    @NonNull
    public final Guideline guideline;
    /**
     * The TextInputLayout around the price entry; the edit text inside it is not exposed by this
     * class.
     */
    @NonNull
    public final TextInputLayout price;
    @NonNull
    public final TextView sellerEqualsLabel;
    @NonNull
    public final TextView sellerFee;
    @NonNull
    public final TextView sellerFeeLabel;
    @NonNull
    public final TextView sellerOperationLabel;
    @NonNull
    public final TextView sellerTotal;
    @NonNull
    public final TextView sellerTotalLabel;
    /**
     * Parameters are taken by position, and most views share the TextView type, so swapping two
     * arguments in the subclass's super call would still compile but bind the wrong view.
     */
    protected ItemFormComponentPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buyerEqualsLabel
        , TextView buyerFee
        , TextView buyerFeeLabel
        , TextView buyerOperationLabel
        , TextView buyerTotal
        , TextView buyerTotalLabel
        , Barrier feeBarrier
        , Guideline guideline
        , TextInputLayout price
        , TextView sellerEqualsLabel
        , TextView sellerFee
        , TextView sellerFeeLabel
        , TextView sellerOperationLabel
        , TextView sellerTotal
        , TextView sellerTotalLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyerEqualsLabel = buyerEqualsLabel;
        this.buyerFee = buyerFee;
        this.buyerFeeLabel = buyerFeeLabel;
        this.buyerOperationLabel = buyerOperationLabel;
        this.buyerTotal = buyerTotal;
        this.buyerTotalLabel = buyerTotalLabel;
        this.feeBarrier = feeBarrier;
        this.guideline = guideline;
        this.price = price;
        this.sellerEqualsLabel = sellerEqualsLabel;
        this.sellerFee = sellerFee;
        this.sellerFeeLabel = sellerFeeLabel;
        this.sellerOperationLabel = sellerOperationLabel;
        this.sellerTotal = sellerTotal;
        this.sellerTotalLabel = sellerTotalLabel;
    }
}
