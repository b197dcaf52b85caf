/*
 * Fills the listing card from one ListingDeprecated. Price, code and location are formatted
 * through string resources, seller name, picture, trusted badge and rating come from the seller,
 * and condition, storage and colour are copied straight across. setListing sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings swaps the bits out under the lock and, when either
 * is set, recomputes every value and writes all thirteen views in one pass. Higher bits are added
 * only to the local copy, to record which branch of each condition was taken.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.galraro.app.market.R;
import com.galraro.app.market.user.CircleImageView;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.app.market.view.ColorView;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.model.Ratings;
import com.galraro.sdk.model.User;

public class ItemListingDeprecatedBindingImpl extends ItemListingDeprecatedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression go in slots 14 to 18 of the 19-slot array;
     * slots 0 to 13 hold the card and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.horizontalGuideline, 15);
        sViewsWithIds.put(R.id.label_condition, 16);
        sViewsWithIds.put(R.id.label_storage, 17);
        sViewsWithIds.put(R.id.label_color, 18);
    }

    private final MaterialCardView mCardView;
    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 0x2 before any bind.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("RestrictedApi")
    public ItemListingDeprecatedBindingImpl(DataBindingComponent _component, View _root) {
        this(_component, _root, mapBindings(_component, _root, 19, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"ConstantConditions", "ObsoleteExternalizable"})
    private ItemListingDeprecatedBindingImpl(DataBindingComponent _component, View _root,
                                             Object[] _bindings) {
        // Slot numbers are fixed by the layout: for example, slot 4 is code, 1 is the featured
        // image and 13 is location, while 14 to 18 go to the guidelines and labels listed in
        // sViewsWithIds.
        super(_component, _root, 0, (TextView) _bindings[4], (Guideline) _bindings[14],
                (Guideline) _bindings[15], (TextView) _bindings[18], (TextView) _bindings[16],
                (TextView) _bindings[17], (TextView) _bindings[2], (ImageView) _bindings[1],
                (TextView) _bindings[8], (RatingBar) _bindings[7], (TextView) _bindings[9],
                (CircleImageView) _bindings[5], (TextView) _bindings[6], (TextView) _bindings[13],
                (TextView) _bindings[3], (ColorView) _bindings[12], (TextView) _bindings[10],
                (TextView) _bindings[11]);
        // Clearing the tags drops the binding markers that mapBindings used to find each view.
        this.code.setTag(null);
        this.listingFeatured.setTag(null);
        this.listingFeaturedImage.setTag(null);
        this.listingNumRatings.setTag(null);
        this.listingRatingBar.setTag(null);
        this.listingTrusted.setTag(null);
        this.listingUserImage.setTag(null);
        this.listingUserName.setTag(null);
        this.location.setTag(null);
        this.mCardView = (MaterialCardView) _bindings[0];
        this.mCardView.setTag(null);
        this.price.setTag(null);
        this.valueColorView.setTag(null);
        this.valueCondition.setTag(null);
        this.valueStorage.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is left, including the 0x2 that invalidateAll sets
        // at construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressWarnings("RedundantIfStatement") @Nullable Object variable) {
        // Only variable id 57 is accepted, the same id that notifyPropertyChanged reports in
        // setListing; any other id returns false.
        if (57 == variableId) {
            setListing((ListingDeprecated) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListing(@Nullable ListingDeprecated listing) {
        mListing = listing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListingDeprecated listing = mListing;
        String priceString = null;
        String codeString = null;
        boolean trusted = false;
        String userImage = null;
        String userName = null;
        String locationString = null;
        int trustedVisibility = 0;
        String numRatings = null;
        int ratingSales = 0;
        float ratingStars = 0;
        int ratingVisibility = 0;
        String storage = null;
        String condition = null;
        int primoVisibility = 0;
        String colorHex = null;
        boolean isPairPrime = false;

        // Mask 0x3 covers both the listing bit and full invalidation, so every value below is
        // recomputed together whichever one fired.
        if ((dirtyFlags & 0x3L) != 0) {
            User seller = null;
            int priceInt = 0;
            String codeTemp = null;
            String locationTemp = null;
            Ratings ratings = null;
            // With a null listing these all stay null, 0 or false, and the seller and ratings
            // lookups below are skipped as well.
            if (listing != null) {
                // read listing.seller
                seller = listing.getSeller();
                // read listing.condition
                condition = listing.getCondition();
                // read listing.featured
                isPairPrime = listing.isFeatured();
                // read listing.storage
                storage = listing.getStorage();
                // read listing.price
                priceInt = listing.getPrice();
                // read listing.code
                codeTemp = listing.getCode();
                // read listing.colorHex
                colorHex = listing.getColorHex();
                // read listing.location
                locationTemp = listing.getLocation();
            }
            // Formatting happens even when the listing is null, so the price still shows the
            // dollar_sign format applied to 0.
            priceString = this.price.getResources().getString(R.string.dollar_sign, priceInt);
            codeString = this.code.getResources().getString(R.string.listing_code, codeTemp);
            locationString = this.location.getResources().getString(R.string.listing_location,
                    locationTemp);
            // Bit 0x4 marks the not-featured branch, which is the only case in which primo is read
            // from the listing further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPairPrime) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            if (seller != null) {
                trusted = seller.getTrusted();
                ratings = seller.getRatings();
                // A seller without an image gives a null URL, which is still passed to
                // loadCroppedImage.
                userImage = (seller.getImage() != null ? seller.getImage().getUrl() : null);
                userName = seller.getDisplayName();
            }
            if (ratings != null) {
                ratingStars = ratings.getGalraroRating();
                ratingSales = ratings.getGalraroCount();
            }
            // With no ratings the count stays 0, so the text is "(0)"; a count of 12 gives "(12)".
            numRatings = "(" + Integer.toString(ratingSales) + ")";
            if ((dirtyFlags & 0x3L) != 0) {
                if (trusted) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // ratingVisibility follows the featured flag and is applied to the listingFeatured
            // view; the rating bar's value is set regardless.
            if (isPairPrime) {
                ratingVisibility = View.VISIBLE;
            } else {
                ratingVisibility = View.GONE;
            }
            if (trusted) {
                trustedVisibility = View.VISIBLE;
            } else {
                trustedVisibility = View.GONE;
            }
        }
        boolean primo = false;
        // primo is read only when the listing is not featured; a featured listing skips the read
        // and is forced to primo below.
        if ((dirtyFlags & 0x4L) != 0) {
            if (listing != null) {
                // read listing.primo
                primo = listing.isPrimo();
            }
        }
        // In effect the featured image shows when the listing is featured or primo. For example,
        // featured false and primo true sets 0x4, the read returns true, and the image becomes
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isPairPrime) {
                primo = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (primo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (primo) {
                primoVisibility = View.VISIBLE;
            } else {
                primoVisibility = View.GONE;
            }
        }
        // Views are written only after a change or invalidation; a pass with neither bit set
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.code, codeString);
            this.listingFeatured.setVisibility(ratingVisibility);
            this.listingFeaturedImage.setVisibility(primoVisibility);
            TextViewBindingAdapter.setText(this.listingNumRatings, numRatings);
            RatingBarBindingAdapter.setRating(this.listingRatingBar, ratingStars);
            this.listingTrusted.setVisibility(trustedVisibility);
            BindingUtils.loadCroppedImage(this.listingUserImage, userImage);
            TextViewBindingAdapter.setText(this.listingUserName, userName);
            TextViewBindingAdapter.setText(this.location, locationString);
            TextViewBindingAdapter.setText(this.price, priceString);
            this.valueColorView.setColor(colorHex);
            TextViewBindingAdapter.setText(this.valueCondition, condition);
            TextViewBindingAdapter.setText(this.valueStorage, storage);
        }
    }
}
