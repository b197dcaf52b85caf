/*
 * Binds one Listing into a product-style row. Alongside the seller, rating, location, condition,
 * featured star, square image and rounded price, it shows the product name and a carrier line
 * built from the variant attributes. setListing and invalidateAll mark mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the lock, copies the listing's
 * values into locals and writes every view. Either bit causes the same full rebind. A null
 * listing, seller or ratings object yields empty texts, a hidden star, rating 0 and count "0".
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ionspin.kotlin.bignum.decimal.RoundingMode;
import com.galraro.app.market.R;

public class ItemListingShowProductBindingImpl extends ItemListingShowProductBinding  {

    /**
     * No included layouts are declared for this row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the barrier is located by id, and it goes to slot 12 of the 13-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 13 slots from the inflated root before the private constructor casts and
     * hands them on.
     */
    public ItemListingShowProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemListingShowProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order: slot 10 becomes carrier, slot
        // 9 condition, slot 4 product, and so on. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RatingBar) bindings[7]
            , (com.galraro.app.market.user.ProfileImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the mapping tags from every bound view once its slot has been resolved.
        this.carrier.setTag(null);
        this.condition.setTag(null);
        this.featuredStar.setTag(null);
        this.listingFeaturedImage.setTag(null);
        this.listingNumRatings.setTag(null);
        this.listingRatingBar.setTag(null);
        this.listingUserImage.setTag(null);
        this.listingUserName.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.product.setTag(null);
        // The binding is recorded on the root, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x2; since executeBindings masks with 0x3, the effect is a
     * complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit in mDirtyFlags is set; it becomes false once executeBindings has cleared
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 64 is handled, and it is routed to setListing; every other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listing, ORs in 0x1 under the lock, notifies observers of id 64 and asks for a
     * rebind. Null is allowed and produces the default row.
     */
    public void setListing(com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are swapped out under the lock, so a change made while this method runs stays
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galraro.sdk.model.Listing listing = mListing;

            // These initial values are what a view shows when its source object is missing.
            java.lang.String listingFeaturedImageUrl = null;
            java.util.List<com.galraro.sdk.model.Property> listingVariantAttributes = null;
            java.lang.String sellerProfileImage = null;
            com.galraro.sdk.model.Image listingFeaturedImage = null;
            java.lang.String listingShipLocation = null;
            com.galraro.sdk.model.DeprecatedUser sellerSeller = null;
            com.galraro.sdk.model.Ratings sellerRatings = null;
            boolean sellerTrusted = false;
            // Holds View.VISIBLE or View.GONE for the featured star, chosen from the featured
            // flag.
            int featuredStarAndroidVisibilityFeaturedGone = 0;
            java.lang.String sellerDisplayName = null;
            com.ionspin.kotlin.bignum.decimal.BigDecimal listingTotalPriceRounded = null;
            com.ionspin.kotlin.bignum.decimal.BigDecimal listingTotalPrice = null;
            boolean listingFeatured = false;
            // Holds one dimension used as both width and height of the featured image: the
            // featured variant when the listing is featured, the plain one otherwise.
            float listingFeaturedImageDimenListingFeaturedImageFloat = 0f;
            java.lang.String listingConditionName = null;
            // Stays 0 without a seller or ratings, so the count text reads "0".
            int sellerRatingsGalraroCount = 0;
            float sellerRatingsGalraroRating = 0;
            java.lang.String integerToString = null;
            // Price text: the total is rounded half toward ceiling to a whole number (7.5 becomes
            // 8, 7.4 becomes 7), and that long is the format argument of dollar_sign. A missing
            // total gives 0.
            java.lang.String listingTotalPriceRoundToDigitPositionAfterDecimalPointLongZeroRoundingModeROUND_HALF_CEILINGToPlainString = null;
            // Product name for the product text; it stays null when the listing is null.
            java.lang.String listingProductName = null;


        // Enters on either the listing bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // read listing.variantAttributes
            listingVariantAttributes = null;
            // read listing.featuredImage
            listingFeaturedImage = null;
            // read listing.shipLocation
            listingShipLocation = null;
            // read listing.seller
            sellerSeller = null;
            // read listing.totalPrice
            listingTotalPrice = null;
            // read listing.featured
            listingFeatured = false;
            // read listing.productName
            listingProductName = null;
            // read listing.conditionName
            listingConditionName = null;

            // Each getter is read once into a local; when listing is null, all of them keep their
            // reset defaults.
            if (listing != null) {
                // read listing.variantAttributes
                listingVariantAttributes = listing.getVariantAttributes();
                // read listing.featuredImage
                listingFeaturedImage = listing.getFeaturedImage();
                // read listing.shipLocation
                listingShipLocation = listing.getShipLocation();
                // read listing.seller
                sellerSeller = listing.getSeller();
                // read listing.totalPrice
                listingTotalPrice = listing.getTotalPrice();
                // read listing.featured
                listingFeatured = listing.getFeatured();
                // read listing.productName
                listingProductName = listing.getProductName();
                // read listing.conditionName
                listingConditionName = listing.getConditionName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (listingFeatured) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }


            // read listing.featuredImage.url
            listingFeaturedImageUrl = (listingFeaturedImage != null) ? listingFeaturedImage.getUrl() : null;
            // read listing.seller.profileImage
            sellerProfileImage = (sellerSeller != null) ? sellerSeller.getProfileImage() : null;
            // read listing.seller.displayName
            sellerDisplayName = (sellerSeller != null) ? sellerSeller.getDisplayName() : null;
            // read listing.seller.trusted
            sellerTrusted = (sellerSeller != null) ? sellerSeller.getTrusted() : false;
            // read listing.seller.ratings
            sellerRatings = (sellerSeller != null) ? sellerSeller.getRatings() : null;
            // read listing.totalPrice.roundToDigitPositionAfterDecimalPoint(0, ROUND_HALF_CEILING)
            listingTotalPriceRounded = (listingTotalPrice != null) ? listingTotalPrice.roundToDigitPositionAfterDecimalPoint(0L, RoundingMode.ROUND_HALF_CEILING) : null;
            // read featured ? @dimen/listing_featured_image_featured : @dimen/listing_featured_image
            listingFeaturedImageDimenListingFeaturedImageFloat = listingFeatured ? this.listingFeaturedImage.getResources().getDimension(R.dimen.listing_featured_image_featured) : this.listingFeaturedImage.getResources().getDimension(R.dimen.listing_featured_image);
            // read listing.featured ? View.VISIBLE : View.GONE
            featuredStarAndroidVisibilityFeaturedGone = (listingFeatured) ? View.VISIBLE : View.GONE;
            // read listing.seller.ratings.galraroCount
            sellerRatingsGalraroCount = (sellerRatings != null) ? sellerRatings.getGalraroCount() : 0;
            // read listing.seller.ratings.galraroRating
            sellerRatingsGalraroRating = (sellerRatings != null) ? sellerRatings.getGalraroRating() : 0;
            // read Integer.toString(listing.seller.ratings.galraroCount)
            integerToString = java.lang.Integer.toString(sellerRatingsGalraroCount);
            // read @string/dollar_sign with the rounded total price
            listingTotalPriceRoundToDigitPositionAfterDecimalPointLongZeroRoundingModeROUND_HALF_CEILINGToPlainString = this.price.getResources().getString(R.string.dollar_sign, java.lang.Long.valueOf((listingTotalPriceRounded != null) ? listingTotalPriceRounded.longValue(true) : 0L));
        }
        // All views are updated together from the locals, after every value has been computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The carrier view is filled by BindingUtils.setCarrierVariant from the
            // variant-attribute list, which is null when there is no listing.
            com.galraro.app.market.util.BindingUtils.setCarrierVariant(this.carrier, listingVariantAttributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.condition, listingConditionName);
            this.featuredStar.setVisibility(featuredStarAndroidVisibilityFeaturedGone);
            com.galraro.app.market.util.BindingUtils.setLayoutWidth(this.listingFeaturedImage, listingFeaturedImageDimenListingFeaturedImageFloat);
            com.galraro.app.market.util.BindingUtils.setLayoutHeight(this.listingFeaturedImage, listingFeaturedImageDimenListingFeaturedImageFloat);
            // The image URL may be null; the dp4 dimension is the last argument passed to
            // loadRoundedCornerImage.
            com.galraro.app.market.util.BindingUtils.loadRoundedCornerImage(this.listingFeaturedImage, listingFeaturedImageUrl, this.listingFeaturedImage.getResources().getDimension(R.dimen.dp4));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingNumRatings, integerToString);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.listingRatingBar, sellerRatingsGalraroRating);
            // The seller's photo URL and trusted flag go to ProfileImageView, and are null and
            // false when there is no seller.
            this.listingUserImage.setImageUrl(sellerProfileImage);
            this.listingUserImage.setTrusted(sellerTrusted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingUserName, sellerDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, listingShipLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, listingTotalPriceRoundToDigitPositionAfterDecimalPointLongZeroRoundingModeROUND_HALF_CEILINGToPlainString);
            // product receives listing.getProductName(), or null when there is no listing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.product, listingProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): null
    flag mapping end*/
}
