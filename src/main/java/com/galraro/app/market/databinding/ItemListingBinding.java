/*
 * Holds the twelve views of a listing item and the Listing the layout binds to. The views include
 * the featured image and star, rating bar and count, profile image, user name, location, price and
 * condition labels. A subclass maps the views and passes them to the constructor. The fields are
 * final, so they stay fixed for the life of the binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.user.ProfileImageView;
import com.galraro.sdk.model.Listing;

public abstract class ItemListingBinding extends ViewDataBinding {

    // views
    public final Barrier barrier;
    public final TextView condition;
    public final ImageView featuredStar;
    public final ImageView listingFeaturedImage;
    public final TextView listingNumRatings;
    public final RatingBar listingRatingBar;
    public final ProfileImageView listingUserImage;
    public final TextView listingUserName;
    public final TextView location;
    public final TextView price;
    public final TextView valueCondition;
    public final TextView valueCondition2;

    // variables
    protected Listing mListing;

    /**
     * The parameter order must match the subclass call. Several neighbouring parameters share the
     * TextView type, so a swap would attach the wrong view without any cast failure.
     */
    protected ItemListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , TextView condition
        , ImageView featuredStar
        , ImageView listingFeaturedImage
        , TextView listingNumRatings
        , RatingBar listingRatingBar
        , ProfileImageView listingUserImage
        , TextView listingUserName
        , TextView location
        , TextView price
        , TextView valueCondition
        , TextView valueCondition2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.condition = condition;
        this.featuredStar = featuredStar;
        this.listingFeaturedImage = listingFeaturedImage;
        this.listingNumRatings = listingNumRatings;
        this.listingRatingBar = listingRatingBar;
        this.listingUserImage = listingUserImage;
        this.listingUserName = listingUserName;
        this.location = location;
        this.price = price;
        this.valueCondition = valueCondition;
        this.valueCondition2 = valueCondition2;
    }
}
