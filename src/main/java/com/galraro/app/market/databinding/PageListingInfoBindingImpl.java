/*
 * Binds a purchased listing, a listener and a listing onto seven ExpandableView rows inside a
 * NestedScrollView. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and re-applies
 * only the rows whose inputs changed. The purchased listing's Sale is registered as observed field
 * 0, so a change reported by the Sale sets bit 0x1 through onFieldChange and re-runs the
 * sale-dependent part. Bit 0x10, set by invalidateAll, selects every block, including the fixed
 * icons and strings that are applied only then.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class PageListingInfoBindingImpl extends PageListingInfoBinding  {

    /**
     * Both are null, so mapBindings receives no included layouts and no id-to-index map for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView1;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView2;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView3;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView4;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView5;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView6;
    @NonNull
    private final com.galraro.app.market.view.ExpandableView mboundView7;

    /**
     * mapBindings walks the root and fills an eight-slot array: slot 0 is the NestedScrollView and
     * slots 1 to 7 are the rows.
     */
    public PageListingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageListingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the Sale that executeBindings registers
        // with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Each row is cast from its slot, so a view of another type at that slot throws
        // ClassCastException. Its tag is cleared once the view has been found.
        this.mboundView1 = (com.galraro.app.market.view.ExpandableView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galraro.app.market.view.ExpandableView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galraro.app.market.view.ExpandableView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galraro.app.market.view.ExpandableView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galraro.app.market.view.ExpandableView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galraro.app.market.view.ExpandableView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galraro.app.market.view.ExpandableView) bindings[7];
        this.mboundView7.setTag(null);
        this.nestedScrollView.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first executeBindings
        // applies every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (118 == variableId) {
            setPurchasedListing((com.galraro.sdk.model.PurchasedListing) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (75 == variableId) {
            setListingDeprecated((com.galraro.sdk.model.ListingDeprecated) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 selects the visibility, buyer and sale blocks. The new listing's Sale is registered
     * during the next executeBindings, not here.
     */
    public void setPurchasedListing(@Nullable com.galraro.sdk.model.PurchasedListing PurchasedListing) {
        this.mPurchasedListing = PurchasedListing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only reaches the listener block, which hands the listener to rows 1 to 3.
     */
    public void setListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x8 re-runs the listing block that feeds rows 3 to 7.
     */
    public void setListingDeprecated(@Nullable com.galraro.sdk.model.ListingDeprecated ListingDeprecated) {
        this.mListingDeprecated = ListingDeprecated;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchasedListingSale((com.galraro.sdk.model.Sale) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the sale dirty. Changes reported under any other field id return false
     * and leave the shipped text in row 1 as it was.
     */
    private boolean onChangePurchasedListingSale(com.galraro.sdk.model.Sale PurchasedListingSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called while bindings run
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        com.galraro.sdk.model.PurchasedListing purchasedListing = mPurchasedListing;
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        com.galraro.sdk.model.ListingDeprecated listingDeprecated = mListingDeprecated;
        java.lang.String conditionListingInfoConditionTitleAndroidStringConditionListingDeprecatedCondition = null;
        java.lang.String shippingListingInfoShippingSubtitleAndroidStringShippingListingDeprecatedShipLocation = null;
        com.galraro.sdk.model.Sale purchasedListingSale = null;
        com.galraro.sdk.model.Accessories listingDeprecatedAccessories = null;
        com.galraro.sdk.model.User purchasedListingBuyer = null;
        java.lang.String purchasedListingBuyerDisplayName = null;
        boolean purchasedListingIsNull = false;
        com.galraro.sdk.model.User listingDeprecatedSeller = null;
        java.lang.String listingDeprecatedSellerDisplayName = null;
        java.lang.String saleStatus = null;
        int mboundView1AndroidVisiblePurchasedListingBuyer8 = 0;
        java.util.List<com.galraro.sdk.model.ListingImage> listingDeprecatedImages = null;
        int listingDeprecatedImagesSize = 0;
        boolean boolBoolPurchasedListingSaleShippedSaleStatusBit = false;
        java.lang.String photosTitle = null;
        boolean listingDeprecatedIsStock = false;
        java.lang.String listingDeprecatedCondition = null;
        java.lang.String listingDeprecatedShipLocation = null;
        int mboundView6AndroidVisibleListingDeprecatedIsStock8 = 0;
        java.lang.String photosSubtitle = null;

        // 0x13 covers the Sale bit, the purchased-listing bit and 0x10. A Sale-only change (0x1)
        // skips the inner 0x12 part, and the values computed there are applied only under 0x12
        // too.
        if ((dirtyFlags & 0x13L) != 0) {


            if ((dirtyFlags & 0x12L) != 0) {

                    // read purchasedListing == null
                    purchasedListingIsNull = (purchasedListing) == (null);
                // These branch bits go into the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x12L) != 0) {
                    if(purchasedListingIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // With purchasedListing null, the buyer and its name stay null, rows 1 and 2 get
                // View.GONE, and row 3 is later expanded. Otherwise rows 1 and 2 are VISIBLE and
                // row 3 is collapsed.
                if (purchasedListing != null) {
                    // read purchasedListing.buyer
                    purchasedListingBuyer = purchasedListing.getBuyer();
                }


                    // read purchasedListing == null ? View.GONE : View.VISIBLE
                    mboundView1AndroidVisiblePurchasedListingBuyer8 = ((purchasedListingIsNull) ? (View.GONE) : (View.VISIBLE));
                // read purchasedListing.buyer.displayName
                if (purchasedListingBuyer != null) { // inline null check
                    purchasedListingBuyerDisplayName = purchasedListingBuyer.getDisplayName();
                }
            }


            // The Sale is read again on every pass through this block, so a Sale-only change picks
            // up the current getSale() result.
            if (purchasedListing != null) {
                // read purchasedListing.sale
                purchasedListingSale = purchasedListing.getSale();
            }
            // Registers the Sale as observed field 0 and replaces the earlier registration. A null
            // Sale leaves nothing observed.
            updateRegistration(0, purchasedListingSale);


            // With no Sale, shipped stays false and row 1 shows "Not yet shipped"; a shipped Sale
            // gives "Shipped".
            if (purchasedListingSale != null) {
                // read purchasedListing.sale.shipped
                boolBoolPurchasedListingSaleShippedSaleStatusBit = purchasedListingSale.isShipped();
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(boolBoolPurchasedListingSaleShippedSaleStatusBit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read purchasedListing.sale.shipped ? "Shipped" : "Not yet shipped"
                saleStatus = ((boolBoolPurchasedListingSaleShippedSaleStatusBit) ? ("Shipped") : ("Not yet shipped"));
        }
        // 0x18 is the listing bit plus 0x10. With a null listing every read keeps its default:
        // isStock is false so row 6 is VISIBLE, the seller name is null and the image count is 0.
        // The null condition and ship location then go into the format strings, where
        // String.format writes them as the text null.
        if ((dirtyFlags & 0x18L) != 0) {



            if (listingDeprecated != null) {
                // read listingDeprecated.accessories
                listingDeprecatedAccessories = listingDeprecated.getAccessories();
                // read listingDeprecated.isStock()
                listingDeprecatedIsStock = listingDeprecated.isStock();
                // read listingDeprecated.condition
                listingDeprecatedCondition = listingDeprecated.getCondition();
                // read listingDeprecated.seller
                listingDeprecatedSeller = listingDeprecated.getSeller();
                // read listingDeprecated.images
                listingDeprecatedImages = listingDeprecated.getImages();
                // read listingDeprecated.shipLocation
                listingDeprecatedShipLocation = listingDeprecated.getShipLocation();
            }
            // For example, a listing whose seller display name is S and which has three images
            // gives photosTitle formatted with S and photosSubtitle formatted with S and 3. If
            // that listing is in stock, row 6 is hidden.
            if((dirtyFlags & 0x18L) != 0) {
                if(listingDeprecatedIsStock) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read listingDeprecated.isStock() ? View.GONE : View.VISIBLE
                mboundView6AndroidVisibleListingDeprecatedIsStock8 = ((listingDeprecatedIsStock) ? (View.GONE) : (View.VISIBLE));


                // read @string/listing_info_condition_title
                conditionListingInfoConditionTitleAndroidStringConditionListingDeprecatedCondition = mboundView5.getResources().getString(R.string.listing_info_condition_title, listingDeprecatedCondition);


                // read @string/listing_info_shipping_subtitle
                shippingListingInfoShippingSubtitleAndroidStringShippingListingDeprecatedShipLocation = mboundView7.getResources().getString(R.string.listing_info_shipping_subtitle, listingDeprecatedShipLocation);

                // read listingDeprecated.seller != null ? listingDeprecated.seller.displayName : null
                listingDeprecatedSellerDisplayName = ((listingDeprecatedSeller) != (null)) ? (listingDeprecatedSeller.getDisplayName()) : (null);


                // read listingDeprecated.images != null ? listingDeprecated.images.size() : 0
                listingDeprecatedImagesSize = ((listingDeprecatedImages) != (null)) ? (listingDeprecatedImages.size()) : (0);


                // read @string/listing_info_photos_title
                photosTitle = mboundView3.getResources().getString(R.string.listing_info_photos_title, listingDeprecatedSellerDisplayName);


                // read @string/listing_info_photos_subtitle
                photosSubtitle = mboundView3.getResources().getString(R.string.listing_info_photos_subtitle, listingDeprecatedSellerDisplayName, listingDeprecatedImagesSize);
        }

        // Rows 1 and 2 share one visibility value, row 2 shows the buyer's display name, and row 3
        // expands exactly when no purchased listing is set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisiblePurchasedListingBuyer8);
            this.mboundView2.setVisibility(mboundView1AndroidVisiblePurchasedListingBuyer8);
            this.mboundView2.setSubtitle(purchasedListingBuyerDisplayName);
            this.mboundView3.setExpanded(purchasedListingIsNull);
        }
        // Row 1 gets the shipping status text, and rows 1 and 2 both receive the Sale as data,
        // which is null when there is none.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setSubtitle(saleStatus);
            this.mboundView1.setData(purchasedListingSale);
            this.mboundView2.setData(purchasedListingSale);
        }
        // Icons and plain resource strings depend on no bound value, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setSrc(R.drawable.ic_delivery_truck);
            this.mboundView2.setSrc(R.drawable.ic_profile);
            this.mboundView3.setSrc(R.drawable.ic_photos);
            this.mboundView4.setTitle(mboundView4.getResources().getString(R.string.listing_info_details_title));
            this.mboundView4.setSubtitle(mboundView4.getResources().getString(R.string.listing_info_details_subtitle));
            this.mboundView4.setSrc(R.drawable.ic_listing_details);
            this.mboundView5.setSubtitle(mboundView5.getResources().getString(R.string.listing_info_condition_subtitle));
            this.mboundView5.setSrc(R.drawable.ic_condition);
            this.mboundView6.setTitle(mboundView6.getResources().getString(R.string.listing_info_accessories_title));
            this.mboundView6.setSubtitle(mboundView6.getResources().getString(R.string.listing_info_accessories_subtitle));
            this.mboundView6.setSrc(R.drawable.ic_accessories);
            this.mboundView7.setTitle(mboundView7.getResources().getString(R.string.listing_info_shipping_title));
            this.mboundView7.setSrc(R.drawable.ic_shipping);
            // Below SDK 21 the call is skipped and the view keeps its default nested-scrolling
            // setting.
            if (getBuildSdkInt() >= 21) {
                nestedScrollView.setNestedScrollingEnabled(true);
            }
        }
        // Only rows 1 to 3 receive the listener in this binding.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setThroughListener(listener);
            this.mboundView2.setThroughListener(listener);
            this.mboundView3.setThroughListener(listener);
        }
        // Row 3 shows the photo strings. Row 6 receives only the accessories object and its
        // stock-based visibility. Rows 3, 4, 5 and 7 each receive the whole listing.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setTitle(photosTitle);
            this.mboundView3.setSubtitle(photosSubtitle);
            this.mboundView3.setData(listingDeprecated);
            this.mboundView4.setData(listingDeprecated);
            this.mboundView5.setTitle(conditionListingInfoConditionTitleAndroidStringConditionListingDeprecatedCondition);
            this.mboundView5.setData(listingDeprecated);
            this.mboundView6.setVisibility(mboundView6AndroidVisibleListingDeprecatedIsStock8);
            this.mboundView6.setData(listingDeprecatedAccessories);
            this.mboundView7.setSubtitle(shippingListingInfoShippingSubtitleAndroidStringShippingListingDeprecatedShipLocation);
            this.mboundView7.setData(listingDeprecated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchasedListing.sale
        flag 1 (0x2L): purchasedListing
        flag 2 (0x4L): listener
        flag 3 (0x8L): listingDeprecated
        flag 4 (0x10L): null
        flag 5 (0x20L): purchasedListing != null
        flag 6 (0x40L): purchasedListing == null
        flag 7 (0x80L): !purchasedListing.sale.shipped
        flag 8 (0x100L): purchasedListing.sale.shipped
        flag 9 (0x200L): !listingDeprecated.isStock()
        flag 10 (0x400L): listingDeprecated.isStock()
    flag mapping end*/
}
