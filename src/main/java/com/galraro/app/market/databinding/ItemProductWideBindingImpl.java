/*
 * Binds a Product to a wide product row: an image, a name and a price line, plus a click handler
 * on the root ConstraintLayout. Each setter stores its variable, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those flags under the lock and updates
 * only the views whose inputs changed. Bit 0x1 marks the product, 0x4 the click listener and 0x8 a
 * full refresh. Clicks go through one fixed callback object that forwards to whatever mOnClick
 * holds at click time, so changing the listener never requires touching the views.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ItemProductWideBindingImpl extends ItemProductWideBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemProductWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views of the inflated layout into an array indexed by
        // tag: 0 the root, 1 the image, 2 the name and 3 the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags left on the views by the layout keeps them from being matched
        // again; setRootTag then links the root back to this binding.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x8 alone
        // and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 covers the product views through mask 0x9 and the root click listener, which
                // is the only block keyed to 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are data binding variable ids; an id this layout does not use returns false
        // so the caller knows it was not taken.
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (77 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying with the same id lets observers of this binding react; requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener Listener) {
        // Only stores the value: no dirty bit is set and executeBindings does not read mListener,
        // so no view changes.
        this.mListener = Listener;
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The click callback reads mOnClick when a click happens, so bit 0x4 triggers no view work
        // in executeBindings.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable here is observable, so field change notices never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized step means a setter that runs
            // during binding sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productLowPriceValue = null;
        boolean productLowPriceMin = false;
        com.galraro.sdk.model.Product product = mProduct;
        java.lang.Integer productLowPriceInt0 = null;
        com.ionspin.kotlin.bignum.decimal.BigDecimal productLowPrice = null;
        java.lang.String productName = null;
        int productLowPricePriceGONEVISIBLE = 0;
        com.galraro.sdk.model.Image productImage = null;
        java.lang.Long productLowPriceRoundToDigitPositionAfterDecimalPointLongValue = null;
        java.lang.String productImageUrl = null;
        com.ionspin.kotlin.bignum.decimal.BigDecimal productLowPriceRoundToDigitPositionAfterDecimalPoint = null;

        // 0x9 is nonzero when the product changed or a full refresh is pending.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null product leaves the name, image URL and low price null; the price text
                // then falls back to 0 below.
                if (product != null) {
                    // read product.image
                    productImage = product.getImage();
                    // read product.name
                    productName = product.getName();
                    // read product.lowPrice
                    productLowPrice = product.getLowPrice();
                }


                if (productImage != null) {
                    // read product.image.url
                    productImageUrl = productImage.getUrl();
                }
                // Both the zero test and the rounding need a non-null low price; with none,
                // productLowPriceMin stays false and the price line stays visible.
                if (productLowPrice != null) {
                    // read product.lowPrice.equals(0)
                    productLowPriceInt0 = 0;
                    // Compares against a boxed Integer 0; when this returns true, the price line
                    // is set to GONE.
                    productLowPriceMin = productLowPrice.equals(productLowPriceInt0);
                    // read product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR)
                    productLowPriceRoundToDigitPositionAfterDecimalPoint = productLowPrice.roundToDigitPositionAfterDecimalPoint(0L, com.ionspin.kotlin.bignum.decimal.RoundingMode.FLOOR);
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(productLowPriceMin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read product.lowPrice.equals(0) ? View.GONE : View.VISIBLE
                productLowPricePriceGONEVISIBLE = ((productLowPriceMin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The low price is floored to zero decimal places before conversion, so 12.99
                // becomes 12 and 0.5 becomes 0.
                if (productLowPriceRoundToDigitPositionAfterDecimalPoint != null) {
                    // read product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR).longValue(true)
                    productLowPriceRoundToDigitPositionAfterDecimalPointLongValue = productLowPriceRoundToDigitPositionAfterDecimalPoint.longValue(true);
                }


                // read product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR).longValue(true) != null ? product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR).longValue(true) : 0
                productLowPriceRoundToDigitPositionAfterDecimalPointLongValue = productLowPriceRoundToDigitPositionAfterDecimalPointLongValue != null ? productLowPriceRoundToDigitPositionAfterDecimalPointLongValue : 0;

                // read @string/price_minimum
                productLowPriceValue = ((android.widget.TextView) this.price).getResources().getString(R.string.price_minimum, productLowPriceRoundToDigitPositionAfterDecimalPointLongValue);

        }
        // Worked case: lowPrice 12.99 gives price_minimum formatted with 12 and a visible line;
        // with no low price it formats 0 and stays visible; a lowPrice equal to 0 formats 0 and
        // hides the line.
        if ((dirtyFlags & 0x9L) != 0) {

            // Receives a null URL when the product or its image is missing.
            com.galraro.app.market.sdk.ui.ImageBindingUtils.loadImage(this.image, productImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, productLowPriceValue);
            this.price.setVisibility(productLowPricePriceGONEVISIBLE);
        }
        // The listener is attached on the first pass and on any later invalidateAll, and never on
        // an ordinary product or listener change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;



        onClickJavaLangObjectNull = (onClick) != (null);
        // With no listener set, the click is ignored; sourceId is not checked because this layout
        // has only one callback.
        if (onClickJavaLangObjectNull) {




            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
