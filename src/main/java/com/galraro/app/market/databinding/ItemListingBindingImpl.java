/*
 * Binds one Listing into a marketplace list row: condition, ship location, seller name, profile
 * photo and trust mark, rating and rating count, a featured star, a square featured image and a
 * whole-number price. setListing and invalidateAll only set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads every
 * value from the listing into locals, then writes all views in one pass. Both bits fall under the
 * 0x3 mask, so either one causes the same full rebind. A null listing, seller or ratings object
 * leaves defaults: empty texts, a hidden star, rating 0 and count "0".
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ionspin.kotlin.bignum.decimal.RoundingMode;
import com.galraro.app.market.R;

public class ItemListingBindingImpl extends ItemListingBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that mapBindings locates by id: the barrier goes to slot 11 and value_condition2 to
     * slot 12 of the 13-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.value_condition2, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and fills a 13-element array of views, which the private
     * constructor then unpacks.
     */
    public ItemListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match those mapBindings filled. A local field count of 0
        // means no observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RatingBar) bindings[7]
            , (com.galraro.app.market.user.ProfileImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears each bound view's tag after mapping so the tags used to find the views are not
        // left on them.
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
        this.valueCondition.setTag(null);
        // setRootTag records this binding on the root view, then invalidateAll schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with flag 1 (0x2) instead of OR-ing it in; executeBindings treats
     * 0x1 and 0x2 alike, so the result is one full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Right after construction this is 0x2, and it
     * returns false only after executeBindings has reset the field to 0.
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
     * Accepts only variable id 64 and casts the value to Listing. Any other id returns false and
     * changes nothing; a value of another type for id 64 throws ClassCastException at the cast.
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
     * Stores the listing, sets flag 0 (0x1) under the lock, notifies observers of id 64 and
     * requests a rebind. The views change only when executeBindings runs; null is accepted and
     * binds the empty defaults.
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
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared in one locked step. A setListing call that arrives
        // during the bind sets a fresh bit and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galraro.sdk.model.Listing listing = mListing;

            // These defaults are what the views receive whenever the listing or one of its nested
            // objects is null.
            java.lang.String listingFeaturedImageUrl = null;
            java.util.List<com.galraro.sdk.model.Property> listingVariantAttributes = null;
            java.lang.String sellerProfileImage = null;
            com.galraro.sdk.model.Image listingFeaturedImage = null;
            java.lang.String listingShipLocation = null;
            com.galraro.sdk.model.DeprecatedUser sellerSeller = null;
            com.galraro.sdk.model.Ratings sellerRatings = null;
            boolean sellerTrusted = false;
            // View.VISIBLE for a featured listing and View.GONE otherwise, so on a plain row the
            // star takes no space.
            int featuredStarAndroidVisibilityFeaturedGone = 0;
            java.lang.String sellerDisplayName = null;
            com.ionspin.kotlin.bignum.decimal.BigDecimal listingTotalPriceRounded = null;
            com.ionspin.kotlin.bignum.decimal.BigDecimal listingTotalPrice = null;
            boolean listingFeatured = false;
            // Side length of the featured image: the listing_featured_image_featured dimension
            // when the listing is featured, else listing_featured_image. It is used for both width
            // and height, so the image stays square.
            float listingFeaturedImageDimenListingFeaturedImageFloat = 0f;
            java.lang.String listingConditionName = null;
            // Falls back to 0 when the seller or its ratings are null, so the count text reads "0"
            // rather than staying empty.
            int sellerRatingsGalraroCount = 0;
            float sellerRatingsGalraroRating = 0;
            java.lang.String integerToString = null;
            // The formatted price. The total is rounded to 0 decimal places with
            // ROUND_HALF_CEILING (12.50 becomes 13, 12.49 becomes 12), converted to a long and
            // passed as the single format argument of the dollar_sign string. A null total formats
            // 0.
            java.lang.String listingTotalPriceRoundToDigitPositionAfterDecimalPointLongZeroRoundingModeROUND_HALF_CEILINGToPlainString = null;


        // Runs when the listing changed (0x1) or everything was invalidated (0x2).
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
            // read listing.conditionName
            listingConditionName = null;

            // Each getter is called once and its result kept in a local; when the listing is null,
            // every local keeps the default it was just reset to.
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
        // Every view is written from the locals computed above, so no view sees a half-read
        // listing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.condition, listingConditionName);
            this.featuredStar.setVisibility(featuredStarAndroidVisibilityFeaturedGone);
            com.galraro.app.market.util.BindingUtils.setLayoutWidth(this.listingFeaturedImage, listingFeaturedImageDimenListingFeaturedImageFloat);
            com.galraro.app.market.util.BindingUtils.setLayoutHeight(this.listingFeaturedImage, listingFeaturedImageDimenListingFeaturedImageFloat);
            // The URL is null when the listing or its featured image is null; the dp4 dimension is
            // passed as the last argument of loadRoundedCornerImage.
            com.galraro.app.market.util.BindingUtils.loadRoundedCornerImage(this.listingFeaturedImage, listingFeaturedImageUrl, this.listingFeaturedImage.getResources().getDimension(R.dimen.dp4));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingNumRatings, integerToString);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.listingRatingBar, sellerRatingsGalraroRating);
            // ProfileImageView receives the photo URL and the trusted flag; without a seller these
            // are null and false.
            this.listingUserImage.setImageUrl(sellerProfileImage);
            this.listingUserImage.setTrusted(sellerTrusted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingUserName, sellerDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, listingShipLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, listingTotalPriceRoundToDigitPositionAfterDecimalPointLongZeroRoundingModeROUND_HALF_CEILINGToPlainString);
            // The whole variant-attribute list goes to BindingUtils.setVariants, which fills the
            // valueCondition view; a null listing passes null.
            com.galraro.app.market.util.BindingUtils.setVariants(this.valueCondition, listingVariantAttributes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listing
        flag 1 (0x2L): null
    flag mapping end*/
}
