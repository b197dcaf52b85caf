/*
 * Declares the typed holder for the fragment_buy layout: final references to its check boxes, text
 * views, buttons, images, dividers, a MotionLayout, a scroll view, an address list and a toolbar.
 * It also declares eight bindable values, including the listing, the form, the ship address, the
 * taxes, a click listener and the confirm-mode flag. Each setter is abstract and each getter
 * returns the matching protected field. Instances come from inflate, which hands
 * R.layout.fragment_buy to ViewDataBinding.inflateInternal.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.galraro.app.market.R;
import com.galraro.app.market.user.address.AddressRecyclerView;
import com.galraro.sdk.model.Address;
import com.galraro.sdk.model.BuyForm;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.SalesTax;

import java.util.List;

public abstract class FragmentBuyBinding extends ViewDataBinding {

  /**
   * Every view field is assigned once in the constructor from the inflated tree and is final after
   * that, so callers can keep these references for as long as the binding lives.
   */
  @NonNull
  public final CheckBox addonShipping;

  @NonNull
  public final CheckBox addonTax;

  @NonNull
  public final TextView addonTotal;

  @NonNull
  public final CheckBox addonWarranty;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final AddressRecyclerView addressRv;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonCheckout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonEditTop;

  @NonNull
  public final View confirmationDivider;

  @NonNull
  public final TextView detailsShipping;

  @NonNull
  public final TextView detailsTax;

  @NonNull
  public final TextView detailsWarranty;

  @NonNull
  public final View dividerBreakdown;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final TextView editNote;

  @NonNull
  public final ImageView expandAddon;

  @NonNull
  public final ImageView expandShipAddress;

  /**
   * Typed as Space, unlike guidelineDividers, which is a ConstraintLayout Guideline, so code that
   * uses this field gets only plain View methods without a cast.
   */
  @NonNull
  public final Space guidelineAddon;

  @NonNull
  public final Space guidelineAddress;

  @NonNull
  public final Guideline guidelineDividers;

  @NonNull
  public final TextView headerAddon;

  /**
   * Typed as a plain View, so only View-level calls such as setOnClickListener apply to it
   * directly.
   */
  @NonNull
  public final View headerAddonClickTarget;

  @NonNull
  public final TextView headerShipAddress;

  @NonNull
  public final View headerShipAddressClickTarget;

  @NonNull
  public final TextView headerShipAddressLabel;

  @NonNull
  public final TextView labelAddonTotal;

  @NonNull
  public final TextView labelSellerPrice;

  @NonNull
  public final TextView labelGalraroFee;

  @NonNull
  public final TextView labelTaxTotal;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final MotionLayout ml;

  @NonNull
  public final TextView priceShipping;

  @NonNull
  public final TextView priceTax;

  @NonNull
  public final TextView priceWarranty;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productVariant;

  /**
   * A separate ProgressBar for checkout; whatever toggles it, it is independent of the other
   * views' state here.
   */
  @NonNull
  public final ProgressBar progressCheckout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sellerPrice;

  @NonNull
  public final TextView galraroFee;

  @NonNull
  public final ImageView taxNoteFaqLink;

  @NonNull
  public final TextView taxTotal;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView total;

  /**
   * A raw List, so no element type is checked when it is set; a wrong element type only fails
   * where the elements are later read.
   */
  @Bindable
  protected List mAddressList;

  /**
   * A primitive, so it is false until setConfirmMode runs, and getConfirmMode never returns null.
   */
  @Bindable
  protected boolean mConfirmMode;

  @Bindable
  protected Listing mListing;

  @Bindable
  protected BuyForm mForm;

  @Bindable
  protected Address mShipAddress;

  /**
   * Holds the BigDecimal companion object as an ordinary variable, so layout expressions can reach
   * its members; it stays null until setBigDecimalCompanion is called.
   */
  @Bindable
  protected BigDecimal.Companion mBigDecimalCompanion;

  @Bindable
  protected SalesTax mTaxes;

  /**
   * A single listener object for the whole screen; getListener returns whatever was stored last,
   * or null if nothing was set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments must arrive in exactly this order. Many of them share a type (TextView, View,
   * Button), so swapping two of them would still compile but would bind the wrong views.
   */
  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox addonShipping, CheckBox addonTax, TextView addonTotal, CheckBox addonWarranty,
      TextView address, TextView addressLabel, AddressRecyclerView addressRv, AppBarLayout appbar,
      Button buttonCheckout, Button buttonConfirm, Button buttonEdit, Button buttonEditTop,
      View confirmationDivider, TextView detailsShipping, TextView detailsTax,
      TextView detailsWarranty, View dividerBreakdown, View dividerTotal, TextView editNote,
      ImageView expandAddon, ImageView expandShipAddress, Space guidelineAddon,
      Space guidelineAddress, Guideline guidelineDividers, TextView headerAddon,
      View headerAddonClickTarget, TextView headerShipAddress, View headerShipAddressClickTarget,
      TextView headerShipAddressLabel, TextView labelAddonTotal, TextView labelSellerPrice,
      TextView labelGalraroFee, TextView labelTaxTotal, TextView labelTotal, TextView listingPrice,
      MotionLayout ml, TextView priceShipping, TextView priceTax, TextView priceWarranty,
      ImageView productImage, TextView productName, TextView productVariant,
      ProgressBar progressCheckout, NestedScrollView scrollView, TextView sellerPrice,
      TextView galraroFee, ImageView taxNoteFaqLink, TextView taxTotal, MaterialToolbar toolbar,
      TextView total) {
    // The base class takes the component, the root and the count of observed local fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addonShipping = addonShipping;
    this.addonTax = addonTax;
    this.addonTotal = addonTotal;
    this.addonWarranty = addonWarranty;
    this.address = address;
    this.addressLabel = addressLabel;
    this.addressRv = addressRv;
    this.appbar = appbar;
    this.buttonCheckout = buttonCheckout;
    this.buttonConfirm = buttonConfirm;
    this.buttonEdit = buttonEdit;
    this.buttonEditTop = buttonEditTop;
    this.confirmationDivider = confirmationDivider;
    this.detailsShipping = detailsShipping;
    this.detailsTax = detailsTax;
    this.detailsWarranty = detailsWarranty;
    this.dividerBreakdown = dividerBreakdown;
    this.dividerTotal = dividerTotal;
    this.editNote = editNote;
    this.expandAddon = expandAddon;
    this.expandShipAddress = expandShipAddress;
    this.guidelineAddon = guidelineAddon;
    this.guidelineAddress = guidelineAddress;
    this.guidelineDividers = guidelineDividers;
    this.headerAddon = headerAddon;
    this.headerAddonClickTarget = headerAddonClickTarget;
    this.headerShipAddress = headerShipAddress;
    this.headerShipAddressClickTarget = headerShipAddressClickTarget;
    this.headerShipAddressLabel = headerShipAddressLabel;
    this.labelAddonTotal = labelAddonTotal;
    this.labelSellerPrice = labelSellerPrice;
    this.labelGalraroFee = labelGalraroFee;
    this.labelTaxTotal = labelTaxTotal;
    this.labelTotal = labelTotal;
    this.listingPrice = listingPrice;
    this.ml = ml;
    this.priceShipping = priceShipping;
    this.priceTax = priceTax;
    this.priceWarranty = priceWarranty;
    this.productImage = productImage;
    this.productName = productName;
    this.productVariant = productVariant;
    this.progressCheckout = progressCheckout;
    this.scrollView = scrollView;
    this.sellerPrice = sellerPrice;
    this.galraroFee = galraroFee;
    this.taxNoteFaqLink = taxNoteFaqLink;
    this.taxTotal = taxTotal;
    this.toolbar = toolbar;
    this.total = total;
  }

  /**
   * The getters below only read the protected fields, so a subclass must store each value in its
   * field for the getters to report it.
   */
  public abstract void setAddressList(@Nullable List addressList);

  @Nullable
  public List getAddressList() {
    return mAddressList;
  }

  public abstract void setConfirmMode(boolean confirmMode);

  public boolean getConfirmMode() {
    return mConfirmMode;
  }

  public abstract void setListing(@Nullable Listing listing);

  @Nullable
  public Listing getListing() {
    return mListing;
  }

  public abstract void setForm(@Nullable BuyForm form);

  @Nullable
  public BuyForm getForm() {
    return mForm;
  }

  public abstract void setShipAddress(@Nullable Address shipAddress);

  @Nullable
  public Address getShipAddress() {
    return mShipAddress;
  }

  public abstract void setBigDecimalCompanion(@Nullable BigDecimal.Companion bigDecimalCompanion);

  @Nullable
  public BigDecimal.Companion getBigDecimalCompanion() {
    return mBigDecimalCompanion;
  }

  public abstract void setTaxes(@Nullable SalesTax taxes);

  @Nullable
  public SalesTax getTaxes() {
    return mTaxes;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component returned here is dropped; a null component is passed on to the four-argument
    // form.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, root, attachToRoot, component);
  }
}
