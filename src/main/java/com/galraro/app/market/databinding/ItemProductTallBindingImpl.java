/*
 * Binds a Product to the tall card: its image URL goes to deviceImage and its name to deviceName.
 * Its low price, floored to a whole number, is formatted by price_minimum into devicePrice. The
 * test lowPrice.equals(0) drives two opposite visibilities, so exactly one of devicePrice and
 * productNoListings is VISIBLE after each bind. Changes arrive as bit 0x1 from setProduct or
 * setVariable and as bit 0x2 from invalidateAll. executeBindings recomputes everything when either
 * bit is set.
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
public class ItemProductTallBindingImpl extends ItemProductTallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemProductTallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductTallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: deviceName is slot 4, devicePrice slot 2 and
        // productNoListings slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.deviceImage.setTag(null);
        this.deviceName.setTag(null);
        this.devicePrice.setTag(null);
        this.productNoListings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so this forces every view to be rewritten.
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
     * Stores the product, sets bit 0x1 under the lock, notifies observers, then schedules the
     * rebind, in that order.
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
            // Snapshot and clear in one locked step so no concurrent change is lost.
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Product product = mProduct;
        int productLowPriceEqualsZeroGONEVISIBLE = 0;
        java.lang.String productImageUrl = null;
        boolean productLowPriceEqualsZero = false;
        java.lang.String productName = null;
        int productNoListingsVISIBLEGONE = 0;
        java.lang.String androidStringPriceMinimumProductLowPrice = null;
        BigDecimal productLowPrice = null;
        BigDecimal productLowPriceRounded = null;
        long productLowPriceRoundedLongValue = 0;
        com.galraro.sdk.model.Image productImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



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
                // With a null product or price, the equality flag stays false and the rounded
                // value null. devicePrice is then VISIBLE with text built from 0L, and
                // productNoListings is GONE.
                if (productLowPrice != null) {
                        // read product.lowPrice.equals(0)
                        productLowPriceEqualsZero = productLowPrice.equals(0);
                        // read product.lowPrice.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR)
                        productLowPriceRounded = productLowPrice.roundToDigitPositionAfterDecimalPoint(0L, RoundingMode.FLOOR);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productLowPriceEqualsZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read product.lowPrice.equals(0) ? View.GONE : View.VISIBLE
                productLowPriceEqualsZeroGONEVISIBLE = productLowPriceEqualsZero ? View.GONE : View.VISIBLE;
                // read product.lowPrice.equals(0) ? View.VISIBLE : View.GONE
                productNoListingsVISIBLEGONE = productLowPriceEqualsZero ? View.VISIBLE : View.GONE;
                // Example: a low price of 7.9 floors to 7, which is formatted into price_minimum.
                if (productLowPriceRounded != null) {
                    // read the rounded low price as a long
                    productLowPriceRoundedLongValue = productLowPriceRounded.longValue(false);
                }
                    // read @string/price_minimum(rounded low price)
                    androidStringPriceMinimumProductLowPrice = devicePrice.getResources().getString(R.string.price_minimum, productLowPriceRoundedLongValue);
        }
        // All five view properties are written on every bind. loadImage gets null when the product
        // or its image is missing.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingUtils.loadImage(this.deviceImage, productImageUrl);
            TextViewBindingAdapter.setText(this.deviceName, productName);
            TextViewBindingAdapter.setText(this.devicePrice, androidStringPriceMinimumProductLowPrice);
            this.devicePrice.setVisibility(productLowPriceEqualsZeroGONEVISIBLE);
            this.productNoListings.setVisibility(productNoListingsVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): !(product.lowPrice.equals(0))
        flag 3 (0x8L): product.lowPrice.equals(0)
        flag 4 (0x10L): !(product.lowPrice.equals(0))
        flag 5 (0x20L): product.lowPrice.equals(0)
    flag mapping end*/
}
