/*
 * Shows a Product in the hero card: its image URL goes to productImage, its name to productName,
 * and its low price, floored to a whole number, into the price_minimum string in minPrice.
 * setProduct, or setVariable with id 86, sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * recomputes every view when either bit is present. minPrice is hidden whenever the low price's
 * sign is zero, which also covers a null product or price.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.ionspin.kotlin.bignum.decimal.RoundingMode;
import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.ImageBindingUtils;

@SuppressWarnings("unchecked")
public class ItemProductHeroBindingImpl extends ItemProductHeroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemProductHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the parameter order: minPrice is slot 2 and
        // productImage slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.minPrice.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full bind, since the only mask executeBindings uses is 0x3.
                mDirtyFlags = 0x2L;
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
        // 86 is the id setProduct passes to notifyPropertyChanged; other ids return false.
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the product before setting bit 0x1 under the lock, then notifies observers and
     * schedules the rebind.
     */
    public void setProduct(@Nullable com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setter running mid-bind is picked up by the
            // next pass.
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Product product = mProduct;
        java.lang.String productImageUrl = null;
        java.lang.String androidStringPriceMinimumProductLowPrice = null;
        boolean productLowPriceSignumIsZero = false;
        int productLowPriceSignum = 0;
        BigDecimal productLowPriceRounded = null;
        java.lang.String productName = null;
        com.galraro.sdk.model.Image productImage = null;
        int productLowPriceSignumIsZeroGONEVISIBLE = 0;
        BigDecimal productLowPrice = null;
        long productLowPriceRoundedLongValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.image
                    productImage = product.getImage();
                    // read product.lowPrice
                    productLowPrice = product.getLowPrice();
                    // read product.name
                    productName = product.getName();
                }
                if (productImage != null) {
                    // read product.image.url
                    productImageUrl = productImage.getUrl();
                }
                // With a null product or price, signum stays 0 and the rounded value stays null.
                // The text is then built from 0L and the view is hidden.
                if (productLowPrice != null) {
                    // read product.lowPrice.signum()
                    productLowPriceSignum = productLowPrice.signum();
                    // read product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR)
                    productLowPriceRounded = productLowPrice.roundToDigitPositionAfterDecimalPoint(0L, RoundingMode.FLOOR);
                }
                // read product.lowPrice.signum() == 0
                productLowPriceSignumIsZero = (productLowPriceSignum) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(productLowPriceSignumIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: a low price of 12.75 floors to 12, and 12 is formatted into
                // price_minimum. A low price of 0 has signum 0, so minPrice is set to GONE.
                if (productLowPriceRounded != null) {
                    // read the rounded low price as a long
                    productLowPriceRoundedLongValue = productLowPriceRounded.longValue(true);
                }
                // read product.lowPrice.signum() == 0 ? View.GONE : View.VISIBLE
                productLowPriceSignumIsZeroGONEVISIBLE = productLowPriceSignumIsZero ? View.GONE : View.VISIBLE;
                // read @string/price_minimum(rounded low price)
                androidStringPriceMinimumProductLowPrice = minPrice.getResources().getString(R.string.price_minimum, productLowPriceRoundedLongValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are set together, so a hidden minPrice still holds the text
            // formatted from 0.
            TextViewBindingAdapter.setText(this.minPrice, androidStringPriceMinimumProductLowPrice);
            this.minPrice.setVisibility(productLowPriceSignumIsZeroGONEVISIBLE);
            // loadImage receives null when the product or its image is missing.
            ImageBindingUtils.loadImage(this.productImage, productImageUrl);
            TextViewBindingAdapter.setText(this.productName, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): !(product.lowPrice.signum() == 0)
        flag 3 (0x8L): product.lowPrice.signum() == 0
    flag mapping end*/
}
