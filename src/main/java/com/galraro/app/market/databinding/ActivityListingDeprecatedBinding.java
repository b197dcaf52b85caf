/*
 * Holds final references to the views of a listing screen, plus four bindable values: a
 * pass-through listener, a listing, a purchase and a button-clicked flag. A subclass passes the
 * views to the constructor and implements the abstract setters that accept those values. The
 * listing and purchase are read back through getters that return the stored fields. The flag has
 * only a setter.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galraro.app.market.listing.ListingViewPager;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.app.market.view.ColorView;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.model.PurchasedListing;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class ActivityListingDeprecatedBinding extends ViewDataBinding {
  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numRatings;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView shipLocation;

  @NonNull
  public final TextView tagApproved;

  @NonNull
  public final TextView tagFeatured;

  @NonNull
  public final TextView tagTrusted;

  @NonNull
  public final TextView tagVerified;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueColor;

  @NonNull
  public final ColorView valueColorView;

  @NonNull
  public final TextView valueCondition;

  @NonNull
  public final TextView valueStorage;

  @NonNull
  public final ListingViewPager viewPager;

  @Bindable
  protected PassThroughListener mListener;

  @Bindable
  protected ListingDeprecated mListing;

  @Bindable
  protected PurchasedListing mPurchase;

  /**
   * A primitive, so it reads false until a subclass assigns it, unlike the object fields above,
   * which start as null.
   */
  @Bindable
  protected boolean mButtonClicked;

  protected ActivityListingDeprecatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buy, ConstraintLayout container, View dividerLight, ImageView imageView,
      TextView includesSubtitle, TextView includesTitle, TextView listedDate, TextView listingStatus,
      TextView myListing, TextView name, TextView numRatings, TextView price,
      ProfileImageView profileImage, RatingBar ratingBar, TextView shipLocation, TabLayout tabs,
      TextView tagApproved, TextView tagFeatured, TextView tagTrusted, TextView tagVerified,
      Toolbar toolbar, TextView valueColor, ColorView valueColorView, TextView valueCondition,
      TextView valueStorage, ListingViewPager viewPager) {
    // The base class gets the binding component, the root view and the count of locally observed
    // fields before any view field is assigned. Final fields must be assigned exactly once, so all
    // of them are set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.imageView = imageView;
    this.name = name;
    this.numRatings = numRatings;
    this.price = price;
    this.profileImage = profileImage;
    this.ratingBar = ratingBar;
    this.shipLocation = shipLocation;
    this.tagApproved = tagApproved;
    this.tagFeatured = tagFeatured;
    this.tagTrusted = tagTrusted;
    this.tagVerified = tagVerified;
    this.toolbar = toolbar;
    this.valueColor = valueColor;
    this.valueColorView = valueColorView;
    this.valueCondition = valueCondition;
    this.valueStorage = valueStorage;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null, so a subclass must handle a screen with no listener attached.
   */
  public abstract void setListener(@Nullable PassThroughListener listener);

  public abstract void setListing(@Nullable ListingDeprecated listing);

  public abstract void setPurchase(@Nullable PurchasedListing purchase);

  /**
   * Returns mPurchase as stored, with no fallback, so callers see null until the field is
   * assigned.
   */
  @Nullable
  public PurchasedListing getPurchase() {
    return mPurchase;
  }

  @Nullable
  public ListingDeprecated getListing() {
    return mListing;
  }

  /**
   * Unlike the listing and purchase, the flag has no public getter.
   */
  public abstract void setButtonClicked(boolean buttonClicked);
}
