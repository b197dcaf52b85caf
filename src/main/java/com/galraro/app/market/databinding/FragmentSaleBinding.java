/*
 * Declares the binding for the fragment_sale layout. It has one public final field per exposed
 * view, plus four bindable variables: a hide-next-step flag, the Purchase being shown, a click
 * listener and a nullable buyer flag. The static inflate methods hand R.layout.fragment_sale to
 * ViewDataBinding.inflateInternal, which builds the concrete binding and runs the protected
 * constructor to fill every view field once. The variable setters are abstract, so the concrete
 * subclass decides how a new value is stored and when views refresh; only the sale has a getter
 * here.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galraro.app.market.R;
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView;
import com.galraro.app.market.sale.SaleItemRecyclerView;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.app.market.user.RatingsView;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Purchase;

public abstract class FragmentSaleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * The three action fields are MaterialButton, while commentNagger below is typed as a plain
   * Button, so Material-specific calls only work on these three.
   */
  @NonNull
  public final MaterialButton actionComplete;

  @NonNull
  public final MaterialButton actionNextStep;

  @NonNull
  public final MaterialButton actionShipped;

  @NonNull
  public final TextView addons;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView askPrice;

  @NonNull
  public final TextView askPriceLabel;

  @NonNull
  public final TextView code;

  /**
   * A ConstraintLayout Barrier is a layout helper whose position follows the views it references;
   * shippingBarrier is the other one in this binding.
   */
  @NonNull
  public final Barrier commentBarrier;

  @NonNull
  public final TextView commentCount;

  /**
   * Typed only as View, so code using this field can set listeners, visibility or layout params
   * but nothing widget-specific; userGroupClick, shadow and the divider fields are the same.
   */
  @NonNull
  public final View commentGroupClick;

  @NonNull
  public final Button commentNagger;

  /**
   * Space views take room in the layout without drawing anything; sellerPriceBreakdownOutlineSpace
   * and userBottomSpace are also of this type.
   */
  @NonNull
  public final Space commentSpace;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final TextView feeBuyer;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ListingThumbnailRecyclerView imageThumbnails;

  @NonNull
  public final TextView labelAddons;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelComment;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDetails;

  @NonNull
  public final TextView labelFeeBuyer;

  @NonNull
  public final TextView labelLocalHeader;

  @NonNull
  public final TextView labelNextStep;

  @NonNull
  public final TextView labelSeller;

  @NonNull
  public final TextView labelShipComment;

  @NonNull
  public final TextView labelShipDate;

  @NonNull
  public final TextView labelShipSender;

  @NonNull
  public final TextView labelShipping;

  @NonNull
  public final TextView labelShippingAddress;

  @NonNull
  public final TextView labelShippingHeader;

  @NonNull
  public final TextView labelSoldBy;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelTracking;

  @NonNull
  public final TextView labelUploadPictures;

  @NonNull
  public final TextView localAddress;

  @NonNull
  public final ImageView localInfo;

  @NonNull
  public final TextView localInstructions;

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
  public final TextView sellerEqualsLabel;

  @NonNull
  public final TextView sellerFee;

  @NonNull
  public final TextView sellerFeeLabel;

  @NonNull
  public final TextView sellerLocation;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerOperationLabel;

  @NonNull
  public final View sellerPriceBreakdownOutline;

  @NonNull
  public final Space sellerPriceBreakdownOutlineSpace;

  @NonNull
  public final TextView sellerPriceBreakdownPaypalDisclaimer;

  @NonNull
  public final RatingsView sellerRating;

  @NonNull
  public final TextView sellerTotal;

  @NonNull
  public final TextView sellerTotalLabel;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView shipComment;

  @NonNull
  public final TextView shipDate;

  @NonNull
  public final TextView shipSender;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final Barrier shippingBarrier;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tax;

  /**
   * Typed as the AppCompat Toolbar, whereas FragmentProductsSubscribedBinding declares a
   * MaterialToolbar, so Material-specific toolbar calls are not reachable through this field
   * without a cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tracking;

  @NonNull
  public final Space userBottomSpace;

  @NonNull
  public final View userGroupClick;

  @Bindable
  protected boolean mHideNextStep;

  /**
   * The Purchase the layout binds against; it is null until setSale stores one, and getSale
   * returns whatever was last stored.
   */
  @Bindable
  protected Purchase mSale;

  /**
   * Holds the listener stored through the abstract setClickListener; this class declares no getter
   * for it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A boxed Boolean, so unlike mHideNextStep it has three states: null before any call or after a
   * null is set, plus true and false. Any reader must treat null separately from false.
   */
  @Bindable
  protected Boolean mBuyer;

  /**
   * Called by the concrete binding with views already cast. Many parameters share the TextView
   * type, so a swapped argument would still compile yet bind the wrong view; the order must match
   * what the subclass passes.
   */
  protected FragmentSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, MaterialButton actionComplete, MaterialButton actionNextStep,
      MaterialButton actionShipped, TextView addons, TextView address, TextView askPrice,
      TextView askPriceLabel, TextView code, Barrier commentBarrier, TextView commentCount,
      View commentGroupClick, Button commentNagger, Space commentSpace, TextView date,
      View dividerDetails, View dividerHeader, TextView feeBuyer, ImageView imageComment,
      ListingThumbnailRecyclerView imageThumbnails, TextView labelAddons, TextView labelCode,
      TextView labelComment, TextView labelDate, TextView labelDetails, TextView labelFeeBuyer,
      TextView labelLocalHeader, TextView labelNextStep, TextView labelSeller,
      TextView labelShipComment, TextView labelShipDate, TextView labelShipSender,
      TextView labelShipping, TextView labelShippingAddress, TextView labelShippingHeader,
      TextView labelSoldBy, TextView labelStatus, TextView labelTax, TextView labelTotal,
      TextView labelTracking, TextView labelUploadPictures, TextView localAddress,
      ImageView localInfo, TextView localInstructions, TextView nextStep, TextView notShipped,
      ProfileImageView profileImage, SaleItemRecyclerView saleItems,
      ScrollAwareScrollView scrollView, TextView seller, TextView sellerEqualsLabel,
      TextView sellerFee, TextView sellerFeeLabel, TextView sellerLocation, TextView sellerName,
      TextView sellerOperationLabel, View sellerPriceBreakdownOutline,
      Space sellerPriceBreakdownOutlineSpace, TextView sellerPriceBreakdownPaypalDisclaimer,
      RatingsView sellerRating, TextView sellerTotal, TextView sellerTotalLabel, View shadow,
      TextView shipComment, TextView shipDate, TextView shipSender, TextView shipping,
      Barrier shippingBarrier, TextView status, TextView tax, Toolbar toolbar, TextView total,
      TextView tracking, Space userBottomSpace, View userGroupClick) {
    // _localFieldCount is forwarded unchanged, and ViewDataBinding sizes its tracking of
    // observable local fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionComplete = actionComplete;
    this.actionNextStep = actionNextStep;
    this.actionShipped = actionShipped;
    this.addons = addons;
    this.address = address;
    this.askPrice = askPrice;
    this.askPriceLabel = askPriceLabel;
    this.code = code;
    this.commentBarrier = commentBarrier;
    this.commentCount = commentCount;
    this.commentGroupClick = commentGroupClick;
    this.commentNagger = commentNagger;
    this.commentSpace = commentSpace;
    this.date = date;
    this.dividerDetails = dividerDetails;
    this.dividerHeader = dividerHeader;
    this.feeBuyer = feeBuyer;
    this.imageComment = imageComment;
    this.imageThumbnails = imageThumbnails;
    this.labelAddons = labelAddons;
    this.labelCode = labelCode;
    this.labelComment = labelComment;
    this.labelDate = labelDate;
    this.labelDetails = labelDetails;
    this.labelFeeBuyer = labelFeeBuyer;
    this.labelLocalHeader = labelLocalHeader;
    this.labelNextStep = labelNextStep;
    this.labelSeller = labelSeller;
    this.labelShipComment = labelShipComment;
    this.labelShipDate = labelShipDate;
    this.labelShipSender = labelShipSender;
    this.labelShipping = labelShipping;
    this.labelShippingAddress = labelShippingAddress;
    this.labelShippingHeader = labelShippingHeader;
    this.labelSoldBy = labelSoldBy;
    this.labelStatus = labelStatus;
    this.labelTax = labelTax;
    this.labelTotal = labelTotal;
    this.labelTracking = labelTracking;
    this.labelUploadPictures = labelUploadPictures;
    this.localAddress = localAddress;
    this.localInfo = localInfo;
    this.localInstructions = localInstructions;
    this.nextStep = nextStep;
    this.notShipped = notShipped;
    this.profileImage = profileImage;
    this.saleItems = saleItems;
    this.scrollView = scrollView;
    this.seller = seller;
    this.sellerEqualsLabel = sellerEqualsLabel;
    this.sellerFee = sellerFee;
    this.sellerFeeLabel = sellerFeeLabel;
    this.sellerLocation = sellerLocation;
    this.sellerName = sellerName;
    this.sellerOperationLabel = sellerOperationLabel;
    this.sellerPriceBreakdownOutline = sellerPriceBreakdownOutline;
    this.sellerPriceBreakdownOutlineSpace = sellerPriceBreakdownOutlineSpace;
    this.sellerPriceBreakdownPaypalDisclaimer = sellerPriceBreakdownPaypalDisclaimer;
    this.sellerRating = sellerRating;
    this.sellerTotal = sellerTotal;
    this.sellerTotalLabel = sellerTotalLabel;
    this.shadow = shadow;
    this.shipComment = shipComment;
    this.shipDate = shipDate;
    this.shipSender = shipSender;
    this.shipping = shipping;
    this.shippingBarrier = shippingBarrier;
    this.status = status;
    this.tax = tax;
    this.toolbar = toolbar;
    this.total = total;
    this.tracking = tracking;
    this.userBottomSpace = userBottomSpace;
    this.userGroupClick = userGroupClick;
  }

  /**
   * The abstract setters leave storing and rebinding to the subclass. In
   * FragmentSearchBindingImpl, the matching setters store the field, mark a dirty bit and call
   * requestRebind.
   */
  public abstract void setHideNextStep(boolean hideNextStep);

  /**
   * Returns the stored field directly, so it reflects a setSale value even before the pending
   * rebind has run.
   */
  @Nullable
  public Purchase getSale() {
    return mSale;
  }

  public abstract void setSale(@Nullable Purchase sale);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setBuyer(@Nullable Boolean buyer);

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but discarded; delegation continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. As with LayoutInflater,
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sale, root, attachToRoot, component);
  }
}
