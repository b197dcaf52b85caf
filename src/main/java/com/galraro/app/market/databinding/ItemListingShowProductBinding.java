/*
 * Holds the views of the product-style listing row and the Listing bound to it. Subclasses do the
 * actual binding; the constructor only stores the views it is given.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListingShowProductBinding extends ViewDataBinding {
    /**
     * Barrier from the layout; no value is ever bound to it.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final android.widget.TextView carrier;
    public final android.widget.TextView condition;
    public final android.widget.ImageView featuredStar;
    public final android.widget.ImageView listingFeaturedImage;
    public final android.widget.TextView listingNumRatings;
    public final android.widget.RatingBar listingRatingBar;
    public final com.galraro.app.market.user.ProfileImageView listingUserImage;
    public final android.widget.TextView listingUserName;
    public final android.widget.TextView location;
    public final android.widget.TextView price;
    public final android.widget.TextView product;
    /**
     * The Listing last passed to the subclass's setListing. It may be null, and it is read once
     * per bind.
     */
    protected com.galraro.sdk.model.Listing mListing;

    /**
     * The views arrive already cast, in the order the subclass takes them from its bindings array;
     * the local field count goes straight to ViewDataBinding.
     */
    protected ItemListingShowProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView carrier
        , android.widget.TextView condition
        , android.widget.ImageView featuredStar
        , android.widget.ImageView listingFeaturedImage
        , android.widget.TextView listingNumRatings
        , android.widget.RatingBar listingRatingBar
        , com.galraro.app.market.user.ProfileImageView listingUserImage
        , android.widget.TextView listingUserName
        , android.widget.TextView location
        , android.widget.TextView price
        , android.widget.TextView product
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.carrier = carrier;
        this.condition = condition;
        this.featuredStar = featuredStar;
        this.listingFeaturedImage = listingFeaturedImage;
        this.listingNumRatings = listingNumRatings;
        this.listingRatingBar = listingRatingBar;
        this.listingUserImage = listingUserImage;
        this.listingUserName = listingUserName;
        this.location = location;
        this.price = price;
        this.product = product;
    }
}
