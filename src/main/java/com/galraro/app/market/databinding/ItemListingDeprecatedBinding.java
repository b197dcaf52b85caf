/*
 * Exposes as public non-null fields the listing card's views that receive bound values, plus the
 * ListingDeprecated variable they are filled from. The constructor receives every view the layout
 * maps, including two guidelines and three label views, but keeps only the thirteen that get bound
 * values.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.user.CircleImageView;
import com.galraro.app.market.view.ColorView;
import com.galraro.sdk.model.ListingDeprecated;

@SuppressWarnings("unused")
public abstract class ItemListingDeprecatedBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings; when it is null, every listing-derived value there
     * falls back to null, 0 or false.
     */
    protected ListingDeprecated mListing;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView listingFeatured;
    @NonNull
    public final ImageView listingFeaturedImage;
    @NonNull
    public final TextView listingNumRatings;
    @NonNull
    public final RatingBar listingRatingBar;
    @NonNull
    public final TextView listingTrusted;
    @NonNull
    public final CircleImageView listingUserImage;
    @NonNull
    public final TextView listingUserName;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView price;
    @NonNull
    public final ColorView valueColorView;
    @NonNull
    public final TextView valueCondition;
    @NonNull
    public final TextView valueStorage;

    /**
     * The parameter order is fixed by the subclass, which casts each slot of its binding array
     * into the matching position.
     */
    protected ItemListingDeprecatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           @NonNull TextView code, @NonNull Guideline guideline,
                                           @NonNull Guideline horizontalGuideline,
                                           @NonNull TextView labelColor,
                                           @NonNull TextView labelCondition,
                                           @NonNull TextView labelStorage,
                                           @NonNull TextView listingFeatured,
                                           @NonNull ImageView listingFeaturedImage,
                                           @NonNull TextView listingNumRatings,
                                           @NonNull RatingBar listingRatingBar,
                                           @NonNull TextView listingTrusted,
                                           @NonNull CircleImageView listingUserImage,
                                           @NonNull TextView listingUserName,
                                           @NonNull TextView location, @NonNull TextView price,
                                           @NonNull ColorView valueColorView,
                                           @NonNull TextView valueCondition,
                                           @NonNull TextView valueStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.listingFeatured = listingFeatured;
        this.listingFeaturedImage = listingFeaturedImage;
        this.listingNumRatings = listingNumRatings;
        this.listingRatingBar = listingRatingBar;
        this.listingTrusted = listingTrusted;
        this.listingUserImage = listingUserImage;
        this.listingUserName = listingUserName;
        this.location = location;
        this.price = price;
        this.valueColorView = valueColorView;
        this.valueCondition = valueCondition;
        this.valueStorage = valueStorage;
    }

}
