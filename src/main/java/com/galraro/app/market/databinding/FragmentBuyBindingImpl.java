/*
 * Binds a checkout screen to a listing, a buy form, sales taxes, a ship address, an address list,
 * a confirm-mode flag, a decimal companion that supplies ZERO, and one click listener. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose input mask
 * overlaps them. Toggling the shipping or warranty checkbox sets its own bit, so the add-on, tax
 * and grand totals are recomputed from the boxes' current state. The constructor ends with a full
 * invalidation, so the first pass binds every view and wires the click and checkbox listeners.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.ImageBindingUtils;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.AddOn;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.Property;
import com.galraro.sdk.model.TaxItem;

import java.util.List;

/**
 * Implements the click-callback Listener interface so the five wrapped click listeners can route
 * back here by source id.
 */
public class FragmentBuyBindingImpl extends FragmentBuyBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-bindings that mapBindings would need to
     * resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 35 to 49 of the 50-slot bindings array; the constructor reads those
     * slots for views that have ids but no bound expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array index the constructor later casts, e.g. slot 36 becomes the
        // AppBarLayout and slot 49 the ProgressBar.
        sViewsWithIds.put(R.id.ml, 35);
        sViewsWithIds.put(R.id.appbar, 36);
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.expandShipAddress, 38);
        sViewsWithIds.put(R.id.guidelineAddress, 39);
        sViewsWithIds.put(R.id.guidelineAddon, 40);
        sViewsWithIds.put(R.id.guidelineDividers, 41);
        sViewsWithIds.put(R.id.dividerBreakdown, 42);
        sViewsWithIds.put(R.id.label_sellerPrice, 43);
        sViewsWithIds.put(R.id.label_galraroFee, 44);
        sViewsWithIds.put(R.id.label_addonTotal, 45);
        sViewsWithIds.put(R.id.label_taxTotal, 46);
        sViewsWithIds.put(R.id.dividerTotal, 47);
        sViewsWithIds.put(R.id.label_total, 48);
        sViewsWithIds.put(R.id.progressCheckout, 49);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Runs when the shipping checkbox's checked state changes and marks bit 0x100, which every
     * total mask (0x750, 0x760, 0x770) contains, so the totals follow the box.
     */
    private androidx.databinding.InverseBindingListener addonShippingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mDirtyFlags is shared with setters and executeBindings, so every read-modify-write
            // of it holds the same lock.
            synchronized(FragmentBuyBindingImpl.this) {
                FragmentBuyBindingImpl.this.mDirtyFlags |= 0x100L;
            }
            // Only schedules a pass; the new checked state is read straight from the view inside
            // executeBindings, not stored here.
            FragmentBuyBindingImpl.this.requestRebind();
        }
    };
    /**
     * Same as the shipping listener, but for the warranty checkbox and bit 0x200.
     */
    private androidx.databinding.InverseBindingListener addonWarrantyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(FragmentBuyBindingImpl.this) {
                FragmentBuyBindingImpl.this.mDirtyFlags |= 0x200L;
            }
            FragmentBuyBindingImpl.this.requestRebind();
        }
    };

    /**
     * Asks mapBindings to fill 50 slots: tagged views land in 0 to 34 and id-only views in the
     * slots listed in sViewsWithIds.
     */
    public FragmentBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 0 as the observed-field count means no observable fields are tracked, which is why
     * onFieldChange has nothing to handle.
     */
    private FragmentBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.galraro.app.market.user.address.AddressRecyclerView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[36]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.Space) bindings[40]
            , (android.widget.Space) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[49]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[37]
            , (android.widget.TextView) bindings[31]
            );
        // After mapping, the binding tags that located these views are reset to null.
        this.addonShipping.setTag(null);
        this.addonTax.setTag(null);
        this.addonTotal.setTag(null);
        this.addonWarranty.setTag(null);
        this.address.setTag(null);
        this.addressLabel.setTag(null);
        this.addressRv.setTag(null);
        this.buttonCheckout.setTag(null);
        this.buttonConfirm.setTag(null);
        this.buttonEdit.setTag(null);
        this.buttonEditTop.setTag(null);
        this.confirmationDivider.setTag(null);
        this.detailsShipping.setTag(null);
        this.detailsTax.setTag(null);
        this.detailsWarranty.setTag(null);
        this.editNote.setTag(null);
        this.expandAddon.setTag(null);
        this.headerAddon.setTag(null);
        this.headerAddonClickTarget.setTag(null);
        this.headerShipAddress.setTag(null);
        this.headerShipAddressClickTarget.setTag(null);
        this.headerShipAddressLabel.setTag(null);
        this.listingPrice.setTag(null);
        this.priceShipping.setTag(null);
        this.priceTax.setTag(null);
        this.priceWarranty.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.productVariant.setTag(null);
        this.scrollView.setTag(null);
        this.sellerPrice.setTag(null);
        this.galraroFee.setTag(null);
        this.taxNoteFaqLink.setTag(null);
        this.taxTotal.setTag(null);
        this.total.setTag(null);
        // Links this binding to the root view so the library can look it up from the root.
        setRootTag(root);
        // listeners
        mCallback8 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the first pass attaches them under bit
        // 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, since 0x400 belongs to every input
                // mask tested in executeBindings, so one bit forces a full rebind.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags; sIncludes is null, so there are no child bindings
        // to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setAddressList((java.util.List) variable);
        }
        else if (28 == variableId) {
            // A null Boolean for id 28 throws NullPointerException when it is unboxed for
            // setConfirmMode(boolean).
            setConfirmMode((Boolean) variable);
        }
        else if (49 == variableId) {
            setForm((com.galraro.sdk.model.BuyForm) variable);
        }
        else if (112 == variableId) {
            setTaxes((com.galraro.sdk.model.SalesTax) variable);
        }
        else if (8 == variableId) {
            setBigDecimalCompanion((com.ionspin.kotlin.bignum.decimal.BigDecimal.Companion) variable);
        }
        else if (107 == variableId) {
            setShipAddress((com.galraro.sdk.model.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListing(com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAddressList(java.util.List AddressList) {
        this.mAddressList = AddressList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setConfirmMode(boolean ConfirmMode) {
        this.mConfirmMode = ConfirmMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setForm(com.galraro.sdk.model.BuyForm Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTaxes(com.galraro.sdk.model.SalesTax Taxes) {
        this.mTaxes = Taxes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setBigDecimalCompanion(com.ionspin.kotlin.bignum.decimal.BigDecimal.Companion BigDecimalCompanion) {
        this.mBigDecimalCompanion = BigDecimalCompanion;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShipAddress(com.galraro.sdk.model.Address ShipAddress) {
        this.mShipAddress = ShipAddress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits above 0x400 are set only on this local copy. They record which branch of a
        // condition was taken, so later steps fetch only the values that branch needs; mDirtyFlags
        // itself only ever holds bits 0x1 to 0x400.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Listing listing = mListing;
        java.util.List addressList = mAddressList;
        boolean confirmMode = mConfirmMode;
        com.galraro.sdk.model.BuyForm form = mForm;
        com.galraro.sdk.model.SalesTax taxes = mTaxes;
        com.ionspin.kotlin.bignum.decimal.BigDecimal.Companion bigDecimalCompanion = mBigDecimalCompanion;
        com.galraro.sdk.model.Address shipAddress = mShipAddress;

        List<Property> variantAttributes;
        String productNameValue;
        String imageUrl;
        BigDecimal totalPrice;
        // A null listing, product or image yields null for every value that depends on it; the
        // views then get null text, price or image URL.
        if ((dirtyFlags & 0x401L) != 0) {
            Product product;
            if (listing != null) {
                variantAttributes = listing.getVariantAttributes();
                totalPrice = listing.getTotalPrice();
                product = listing.getProduct();
            }
            else {
                product = null;
                variantAttributes = null;
                totalPrice = null;
            }
            Image image;
            if (product != null) {
                productNameValue = product.getName();
                image = product.getImage();
            }
            else {
                image = null;
                productNameValue = null;
            }
            imageUrl = image != null ? image.getUrl() : null;
        }
        else {
            imageUrl = null;
            totalPrice = null;
            productNameValue = null;
            variantAttributes = null;
        }

        // Confirm mode shows the confirm and both edit buttons, the divider and the edit note, and
        // hides checkout; e.g. confirmMode true gives VISIBLE, GONE and notConfirmMode false.
        long confirmModeFlags = dirtyFlags & 0x408L;
        int confirmVisibility;
        int checkoutVisibility;
        boolean notConfirmMode;
        if (confirmModeFlags != 0) {
            if (confirmModeFlags != 0) {
                if (confirmMode) {
                        // Records the confirm-mode branch taken; the same choice is repeated at
                        // the ship-address step.
                        dirtyFlags |= 0x1100000L;
                }
                else {
                        dirtyFlags |= 0x880000L;
                }
            }
            confirmVisibility = confirmMode ? View.VISIBLE : View.GONE;
            checkoutVisibility = confirmMode ? View.GONE : View.VISIBLE;
            notConfirmMode = !confirmMode;
        }
        else {
            confirmVisibility = 0;
            checkoutVisibility = 0;
            notConfirmMode = false;
        }

        AddOn warranty;
        AddOn expressShipping;
        boolean formNotNull;
        BigDecimal formTotalPrice;
        AddOn tax;
        BigDecimal fee;
        BigDecimal sellerRevenue;
        BigDecimal warrantyPrice;
        BigDecimal taxPrice;
        BigDecimal shippingPrice;
        String warrantyDescription;
        String taxDescription;
        String shippingDescription;
        if ((dirtyFlags & 0x7f0L) != 0) {
            // The form total is fetched only when a total mask (0x770) is dirty, because no other
            // view uses it.
            formTotalPrice = (dirtyFlags & 0x770L) != 0 && form != null ? form.getTotalPrice() : null;
            long formFlags = dirtyFlags & 0x410L;
            if (formFlags != 0) {
                // A null form leaves every add-on, fee and revenue value null, which the details
                // block then shows as empty.
                if (form != null) {
                    warranty = form.getWarranty();
                    sellerRevenue = form.getSellerRevenue();
                    tax = form.getTax();
                    fee = form.getFee();
                    expressShipping = form.getExpressShipping();
                }
                else {
                    warranty = null;
                    sellerRevenue = null;
                    tax = null;
                    fee = null;
                    expressShipping = null;
                }
                if (warranty != null) {
                    warrantyPrice = warranty.getPrice();
                    warrantyDescription = warranty.getDescription();
                }
                else {
                    warrantyPrice = null;
                    warrantyDescription = null;
                }
                if (tax != null) {
                    taxDescription = tax.getDescription();
                    taxPrice = tax.getPrice();
                }
                else {
                    taxDescription = null;
                    taxPrice = null;
                }
                if (expressShipping != null) {
                    shippingPrice = expressShipping.getPrice();
                    shippingDescription = expressShipping.getDescription();
                }
                else {
                    shippingPrice = null;
                    shippingDescription = null;
                }
            }
            else {
                warranty = null;
                sellerRevenue = null;
                tax = null;
                fee = null;
                expressShipping = null;
                warrantyPrice = null;
                warrantyDescription = null;
                taxDescription = null;
                taxPrice = null;
                shippingPrice = null;
                shippingDescription = null;
            }
            // formNotNull gates two later chains: bit 0x1000000000000 (form present, add-on mask)
            // feeds the tax and add-on availability steps, and bit 0x1000000000000000 (form
            // present, checkout mask) starts the street, city, state and postal checks.
            if ((dirtyFlags & 0x490L) != 0) {
                formNotNull = form != null;
                if (formFlags != 0) {
                    dirtyFlags |= formNotNull ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x490L) != 0) {
                    dirtyFlags |= formNotNull ? 0x1000000000000000L : 0x800000000000000L;
                }
            }
            else {
                formNotNull = false;
            }
        }
        else {
            formNotNull = false;
            sellerRevenue = null;
            fee = null;
            warrantyDescription = null;
            taxDescription = null;
            taxPrice = null;
            shippingDescription = null;
            formTotalPrice = null;
            tax = null;
            warranty = null;
            expressShipping = null;
            warrantyPrice = null;
            shippingPrice = null;
        }

        TaxItem listingTax;
        BigDecimal zero;
        boolean listingTaxNotNull;
        BigDecimal listingTaxAmount;
        boolean warrantyChecked;
        boolean shippingChecked;
        // Checkbox states are read from the views themselves, so the totals reflect what the user
        // ticked rather than any stored field.
        if ((dirtyFlags & 0x770L) != 0) {
            shippingChecked = addonShipping.isChecked();
            warrantyChecked = addonWarranty.isChecked();
            if ((dirtyFlags & 0x760L) != 0) {
                // Marks whether shipping is checked for the tax-total path; the next line marks it
                // again for the grand-total path, which gates the check that shipping is offered.
                dirtyFlags |= shippingChecked ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x770L) != 0) {
                dirtyFlags |= shippingChecked ? 0x400000000000000L : 0x200000000000000L;
            }
            if ((dirtyFlags & 0x770L) != 0) {
                // Warranty-checked bits gate the warranty-offered check (0x10000000000) and the
                // warranty tax lookup (0x4000000000000000).
                dirtyFlags |= warrantyChecked ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x760L) != 0) {
                dirtyFlags |= warrantyChecked ? 0x4000000000000000L : 0x2000000000000000L;
            }
            // Both values tolerate null inputs: no taxes means no listing tax item, and no
            // companion means zero stays null.
            listingTax = taxes != null ? taxes.getListing() : null;
            zero = bigDecimalCompanion != null ? bigDecimalCompanion.getZERO() : null;
            listingTaxNotNull = listingTax != null;
            if ((dirtyFlags & 0x770L) != 0) {
                // Bit 0x1000000000 marks that a listing tax item exists and gates reading its
                // amount at the listingTaxValue step.
                dirtyFlags |= listingTaxNotNull ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x760L) != 0 && listingTax != null) {
                listingTaxAmount = listingTax.getTax();
            }
            else {
                listingTaxAmount = null;
            }
        }
        else {
            shippingChecked = false;
            warrantyChecked = false;
            listingTaxNotNull = false;
            listingTax = null;
            zero = null;
            listingTaxAmount = null;
        }

        // The address label is visible only while there is no ship address.
        long shipAddressFlags = dirtyFlags & 0x488L;
        boolean shipAddressNull;
        int shipLabelVisibility;
        if (shipAddressFlags != 0) {
            shipAddressNull = shipAddress == null;
            if (shipAddressFlags != 0) {
                // Bit 0x8000000 means an address is present and triggers the notConfirmMode
                // refresh below.
                dirtyFlags |= shipAddressNull ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x480L) != 0) {
                dirtyFlags |= shipAddressNull ? 0x100000000000000L : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x480L) != 0) {
                shipLabelVisibility = shipAddressNull ? View.VISIBLE : View.GONE;
            }
            else {
                shipLabelVisibility = 0;
            }
        }
        else {
            shipLabelVisibility = 0;
            shipAddressNull = false;
        }
        // When only the address changed, the confirm block above was skipped and left
        // notConfirmMode false. E.g. dirtyFlags 0x80 with an address makes this set notConfirmMode
        // to !confirmMode, so the address visibility computed later is still right.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x408L) != 0) {
                if (confirmMode) {
                        dirtyFlags |= 0x1100000L;
                }
                else {
                        dirtyFlags |= 0x880000L;
                }
            }
            notConfirmMode = !confirmMode;
        }

        // becomes true once any add-on (warranty, tax or shipping) is offered
        boolean addonAvailable;
        boolean hasShipping;
        // Each add-on counts as offered here only if its box is checked. The form is read again
        // because the form block may have been skipped when only a checkbox bit was dirty.
        if ((dirtyFlags & 0x400010000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (form != null) {
                    warranty = form.getWarranty();
                }
                addonAvailable = warranty != null;
            }
            else {
                addonAvailable = false;
            }
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                if (form != null) {
                    expressShipping = form.getExpressShipping();
                }
                hasShipping = expressShipping != null;
            }
            else {
                hasShipping = false;
            }
        }
        else {
            addonAvailable = false;
            hasShipping = false;
        }
        // Uses the listing tax item's amount when it exists; otherwise it falls back to
        // listingTaxAmount, which is null in that case.
        BigDecimal listingTaxValue = (dirtyFlags & 0x1000000000L) != 0 && listingTax != null ? listingTax.getTax() : listingTaxAmount;

        long taxFlags = dirtyFlags & 0x1000000000000L;
        boolean hasTax;
        // hasTax is whether the form has a tax add-on; bit 0x2000 (no tax) later makes hasShipping
        // reflect only whether express shipping is offered.
        if (taxFlags != 0) {
            hasTax = tax != null;
            if (taxFlags != 0) {
                dirtyFlags |= hasTax ? 0x4000L : 0x2000L;
            }
        }
        else {
            hasTax = false;
        }

        TaxItem warrantyTax;
        boolean hasWarrantyTax;
        TaxItem shippingTax;
        boolean hasShippingTax;
        // Warranty and shipping tax items are looked up only when their checkbox is checked, as
        // the derived bits above require.
        if ((dirtyFlags & 0x4000400000000000L) != 0) {
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                warrantyTax = taxes != null ? taxes.getWarranty() : null;
                hasWarrantyTax = warrantyTax != null;
            }
            else {
                hasWarrantyTax = false;
                warrantyTax = null;
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                shippingTax = taxes != null ? taxes.getShipping() : null;
                hasShippingTax = shippingTax != null;
            }
            else {
                hasShippingTax = false;
                shippingTax = null;
            }
        }
        else {
            hasWarrantyTax = false;
            hasShippingTax = false;
            warrantyTax = null;
            shippingTax = null;
        }
        // When no listing tax item exists, ZERO is fetched so the listing tax falls back to zero
        // in the grand total.
        if ((dirtyFlags & 0x800000000L) != 0 && bigDecimalCompanion != null) {
            zero = bigDecimalCompanion.getZERO();
        }

        // The address chain reads each field only if the previous one is non-null: street sets
        // 0x100000000, which gates the city, then the state, then the postal code. E.g. street and
        // city present but state null makes hasState false, so checkout stays disabled.
        long addressFieldFlags = dirtyFlags & 0x1000000000000000L;
        boolean hasStreet;
        if (addressFieldFlags != 0) {
            hasStreet = (shipAddress != null ? shipAddress.getStreet1() : null) != null;
            if (addressFieldFlags != 0) {
                dirtyFlags |= hasStreet ? 0x100000000L : 0x80000000L;
            }
        }
        else {
            hasStreet = false;
        }

        long addressVisibilityFlags = dirtyFlags & 0x488L;
        int addressVisibility;
        if (addressVisibilityFlags != 0) {
            // The address and its label are hidden when there is no ship address or when not in
            // confirm mode.
            boolean hideAddress = shipAddressNull ? true : notConfirmMode;
            if (addressVisibilityFlags != 0) {
                dirtyFlags |= hideAddress ? 0x40000L : 0x20000L;
            }
            addressVisibility = hideAddress ? View.GONE : View.VISIBLE;
        }
        else {
            addressVisibility = 0;
        }

        boolean warrantySelected;
        boolean shippingSelected;
        BigDecimal listingTaxOrZero;
        if ((dirtyFlags & 0x770L) != 0) {
            // selected means checked and offered. E.g. shipping ticked but the form has no express
            // shipping gives shippingSelected false, so shipping adds zero.
            listingTaxOrZero = listingTaxNotNull ? listingTaxValue : zero;
            warrantySelected = warrantyChecked ? addonAvailable : false;
            shippingSelected = shippingChecked ? hasShipping : false;
            if ((dirtyFlags & 0x750L) != 0) {
                // The selected bits gate re-fetching each add-on's price and building its
                // price-plus-tax value further down.
                dirtyFlags |= warrantySelected ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x770L) != 0) {
                dirtyFlags |= warrantySelected ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x770L) != 0) {
                dirtyFlags |= shippingSelected ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x750L) != 0) {
                dirtyFlags |= shippingSelected ? 0x40000000000000L : 0x20000000000000L;
            }
        }
        else {
            warrantySelected = false;
            shippingSelected = false;
            listingTaxOrZero = null;
        }

        // from here on the tax flags only count add-ons that are checked
        long checkedTaxFlags = dirtyFlags & 0x760L;
        if (checkedTaxFlags != 0) {
            // A tax item for an unchecked add-on is dropped, so only checked and taxable add-ons
            // reach the tax total.
            if (!shippingChecked) {
                hasShippingTax = false;
            }
            if (!warrantyChecked) {
                hasWarrantyTax = false;
            }
            if (checkedTaxFlags != 0) {
                dirtyFlags |= hasShippingTax ? 0x4000000000000L : 0x2000000000000L;
            }
            if ((dirtyFlags & 0x760L) != 0) {
                dirtyFlags |= hasWarrantyTax ? 0x40000000000L : 0x20000000000L;
            }
        }
        else {
            hasWarrantyTax = false;
            hasShippingTax = false;
        }
        // Re-reads the prices of selected add-ons because the form block above sets them only when
        // the form bit is dirty. E.g. ticking the warranty alone gives dirtyFlags 0x200,
        // warrantyPrice still null, and then bit 0x4000000 fetches it here.
        if ((dirtyFlags & 0x40100004402000L) != 0) {
            if ((dirtyFlags & 0x100004000000L) != 0) {
                if (form != null) {
                    warranty = form.getWarranty();
                }
                if (warranty != null) {
                    warrantyPrice = warranty.getPrice();
                }
            }
            if ((dirtyFlags & 0x40000000402000L) != 0) {
                if (form != null) {
                    expressShipping = form.getExpressShipping();
                }
                if ((dirtyFlags & 0x40000000400000L) != 0 && expressShipping != null) {
                    shippingPrice = expressShipping.getPrice();
                }
                // Bit 0x2000 means the form offers no tax add-on; hasShipping then becomes whether
                // express shipping is offered, checked or not.
                if ((dirtyFlags & 0x2000L) != 0) {
                    hasShipping = expressShipping != null;
                }
            }
        }
        boolean hasCity = (dirtyFlags & 0x100000000L) != 0 && (shipAddress != null ? shipAddress.getCity() : null) != null;

        BigDecimal warrantyTaxAmount;
        BigDecimal shippingTaxAmount;
        boolean taxesNotNull;
        // Tax amounts are resolved only for add-ons that survived the checked-and-taxable filter,
        // and the taxesNotNull bits choose between a tax amount and zero for each add-on's
        // price-plus-tax.
        if ((dirtyFlags & 0x4140000400000L) != 0) {
            if ((dirtyFlags & 0x40000000000L) != 0) {
                if (taxes != null) {
                    warrantyTax = taxes.getWarranty();
                }
                warrantyTaxAmount = warrantyTax != null ? warrantyTax.getTax() : null;
            }
            else {
                warrantyTaxAmount = null;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (taxes != null) {
                    shippingTax = taxes.getShipping();
                }
                shippingTaxAmount = shippingTax != null ? shippingTax.getTax() : null;
            }
            else {
                shippingTaxAmount = null;
            }
            if ((dirtyFlags & 0x100000400000L) != 0) {
                taxesNotNull = taxes != null;
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    dirtyFlags |= taxesNotNull ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= taxesNotNull ? 0x4000000000L : 0x2000000000L;
                }
            }
            else {
                taxesNotNull = false;
            }
        }
        else {
            taxesNotNull = false;
            warrantyTaxAmount = null;
            shippingTaxAmount = null;
        }
        // ZERO is taken from the companion when any unselected or absent-tax branch needs it;
        // otherwise the earlier zero value is reused.
        BigDecimal addonZero = (dirtyFlags & 0x220a0002200000L) != 0 && bigDecimalCompanion != null
                ? bigDecimalCompanion.getZERO() : zero;

        // hasShipping now also covers a taxed form
        long taxOrShippingFlags = dirtyFlags & 0x1000000000000L;
        // With a form present, hasShipping becomes true if a tax add-on exists; bit 0x200000000
        // (still false) sends the add-on check on to the warranty.
        if (taxOrShippingFlags != 0) {
            if (hasTax) {
                hasShipping = true;
            }
            if (taxOrShippingFlags != 0) {
                dirtyFlags |= hasShipping ? 0x400000000L : 0x200000000L;
            }
        }
        else {
            hasShipping = false;
        }

        BigDecimal addonTotalValue;
        // Sums ZERO, the warranty price if selected, and the shipping price if selected. E.g.
        // warranty 20.00 selected and shipping 5.00 unchecked gives 0 + 20.00 + 0 = 20.00; a null
        // companion gives null.
        if ((dirtyFlags & 0x750L) != 0) {
            BigDecimal warrantyAddon = warrantySelected ? warrantyPrice : addonZero;
            BigDecimal shippingAddon = shippingSelected ? shippingPrice : addonZero;
            BigDecimal zeroPlusWarranty = addonZero != null ? addonZero.add(warrantyAddon) : null;
            addonTotalValue = zeroPlusWarranty != null ? zeroPlusWarranty.add(shippingAddon) : null;
        }
        else {
            addonTotalValue = null;
        }

        long cityFlags = dirtyFlags & 0x1000000000000000L;
        if (cityFlags != 0) {
            // A city only counts when a street exists, which keeps the chain in order.
            if (!hasStreet) {
                hasCity = false;
            }
            if (cityFlags != 0) {
                dirtyFlags |= hasCity ? 0x10000L : 0x8000L;
            }
        }
        else {
            hasCity = false;
        }

        BigDecimal zeroValue;
        BigDecimal taxTotalValue;
        // Adds the listing tax to the warranty and shipping taxes, each replaced by zero when
        // filtered out. E.g. 8.00 + 1.60 + 0 = 9.60; a null listingTaxValue makes the whole sum
        // null.
        if ((dirtyFlags & 0x760L) != 0) {
            BigDecimal warrantyTaxValue = hasWarrantyTax ? warrantyTaxAmount : addonZero;
            zeroValue = addonZero;
            BigDecimal shippingTaxValue = hasShippingTax ? shippingTaxAmount : addonZero;
            BigDecimal listingPlusWarranty = listingTaxValue != null ? listingTaxValue.add(warrantyTaxValue) : null;
            taxTotalValue = listingPlusWarranty != null ? listingPlusWarranty.add(shippingTaxValue) : null;
        }
        else {
            zeroValue = addonZero;
            taxTotalValue = null;
        }
        // Re-reads the warranty tax when taxes exist and the warranty is selected, since the
        // filtered lookup above skips it for an unchecked box.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (taxes != null) {
                warrantyTax = taxes.getWarranty();
            }
            if (warrantyTax != null) {
                warrantyTaxAmount = warrantyTax.getTax();
            }
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (taxes != null) {
                shippingTax = taxes.getShipping();
            }
            if (shippingTax != null) {
                shippingTaxAmount = shippingTax.getTax();
            }
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            // Falls back to the form's warranty when neither a tax nor an express shipping add-on
            // is offered, completing the offered-add-on check.
            addonAvailable = (form != null ? form.getWarranty() : warranty) != null;
        }
        boolean hasState = (dirtyFlags & 0x10000L) != 0 && (shipAddress != null ? shipAddress.getState() : null) != null;
        // Bits 0x20000000 and 0x2000000000 mean no taxes object, so ZERO stands in for each
        // selected add-on's tax.
        if ((dirtyFlags & 0x2020000000L) != 0 && bigDecimalCompanion != null) {
            zeroValue = bigDecimalCompanion.getZERO();
        }

        long stateFlags = dirtyFlags & 0x1000000000000000L;
        if (stateFlags != 0) {
            if (!hasCity) {
                hasState = false;
            }
            if (stateFlags != 0) {
                dirtyFlags |= hasState ? 0x10000000000000L : 0x8000000000000L;
            }
        }
        else {
            hasState = false;
        }

        BigDecimal warrantyWithTax;
        // Adds the warranty price and either its tax amount or zero when there is no taxes object;
        // this is used only when the warranty is selected.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            BigDecimal warrantyTaxOrZero = taxesNotNull ? warrantyTaxAmount : zeroValue;
            warrantyWithTax = warrantyPrice != null ? warrantyPrice.add(warrantyTaxOrZero) : null;
        }
        else {
            warrantyWithTax = null;
        }
        // Any offered tax or shipping add-on makes the add-on section available; without a present
        // form this is reset to false.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (hasShipping) {
                addonAvailable = true;
            }
        }
        else {
            addonAvailable = false;
        }
        BigDecimal shippingWithTax;
        // Adds the shipping price and either its tax amount or zero when there is no taxes object.
        if ((dirtyFlags & 0x400000L) != 0) {
            BigDecimal shippingTaxOrZero = taxesNotNull ? shippingTaxAmount : zeroValue;
            shippingWithTax = shippingPrice != null ? shippingPrice.add(shippingTaxOrZero) : null;
        }
        else {
            shippingWithTax = null;
        }

        BigDecimal totalValue;
        // Adds the form total, each selected add-on with its tax (zero if unselected), the listing
        // tax or zero, and zeroValue. E.g. 100.00 + 21.60 + 0 + 8.00 + 0 = 129.60.
        if ((dirtyFlags & 0x770L) != 0) {
            if (!shippingSelected) {
                shippingWithTax = zeroValue;
            }
            if (!warrantySelected) {
                warrantyWithTax = zeroValue;
            }
            BigDecimal withWarranty = formTotalPrice != null ? formTotalPrice.add(warrantyWithTax) : null;
            BigDecimal withShipping = withWarranty != null ? withWarranty.add(shippingWithTax) : null;
            BigDecimal withListingTax = withShipping != null ? withShipping.add(listingTaxOrZero) : null;
            totalValue = withListingTax != null ? withListingTax.add(zeroValue) : null;
        }
        else {
            totalValue = null;
        }

        long addonFlags = dirtyFlags & 0x410L;
        float expandAlpha = 0.0F;
        // The add-on header is enabled and the expand arrow fully opaque only when the form exists
        // and offers at least one add-on; otherwise alpha stays 0.
        if (addonFlags != 0) {
            if (!formNotNull) {
                addonAvailable = false;
            }
            if (addonFlags != 0) {
                dirtyFlags |= addonAvailable ? 0x1000L : 0x800L;
            }
            if (addonAvailable) {
                expandAlpha = 1.0F;
            }
        }
        else {
            addonAvailable = false;
        }
        // The postal code is checked only after a state was found, ending the address chain.
        boolean hasPostal = (dirtyFlags & 0x10000000000000L) != 0
                && (shipAddress != null ? shipAddress.getPostal() : null) != null;
        long checkoutFlags = dirtyFlags & 0x490L;
        // checkout needs a form and a ship address with street, city, state and postal code
        boolean canCheckout = checkoutFlags != 0 && formNotNull
                && (dirtyFlags & 0x1000000000000000L) != 0 && hasState && hasPostal;

        // In confirm mode the checkboxes and the ship-address header are disabled, so the choices
        // cannot change while confirming.
        if ((dirtyFlags & 0x408L) != 0) {
            this.addonShipping.setEnabled(notConfirmMode);
            this.addonTax.setEnabled(notConfirmMode);
            this.addonWarranty.setEnabled(notConfirmMode);
            this.buttonCheckout.setVisibility(checkoutVisibility);
            this.buttonConfirm.setVisibility(confirmVisibility);
            this.buttonEdit.setVisibility(confirmVisibility);
            this.buttonEditTop.setVisibility(confirmVisibility);
            this.confirmationDivider.setVisibility(confirmVisibility);
            this.editNote.setVisibility(confirmVisibility);
            this.headerShipAddress.setEnabled(notConfirmMode);
            this.headerShipAddressClickTarget.setEnabled(notConfirmMode);
            this.headerShipAddressLabel.setEnabled(notConfirmMode);
        }
        // Runs only on a full invalidation: it attaches the inverse checkbox listeners that feed
        // bits 0x100 and 0x200, the start drawable, and the five click wrappers.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.addonShipping, (android.widget.CompoundButton.OnCheckedChangeListener)null, addonShippingandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.addonWarranty, (android.widget.CompoundButton.OnCheckedChangeListener)null, addonWarrantyandroidCheckedAttrChanged);
            BindingUtils.setDrawableStart(this.buttonCheckout, R.drawable.ic_paypal_white);
            this.buttonCheckout.setOnClickListener(mCallback7);
            this.buttonConfirm.setOnClickListener(mCallback5);
            this.buttonEdit.setOnClickListener(mCallback8);
            this.buttonEditTop.setOnClickListener(mCallback4);
            this.taxNoteFaqLink.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x750L) != 0) {
            // The add-on total, tax total and grand total views are refreshed only when one of
            // their input bits is dirty.
            BindingUtils.setPriceExact(this.addonTotal, addonTotalValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            BindingUtils.setText(this.address, shipAddress);
            BindingUtils.setText(this.headerShipAddress, shipAddress);
            this.headerShipAddressLabel.setVisibility(shipLabelVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            this.address.setVisibility(addressVisibility);
            this.addressLabel.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.addressRv.setAddresses(addressList);
        }
        // The checkout button is touched only when form, address or full-rebind bits are dirty;
        // otherwise it keeps its previous enabled state.
        if (checkoutFlags != 0) {
            this.buttonCheckout.setEnabled(canCheckout);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.detailsShipping, shippingDescription);
            TextViewBindingAdapter.setText(this.detailsTax, taxDescription);
            BindingUtils.setHtml(this.detailsWarranty, warrantyDescription);
            this.headerAddon.setEnabled(addonAvailable);
            this.headerAddonClickTarget.setEnabled(addonAvailable);
            BindingUtils.setPriceExact(this.priceShipping, shippingPrice);
            BindingUtils.setPriceExact(this.priceTax, taxPrice);
            BindingUtils.setPriceExact(this.priceWarranty, warrantyPrice);
            BindingUtils.setPriceExact(this.sellerPrice, sellerRevenue);
            BindingUtils.setPriceExact(this.galraroFee, fee);
            // setAlpha needs API level 11 or later, so on older builds the arrow keeps its alpha.
            if(getBuildSdkInt() >= 11) {
                this.expandAddon.setAlpha(expandAlpha);
            }
        }
        if ((dirtyFlags & 0x401L) != 0) {
            BindingUtils.setPriceExact(this.listingPrice, totalPrice);
            ImageBindingUtils.loadImage(this.productImage, imageUrl);
            TextViewBindingAdapter.setText(this.productName, productNameValue);
            BindingUtils.setVariantText(this.productVariant, variantAttributes);
        }
        if ((dirtyFlags & 0x760L) != 0) {
            BindingUtils.setPriceExact(this.taxTotal, taxTotalValue);
        }
        if ((dirtyFlags & 0x770L) != 0) {
            BindingUtils.setPriceExact(this.total, totalValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener listener;

        switch(sourceId) {
            case 1: {
                listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                listener = mListener;

                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0x400L;
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): listener
        flag 2 (0x4L): addressList
        flag 3 (0x8L): confirmMode
        flag 4 (0x10L): form
        flag 5 (0x20L): taxes
        flag 6 (0x40L): bigDecimalCompanion
        flag 7 (0x80L): shipAddress
        flag 8 (0x100L): addonShipping checked state
        flag 9 (0x200L): addonWarranty checked state
        flag 10 (0x400L): null
    flag mapping end*/
}
