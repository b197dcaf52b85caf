/*
 * Binds a SaleItem and a seller flag to a sale row: a product image, a name, an ESN or serial line
 * and a price. setSale sets bit 0x1, setSeller bit 0x2 and invalidateAll bit 0x4; executeBindings
 * snapshots and clears these flags under the lock. Along the way it ORs further bits into its
 * local copy to record which branch of each null test was taken, and reads only the fields those
 * branches need. The text, image and ESN views update only when the sale changed or on a full
 * refresh, while the price updates on any change because it depends on both variables.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ItemSaleBindingImpl extends ItemSaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five tagged views: 0 the root, 1 the image, 2 the name, 3 the price and 4 the
        // ESN text; the constructor below passes them to the base in its own field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.esn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so that the first pass computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (101 == variableId) {
            setSale((com.galraro.sdk.model.SaleItem) variable);
        }
        else if (106 == variableId) {
            // This is an unboxing cast, so a null or non-Boolean value for this id throws.
            setSeller((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSale(@Nullable com.galraro.sdk.model.SaleItem Sale) {
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Only the price depends on this flag, so bit 0x2 alone leaves the text and image views
     * untouched in executeBindings.
     */
    public void setSeller(boolean Seller) {
        this.mSeller = Seller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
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
            // Zeroing inside the lock keeps any bits set by a setter during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.SaleItem sale = mSale;
        boolean seller = mSeller;
        com.galraro.sdk.model.Product saleProduct = null;
        boolean saleProductJavaLangObjectNull = false;
        com.galraro.sdk.model.Image saleProductImage = null;
        java.lang.String productImageUrl = null;
        boolean productImageUrlStringEqualsNull = false;
        int productImageVISIBLEProductImageGONE = 0;
        com.galraro.sdk.model.Listing saleListing = null;
        boolean saleListingJavaLangObjectNull = false;
        boolean notSeller = false;
        boolean useTotalPrice = false;
        java.lang.String saleListingEsn = null;
        boolean saleListingEsnJavaLangObjectNull = false;
        java.lang.String saleListingSerialNumber = null;
        boolean saleListingSerialNumberJavaLangObjectNull = false;
        java.lang.String saleProductName = null;
        java.lang.String saleDescription = null;
        java.lang.String esnText = null;
        java.lang.String serialText = null;
        int esnVISIBLEEsnGONE = 0;
        com.ionspin.kotlin.bignum.decimal.BigDecimal salePrice = null;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleListingTotalPrice = null;
        com.ionspin.kotlin.bignum.decimal.BigDecimal PriceCOMPUTED = null;

        // 0x7 means any change; the 0x5 sections inside run only when the sale changed or a full
        // refresh is pending.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (sale != null) {
                    // read sale.product
                    saleProduct = sale.getProduct();
                }

                // read sale.product == null
                saleProductJavaLangObjectNull = (saleProduct) == (null);
                // 0x8 later selects reading the description and 0x10 reading the product name, so
                // only the text that will be shown is fetched.
                if(saleProductJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (saleProduct != null) {
                    // read sale.product.image
                    saleProductImage = saleProduct.getImage();
                }
                // A missing product, image or URL leaves the URL null, which hides the image view;
                // a present URL shows the view and is passed to loadImage.
                if (saleProductImage != null) {
                    // read sale.product.image.url
                    productImageUrl = saleProductImage.getUrl();
                }

                // read sale.product.image.url == null
                productImageUrlStringEqualsNull = (productImageUrl) == (null);

                // read sale.product.image.url == null ? View.GONE : View.VISIBLE
                productImageVISIBLEProductImageGONE = ((productImageUrlStringEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The listing is read on every pass, even for a seller-only change, because the price
            // choice depends on whether a listing exists.
            if (sale != null) {
                // read sale.listing
                saleListing = sale.getListing();
            }

            // read !seller
            notSeller = !seller;

            if ((dirtyFlags & 0x5L) != 0) {
                if (saleListing != null) {
                    // read sale.listing.esn
                    saleListingEsn = saleListing.getEsn();
                }

                // read sale.listing.esn == null
                saleListingEsnJavaLangObjectNull = (saleListingEsn) == (null);
                // A missing ESN sets 0x200 (format the serial text) and 0x40 (test the serial for
                // null); a present ESN sets 0x400 (format the ESN text) along with 0x20.
                if(saleListingEsnJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read sale.listing == null
            saleListingJavaLangObjectNull = (saleListing) == (null);

            // read sale.listing != null & !seller
            useTotalPrice = !saleListingJavaLangObjectNull && notSeller;
            // 0x10000 selects the listing's total price and 0x8000 the sale's own price. For
            // example, a buyer (seller false) with a listing sees totalPrice, while a seller, or
            // any sale without a listing, sees sale.price.
            if(useTotalPrice) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // Runs only when the product exists, as recorded by bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
                if (saleProduct != null) {
                    // read sale.product.name
                    saleProductName = saleProduct.getName();
                }
        }
        // Runs only when the product is null, so the description stands in for the name.
        if ((dirtyFlags & 0x8L) != 0) {
                if (sale != null) {
                    // read sale.description
                    saleDescription = sale.getDescription();
                }
        }
        // Formats the ESN into the sale_item_esn string using the esn view's resources.
        if ((dirtyFlags & 0x400L) != 0) {
                // read @string/sale_item_esn
                esnText = this.esn.getResources().getString(R.string.sale_item_esn, saleListingEsn);
        }
        // 0x240 is set only when the ESN is missing, so the serial number is read only in that
        // case.
        if ((dirtyFlags & 0x240L) != 0) {
                if (saleListing != null) {
                    // read sale.listing.serialNumber
                    saleListingSerialNumber = saleListing.getSerialNumber();
                }
                // The serial string is formatted even when the serial number is null; the
                // visibility computed below decides whether the line shows.
                if ((dirtyFlags & 0x200L) != 0) {
                    // read @string/sale_item_serial
                    serialText = this.esn.getResources().getString(R.string.sale_item_serial, saleListingSerialNumber);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // read sale.listing.serialNumber == null
                    saleListingSerialNumberJavaLangObjectNull = (saleListingSerialNumber) == (null);
                }
        }
        // Merges the branch results. An ESN that is null with a serial present gives the serial
        // text and a visible line; both null gives GONE; a present ESN shows the ESN text whatever
        // the serial is.
        if ((dirtyFlags & 0x5L) != 0) {

                // read sale.product == null ? sale.description : sale.product.name
                saleProductName = ((saleProductJavaLangObjectNull) ? (saleDescription) : (saleProductName));

                // read sale.listing.esn == null ? @string/sale_item_serial : @string/sale_item_esn
                esnText = ((saleListingEsnJavaLangObjectNull) ? (serialText) : (esnText));

                // read sale.listing.esn == null & sale.listing.serialNumber == null ? View.GONE : View.VISIBLE
                esnVISIBLEEsnGONE = ((saleListingEsnJavaLangObjectNull && saleListingSerialNumberJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (sale != null) {
                    // read sale.price
                    salePrice = sale.getPrice();
                }
        }
        // Reads totalPrice only on the branch that will display it.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (saleListing != null) {
                    // read sale.listing.totalPrice
                    saleListingTotalPrice = saleListing.getTotalPrice();
                }
        }
        // Runs on any change, because a seller-only update must still switch the price.
        if ((dirtyFlags & 0x7L) != 0) {

                // read sale.listing != null & !seller ? sale.listing.totalPrice : sale.price
                PriceCOMPUTED = ((useTotalPrice) ? (saleListingTotalPrice) : (salePrice));
        }

        // Gated by 0x5, so a change to the seller flag alone never reloads the image or rewrites
        // the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.esn, esnText);
            this.esn.setVisibility(esnVISIBLEEsnGONE);
            com.galraro.app.market.sdk.ui.ImageBindingUtils.loadImage(this.productImage, productImageUrl);
            this.productImage.setVisibility(productImageVISIBLEProductImageGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, saleProductName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // notSeller is passed along with the chosen amount; a null sale gives a null amount
            // here.
            com.galraro.app.market.util.BindingUtils.setRoundedPrice(this.price, PriceCOMPUTED, notSeller);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
