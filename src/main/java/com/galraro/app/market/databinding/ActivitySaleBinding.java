/*
 * Declares the binding for a sale screen. As public fields it holds the buttons, text fields, list
 * views, scroll view and click targets that screen code reads directly. It also stores four bound
 * values: a purchase, a nullable buyer flag, a click listener and a hide flag. Only the purchase
 * has a getter, and every setter is abstract, so storing a value and applying it to the views
 * happen in a subclass. The constructor only copies views into fields and sets up the base
 * binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView;
import com.galraro.app.market.sale.SaleItemRecyclerView;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.app.market.user.RatingsView;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Purchase;

public abstract class ActivitySaleBinding extends ViewDataBinding {
  /**
   * Of the five action buttons, only actionNext is typed as a plain Button, so MaterialButton
   * methods are not available on it without a cast.
   */
  @NonNull
  public final MaterialButton actionAffirm;

  @NonNull
  public final MaterialButton actionComplete;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final MaterialButton actionNextStep;

  @NonNull
  public final MaterialButton actionShipped;

  @NonNull
  public final TextView addons;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView commentCount;

  /**
   * Typed as a plain View rather than a widget class, so only View methods such as
   * setOnClickListener are available on it without a cast.
   */
  @NonNull
  public final View commentGroupClick;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fee;

  /**
   * Holds the thumbnail list for the sale's images. Like saleItems, profileImage, sellerRating and
   * scrollView, it is a custom view type from this app rather than a stock widget.
   */
  @NonNull
  public final ListingThumbnailRecyclerView imageThumbnails;

  @NonNull
  public final TextView labelAffirmed;

  @NonNull
  public final TextView labelNextStep;

  @NonNull
  public final TextView labelShipComment;

  @NonNull
  public final TextView labelShipDate;

  @NonNull
  public final TextView labelShipSender;

  @NonNull
  public final TextView labelSoldBy;

  @NonNull
  public final TextView labelTracking;

  @NonNull
  public final TextView labelUploadPictures;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView notShipped;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final SaleItemRecyclerView saleItems;

  @NonNull
  public final ScrollAwareScrollView scrollView;

  @NonNull
  public final TextView seller;

  @NonNull
  public final TextView sellerLocation;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final RatingsView sellerRating;

  @NonNull
  public final TextView shipComment;

  @NonNull
  public final TextView shipDate;

  @NonNull
  public final TextView shipSender;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tracking;

  @NonNull
  public final View userGroupClick;

  /**
   * The bound purchase, the only bound value with a getter here. It is null until setSale is
   * called.
   */
  @Bindable
  protected Purchase mSale;

  /**
   * A boxed Boolean, so besides true and false a null buyer value is possible, and setBuyer
   * accepts it.
   */
  @Bindable
  protected Boolean mBuyer;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A primitive flag, so unlike mBuyer it defaults to false and can never be null.
   */
  @Bindable
  protected boolean mHideNextStep;

  /**
   * Views must be passed in exactly this parameter order. Runs of same-typed arguments, such as
   * the many TextView parameters, would still compile if swapped but would wire the wrong view to
   * a field.
   */
  protected ActivitySaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionAffirm, ConstraintLayout actionGroup,
      MaterialButton actionComplete, Button actionNext, MaterialButton actionNextStep,
      MaterialButton actionShipped, TextView addons, TextView address, TextView code,
      Barrier codeAmberLabelBarrier, TextView commentCount, View commentGroupClick, Space commentGroupLabelSpace,
      TextView date, View detailSpacerTop, TextView fee, ImageView imageDisclosure,
      ListingThumbnailRecyclerView imageThumbnails, TextView imagesEmptyText,
      TextView labelAffirmed, TextView labelCode, TextView labelDate, TextView labelFee,
      TextView labelImages, TextView labelNotShipped,
      TextView labelNextStep, TextView labelQuantity, TextView labelShipComment,
      TextView labelShipDate, TextView labelShipSender, TextView labelShipping, TextView labelSold,
      TextView labelSoldAt, TextView labelSoldBy,
      TextView labelStatus, TextView labelTax, TextView labelTotal,
      TextView labelTracking, TextView labelUploadPictures, TextView nextStep,
      TextView notShipped, ProfileImageView profileImage, SaleItemRecyclerView saleItems,
      ScrollAwareScrollView scrollView, TextView seller, TextView sellerLocation, TextView sellerName,
      RatingsView sellerRating, View shipCardGroup, TextView shipComment, TextView shipDate,
      TextView shipSender, TextView shipping, Barrier shippingBarrier, TextView status,
      TextView tax, TextView total, TextView tracking, Space userGroupLabelSpace,
      View userGroupClick) {
    // The base class is set up before any field is assigned. Each assignment then copies the
    // argument of the same name, so fields and parameters must be kept in step when views are
    // added or removed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAffirm = actionAffirm;
    this.actionComplete = actionComplete;
    this.actionNext = actionNext;
    this.actionNextStep = actionNextStep;
    this.actionShipped = actionShipped;
    this.addons = addons;
    this.address = address;
    this.code = code;
    this.commentCount = commentCount;
    this.commentGroupClick = commentGroupClick;
    this.date = date;
    this.fee = fee;
    this.imageThumbnails = imageThumbnails;
    this.labelAffirmed = labelAffirmed;
    this.labelNextStep = labelNextStep;
    this.labelShipComment = labelShipComment;
    this.labelShipDate = labelShipDate;
    this.labelShipSender = labelShipSender;
    this.labelSoldBy = labelSoldBy;
    this.labelTracking = labelTracking;
    this.labelUploadPictures = labelUploadPictures;
    this.nextStep = nextStep;
    this.notShipped = notShipped;
    this.profileImage = profileImage;
    this.saleItems = saleItems;
    this.scrollView = scrollView;
    this.seller = seller;
    this.sellerLocation = sellerLocation;
    this.sellerName = sellerName;
    this.sellerRating = sellerRating;
    this.shipComment = shipComment;
    this.shipDate = shipDate;
    this.shipSender = shipSender;
    this.shipping = shipping;
    this.status = status;
    this.tax = tax;
    this.total = total;
    this.tracking = tracking;
    this.userGroupClick = userGroupClick;
  }

  @Nullable
  public Purchase getSale() {
    return mSale;
  }

  /**
   * Declared abstract, so what these setters do to the views depends entirely on the subclass.
   */
  public abstract void setSale(@Nullable Purchase sale);

  public abstract void setBuyer(@Nullable Boolean buyer);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setHideNextStep(boolean hideNextStep);
}
