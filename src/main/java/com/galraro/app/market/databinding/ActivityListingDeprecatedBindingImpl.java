/*
 * Binds a listing detail screen to four variables: a listing, a pass-through listener, a
 * button-clicked flag and a purchase. Each setter stores its value, sets one dirty bit under the
 * object lock, notifies the property id and requests a rebind. executeBindings later takes and
 * clears the bits and writes only the views whose inputs changed. The purchase's Sale is observed
 * as local field 0, so a whole-object change to it sets a dirty bit of its own. An included
 * progress layout is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galraro.app.market.BR;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galraro.app.market.R;
import com.galraro.app.market.listing.ListingViewPager;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.app.market.view.ColorView;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.model.PurchasedListing;
import com.galraro.sdk.model.Ratings;
import com.galraro.sdk.model.Sale;
import com.galraro.sdk.model.User;
import com.galraro.sdk.ui.ImageBindingUtils;
import com.galraro.app.market.databinding.IncludeProgressBinding;
import com.galraro.sdk.ui.listener.PassThroughListener;

public class ActivityListingDeprecatedBindingImpl extends ActivityListingDeprecatedBinding  {

    /**
     * Describes the one included layout: include_progress, placed inside the view at index 0 and
     * stored at index 22 of the 31-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to array slots 23 through 30, so mapBindings
     * still finds them; for example the tab layout lands in slot 30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 31 must match the count passed to mapBindings and cover every index the
        // constructor reads, 0 through 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {22},
            new int[] {R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 23);
        sViewsWithIds.put(R.id.label_condition, 24);
        sViewsWithIds.put(R.id.label_color, 25);
        sViewsWithIds.put(R.id.label_storage, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.label_name, 28);
        sViewsWithIds.put(R.id.label_rating, 29);
        sViewsWithIds.put(R.id.tabLayout, 30);
    }
    // views
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final IncludeProgressBinding mboundView22;
    /**
     * The scroll container at index 2 and the LinearLayout at index 19 are hidden together when
     * the listing is null.
     */
    @NonNull
    private final NestedScrollView mboundView2;
    /**
     * Floating action button, visible only when the listing belongs to the current user.
     */
    @NonNull
    private final FloatingActionButton mboundView21;

    public ActivityListingDeprecatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns a 31-element array indexed by
        // the two static tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityListingDeprecatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that executeBindings uses
        // for the purchase's sale.
        super(bindingComponent, root, 1
            , (Button) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (View) bindings[27]
            , (ImageView) bindings[4]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[26]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (ProfileImageView) bindings[13]
            , (RatingBar) bindings[16]
            , (TextView) bindings[15]
            , (TabLayout) bindings[30]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[11]
            , (ColorView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ListingViewPager) bindings[18]
            );
        // Clears the tags left on each bound view once it has been found.
        this.buy.setTag(null);
        this.imageView.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (IncludeProgressBinding) bindings[22];
        // Registers the included progress binding as a child of this binding.
        setContainedBinding(this.mboundView22);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (FloatingActionButton) bindings[21];
        this.mboundView21.setTag(null);
        this.name.setTag(null);
        this.numRatings.setTag(null);
        this.price.setTag(null);
        this.profileImage.setTag(null);
        this.ratingBar.setTag(null);
        this.shipLocation.setTag(null);
        this.tagApproved.setTag(null);
        this.tagFeatured.setTag(null);
        this.tagTrusted.setTag(null);
        this.tagVerified.setTag(null);
        this.toolbar.setTag(null);
        this.valueColor.setTag(null);
        this.valueColorView.setTag(null);
        this.valueCondition.setTag(null);
        this.valueStorage.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules a first pass that
        // binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full pass, because every mask tested in
                // executeBindings (0x22, 0x3b, 0x33, 0x24, 0x30 and 0x20) contains that bit.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty flags, so it must be invalidated separately.
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending either here or in the included binding counts; the lock keeps this read
            // in step with setters that change the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for any other id, so the
        // caller can tell the value was ignored. A value of the wrong type fails the cast, and id
        // 96 needs a non-null Boolean because it is unboxed.
        boolean variableSet = true;
        if (57 == variableId) {
            setListing((ListingDeprecated) variable);
        }
        else if (22 == variableId) {
            setListener((PassThroughListener) variable);
        }
        else if (96 == variableId) {
            setButtonClicked((Boolean) variable);
        }
        else if (119 == variableId) {
            setPurchase((PurchasedListing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListing(@Nullable ListingDeprecated Listing) {
        // The listing is stored before bit 0x2 is set, so the pass scheduled by requestRebind
        // reads the new value. A null listing is accepted and hides the content views.
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable PassThroughListener Listener) {
        // Bit 0x4 drives only the view pager's listener in executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setButtonClicked(boolean ButtonClicked) {
        // Bit 0x8 affects only whether the buy button is enabled.
        this.mButtonClicked = ButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPurchase(@Nullable PurchasedListing Purchase) {
        // Bit 0x10 recomputes the buy button's state and label, re-registers observation of the
        // sale and passes the purchase to the pager.
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the sale registered in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseSale((Sale) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseSale(Sale PurchaseSale, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true to trigger a rebind. A change
        // to any single property of the Sale returns false and is ignored.
        switch (fieldId) {
            case com.galraro.app.market.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets them again and schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // low bits: 0x1 purchase.sale, 0x2 listing, 0x4 listener, 0x8 buttonClicked,
        // 0x10 purchase, 0x20 constant bindings; higher bits track evaluated branches
        ListingDeprecated listing = mListing;
        // Each variable is read once into a local, and the whole pass works from these copies.
        PassThroughListener listener = mListener;
        boolean buttonClicked = mButtonClicked;
        PurchasedListing purchase = mPurchase;
        boolean listingFeatured = false;
        boolean listingCurrentUser = false;
        int listingPrice = 0;
        int listingVisibility = 0;
        String listingDeviceImageUrl = null;
        String listingSellerRatingsCount = null;
        String listingDeviceName = null;
        int tagTrustedVisibility = 0;
        String tagFeaturedText = null;
        int tagVerifiedVisibility = 0;
        boolean listingPrimo = false;
        int tagApprovedVisibility = 0;
        String listingColor = null;
        String listingCondition = null;
        String listingStorage = null;
        String listingColorHex = null;
        String priceText = null;
        int fabVisibility = 0;
        String listingSellerDisplayName = null;
        float listingSellerRatingsGalraroRating = 0;
        String shipLocationText = null;
        boolean listingSellerTrusted = false;
        String listingSellerProfileImage = null;

        // Runs on a listing change or a full pass. With a null listing every derived value keeps
        // its default (price 0, null strings, false flags), so all tags are hidden and the ratings
        // text becomes "(0)".
        if ((dirtyFlags & 0x22L) != 0) {
            User listingSeller = null;
            boolean listingPaypalVerified = false;
            boolean listingTrusted = false;
            boolean listingBuyable = false;
            String listingShipLocation = null;
            Device listingDevice = null;
            Ratings listingSellerRatings = null;
            int listingSellerRatingsGalraroCount = 0;

                if (listing != null) {
                    listingSeller = listing.getSeller();
                    listingFeatured = listing.isFeatured();
                    listingPaypalVerified = listing.isPaypalVerified();
                    listingPrimo = listing.isPrimo();
                    listingTrusted = listing.isTrusted();
                    listingColor = listing.getColor();
                    listingBuyable = listing.isBuyable();
                    listingCondition = listing.getCondition();
                    listingStorage = listing.getStorage();
                    listingCurrentUser = listing.isCurrentUser();
                    listingPrice = listing.getPrice();
                    listingShipLocation = listing.getShipLocation();
                    listingDevice = listing.getDevice();
                    listingColorHex = listing.getColorHex();
                }
            if((dirtyFlags & 0x22L) != 0) {
                // Each boolean records its chosen branch in a higher bit; those bits exist only in
                // this local copy and gate later steps of the same pass.
                dirtyFlags |= listingFeatured ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingPaypalVerified ? 0x800000L : 0x400000L;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingPrimo ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingTrusted ? 0x200000000L : 0x100000000L;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingBuyable ? 0x2000000L : 0x1000000L;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingCurrentUser ? 0x800000000L : 0x400000000L;
            }
            boolean listingIsNull = listing == null;
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingIsNull ? 0x20000L : 0x10000L;
            }
            if (listingSeller != null) {
                listingSellerTrusted = listingSeller.getTrusted();
                listingSellerRatings = listingSeller.getRatings();
                // A seller with no image gives a null profile image URL.
                listingSellerProfileImage = (listingSeller.getImage() != null ? listingSeller.getImage().getUrl() : null);
                listingSellerDisplayName = listingSeller.getDisplayName();
            }
            tagVerifiedVisibility = listingPaypalVerified ? View.VISIBLE : View.GONE;
            // The primo string is chosen only when the listing is primo; a listing that is
            // featured but not primo gets the featured string.
            tagFeaturedText = this.tagFeatured.getResources()
                    .getString(listingPrimo ? R.string.listing_label_tag_primo : R.string.listing_label_tag_featured);
            tagTrustedVisibility = listingTrusted ? View.VISIBLE : View.GONE;
            tagApprovedVisibility = listingBuyable ? View.VISIBLE : View.GONE;
            fabVisibility = listingCurrentUser ? View.VISIBLE : View.GONE;
            // The integer price is the format argument of the dollar_sign string; a null listing
            // formats 0.
            priceText = this.price.getResources().getString(R.string.dollar_sign, Integer.valueOf(listingPrice));
            shipLocationText = this.shipLocation.getResources().getString(R.string.listing_shipping_location, listingShipLocation);
            // A null listing hides both content containers; separately, the floating button shows
            // only for the current user's own listing.
            listingVisibility = listingIsNull ? View.GONE : View.VISIBLE;
            if(listingDevice != null) {
                listingDeviceName = listingDevice.getName();
                listingDeviceImageUrl = listingDevice.getImageUrl();
            }
            if(listingSellerRatings != null) {
                listingSellerRatingsGalraroRating = listingSellerRatings.getGalraroRating();
                listingSellerRatingsGalraroCount = listingSellerRatings.getGalraroCount();
            }
            // Puts the count in brackets, so a seller with 12 ratings shows "(12)"; a missing
            // seller or missing ratings shows "(0)".
            String listingSellerRatingsCountOpen = "(" + Integer.toString(listingSellerRatingsGalraroCount);
            listingSellerRatingsCount = listingSellerRatingsCountOpen + ")";
        }

        boolean notButtonClicked = false;
        // 0x3b covers every input of the buy button's enabled state. Bit 0x8000000000 marks "not
        // clicked" and gates the rest of the enabled logic, so while clicked is true the button is
        // disabled.
        if ((dirtyFlags & 0x3bL) != 0) {
            notButtonClicked = !buttonClicked;
            if((dirtyFlags & 0x3bL) != 0) {
                dirtyFlags |= notButtonClicked ? 0x8000000000L : 0x4000000000L;
            }
        }

        Sale purchaseSale = null;
        boolean purchaseSaleSeller = false;
        if ((dirtyFlags & 0x33L) != 0) {
            // The sale is fetched and registered in slot 0, so whole-object changes to the current
            // sale reach onFieldChange. A missing purchase or sale counts as the buyer side and
            // sets bit 0x10000000 instead of 0x20000000.
            purchaseSale = purchase != null ? purchase.getSale() : null;
            updateRegistration(0, purchaseSale);
            purchaseSaleSeller = purchaseSale != null ? purchaseSale.isSeller() : false;
            if((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= purchaseSaleSeller ? 0x20000000L : 0x10000000L;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= purchaseSaleSeller ? 0x80000000L : 0x40000000L;
            }
        }

        boolean notCurrentUser = false;
        // Reached only while the button is not clicked; bit 0x800 then marks that the viewer does
        // not own the listing.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (listing != null) {
                listingCurrentUser = listing.isCurrentUser();
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingCurrentUser ? 0x800000000L : 0x400000000L;
            }
            notCurrentUser = !listingCurrentUser;
            if((dirtyFlags & 0x8000000000L) != 0) {
                dirtyFlags |= notCurrentUser ? 0x800L : 0x400L;
            }
        }

        int tagFeaturedVisibility = 0;
        // Featured forces the local primo value to true so the tag shows: featured=true with
        // primo=false gives VISIBLE. The tag text was already chosen from the real primo value, so
        // it stays the featured string.
        if ((dirtyFlags & 0x22L) != 0) {
            // featured listings show the tag as well
            if (listingFeatured) {
                listingPrimo = true;
            }
            if((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= listingPrimo ? 0x2000000000L : 0x1000000000L;
            }
            tagFeaturedVisibility = listingPrimo ? View.VISIBLE : View.GONE;
        }

        // unsold listing of another user
        boolean listingUnsoldForBuyer = (dirtyFlags & 0x800L) != 0
                && (listing != null ? listing.getSoldDate() : null) == null;
        // The unsold-for-buyer result survives only on the not-clicked path. Bit 0x8000 lets the
        // button enable outright, while 0x4000 falls through to the purchase checks.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (!notCurrentUser) {
                listingUnsoldForBuyer = false;
            }
            if((dirtyFlags & 0x8000000000L) != 0) {
                dirtyFlags |= listingUnsoldForBuyer ? 0x8000L : 0x4000L;
            }
        }
        else {
            listingUnsoldForBuyer = false;
        }

        boolean hasPurchase = false;
        // For an owner's or a sold listing, bit 0x80000 marks that a purchase exists and lets the
        // sale-completion check run.
        if ((dirtyFlags & 0x4000L) != 0) {
            hasPurchase = purchase != null;
            if((dirtyFlags & 0x10000000000L) != 0) {
                dirtyFlags |= hasPurchase ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= hasPurchase ? 0x80000L : 0x40000L;
            }
        }

        boolean purchaseSaleNotCompleted = false;
        // A missing sale counts as not completed; bit 0x2000 then leads on to the seller and
        // shipping checks.
        if ((dirtyFlags & 0x80000L) != 0) {
            purchaseSale = purchase != null ? purchase.getSale() : purchaseSale;
            updateRegistration(0, purchaseSale);
            purchaseSaleNotCompleted = purchaseSale != null ? !purchaseSale.isCompleted() : true;
            if((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= purchaseSaleNotCompleted ? 0x2000L : 0x1000L;
            }
        }

        // Re-reads the sale and the seller flag for an open sale, setting 0x80000000 for the
        // seller or 0x40000000 for the buyer.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (purchase != null) {
                purchaseSale = purchase.getSale();
            }
            updateRegistration(0, purchaseSale);
            if (purchaseSale != null) {
                purchaseSaleSeller = purchaseSale.isSeller();
            }
            if((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= purchaseSaleSeller ? 0x20000000L : 0x10000000L;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= purchaseSaleSeller ? 0x80000000L : 0x40000000L;
            }
        }

        boolean purchaseSaleAddressConfirmed = false;
        boolean purchaseSaleShipped = false;
        boolean purchaseActionEnabled = false;
        // 0xd0000000 means a buyer-side sale or an open sale. The buyer path reads address
        // confirmation (0x20000000000 confirmed, 0x10000000000 not), and the open-sale paths read
        // the shipped state.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            if (purchase != null) {
                purchaseSale = purchase.getSale();
            }
            updateRegistration(0, purchaseSale);
            if ((dirtyFlags & 0x10000000L) != 0) {
                purchaseSaleAddressConfirmed = purchaseSale != null ? purchaseSale.isAddressConfirmed() : false;
                if((dirtyFlags & 0x10000000L) != 0) {
                    dirtyFlags |= purchaseSaleAddressConfirmed ? 0x20000000000L : 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xc0000000L) != 0) {
                purchaseSaleShipped = purchaseSale != null ? purchaseSale.isShipped() : false;
                if((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= purchaseSaleShipped ? 0x8000000L : 0x4000000L;
                }
                // seller can act while the sale is not shipped
                purchaseActionEnabled = (dirtyFlags & 0x80000000L) != 0 && !purchaseSaleShipped;
            }
        }

        // buyer can act once shipped or while the address is unconfirmed
        boolean buyerActionEnabled = false;
        // 0x4000000 is an open buyer sale not yet shipped; there the action stays enabled until
        // the address is confirmed.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (purchaseSale != null) {
                purchaseSaleAddressConfirmed = purchaseSale.isAddressConfirmed();
            }
            if((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= purchaseSaleAddressConfirmed ? 0x20000000000L : 0x10000000000L;
            }
            buyerActionEnabled = !purchaseSaleAddressConfirmed;
        }
        // A shipped buyer sale enables the action; outside the open buyer path the buyer value is
        // forced off.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (purchaseSaleShipped) {
                buyerActionEnabled = true;
            }
        }
        else {
            buyerActionEnabled = false;
        }
        // The buyer takes the value worked out just above, while the seller keeps the not-shipped
        // result.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!purchaseSaleSeller) {
                purchaseActionEnabled = buyerActionEnabled;
            }
        }
        else {
            purchaseActionEnabled = false;
        }
        // Final gate: no action on a completed sale or without a purchase. Example: a buyer with
        // an open sale, not shipped and address unconfirmed gets buyerActionEnabled true and so
        // purchaseActionEnabled true.
        if ((dirtyFlags & 0x80000L) == 0 || !purchaseSaleNotCompleted) {
            purchaseActionEnabled = false;
        }

        // While the address is unconfirmed, bit 0x80 marks a purchase and 0x40 marks none; 0x40
        // makes the label use the listing price.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            hasPurchase = purchase != null;
            if((dirtyFlags & 0x10000000000L) != 0) {
                dirtyFlags |= hasPurchase ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= hasPurchase ? 0x80000L : 0x40000L;
            }
        }

        // Example: another user's unsold listing with the button not clicked sets 0x8000 and
        // enables buying; after setButtonClicked(true) the last check turns it off.
        boolean buyEnabled = (dirtyFlags & 0x4000L) != 0 ? (hasPurchase ? purchaseActionEnabled : false) : false;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (listingUnsoldForBuyer) {
                buyEnabled = true;
            }
        }
        else {
            buyEnabled = false;
        }
        if ((dirtyFlags & 0x3bL) == 0 || !notButtonClicked) {
            buyEnabled = false;
        }

        String buyText = null;
        // Without a purchase the label is the listing_buy string formatted with the listing price.
        if ((dirtyFlags & 0x40L) != 0) {
            int buyPrice = listing != null ? listing.getPrice() : listingPrice;
            buyText = this.buy.getResources().getString(R.string.listing_buy, Integer.valueOf(buyPrice));
        }
        // Later checks overwrite earlier ones. A buyer with a purchase and an unconfirmed address
        // gets "Affirm Shipping Address"; once the address is confirmed, 0x10000000000 is off, so
        // the text is cleared and then set to "Mark Complete".
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (hasPurchase) {
                buyText = "Affirm Shipping Address";
            }
        }
        else {
            buyText = null;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (purchaseSaleAddressConfirmed) {
                buyText = "Mark Complete";
            }
        }
        else {
            buyText = null;
        }
        // On the seller side the label is "Mark shipped"; otherwise it is the text chosen above.
        String buyLabel = (dirtyFlags & 0x33L) != 0 ? (purchaseSaleSeller ? "Mark shipped" : buyText) : null;

        // Each view is written only when one of its input bits is set, so unrelated setters leave
        // it untouched.
        if ((dirtyFlags & 0x3bL) != 0) {
            this.buy.setEnabled(buyEnabled);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.buy, buyLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageBindingUtils.loadImage(this.imageView, listingDeviceImageUrl);
            // The included progress layout receives the listing as its object.
            this.mboundView22.setObject(listing);
            this.mboundView19.setVisibility(listingVisibility);
            this.mboundView2.setVisibility(listingVisibility);
            this.mboundView21.setVisibility(fabVisibility);
            TextViewBindingAdapter.setText(this.name, listingSellerDisplayName);
            TextViewBindingAdapter.setText(this.numRatings, listingSellerRatingsCount);
            TextViewBindingAdapter.setText(this.price, priceText);
            this.profileImage.setImageUrl(listingSellerProfileImage);
            this.profileImage.setTrusted(listingSellerTrusted);
            RatingBarBindingAdapter.setRating(this.ratingBar, listingSellerRatingsGalraroRating);
            TextViewBindingAdapter.setText(this.shipLocation, shipLocationText);
            this.tagApproved.setVisibility(tagApprovedVisibility);
            TextViewBindingAdapter.setText(this.tagFeatured, tagFeaturedText);
            this.tagFeatured.setVisibility(tagFeaturedVisibility);
            this.tagTrusted.setVisibility(tagTrustedVisibility);
            this.tagVerified.setVisibility(tagVerifiedVisibility);
            this.toolbar.setTitle(listingDeviceName);
            TextViewBindingAdapter.setText(this.valueColor, listingColor);
            this.valueColorView.setColor(listingColorHex);
            TextViewBindingAdapter.setText(this.valueCondition, listingCondition);
            TextViewBindingAdapter.setText(this.valueStorage, listingStorage);
            this.viewPager.setListingDeprecated(listing);
        }
        // The start drawables depend on no variable, so they are set only on a full pass (bit
        // 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            BindingUtils.setDrawableStart(this.tagApproved, R.drawable.ic_check_green_small);
            BindingUtils.setDrawableStart(this.tagFeatured, R.drawable.ic_featured_listing);
            BindingUtils.setDrawableStart(this.tagTrusted, R.drawable.ic_trusted_green_light);
            BindingUtils.setDrawableStart(this.tagVerified, R.drawable.ic_check_green_small);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.viewPager.setListener(listener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The pager receives the purchase on a purchase change or a full pass.
            this.viewPager.setPurchasedListing(purchase);
        }
        // Runs the included layout's pending bindings in this same pass, after it has been given
        // the listing.
        ViewDataBinding.executeBindingsOn(mboundView22);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
