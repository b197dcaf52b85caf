/*
 * Shows a listing's shipping and return terms as three rows marked valid or not, plus two optional
 * description blocks, each with a companion view, that appear only when their text is non-empty.
 * setData stores the listing, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings tests both bits together (mask 0x3), so every pass recomputes every bound view
 * from the current listing.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.view.ValidItemTextView;
import com.galraro.sdk.model.ListingDeprecated;

public class StubListingShippingBindingImpl extends StubListingShippingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Marked valid when the listing offers international shipping.
   */
  private final ValidItemTextView mboundView1;

  /**
   * Marked valid when the listing requires a confirmed address.
   */
  private final ValidItemTextView mboundView2;

  /**
   * Shown or hidden together with mboundView4, depending on whether the shipping description is
   * empty.
   */
  private final View mboundView3;

  private final TextView mboundView4;

  /**
   * Marked valid when the listing's return terms allow returns; it is false when the listing has
   * no returns object.
   */
  private final ValidItemTextView mboundView5;

  /**
   * Shown or hidden together with mboundView7, depending on whether the return description is
   * empty.
   */
  private final View mboundView6;

  private final TextView mboundView7;

  private long mDirtyFlags = -1L;

  public StubListingShippingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Collects eight tagged views: slot 0 is the root and slots 1 to 7 are the bound children
    // assigned below. All are found by tag, so no id table is given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StubListingShippingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.galraro.app.market.view.ValidItemTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.galraro.app.market.view.ValidItemTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.galraro.app.market.view.ValidItemTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 79: data
    if (79 == variableId) {
      setData((com.galraro.sdk.model.ListingDeprecated) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(ListingDeprecated Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so a setData arriving during this pass
    // leaves its bit set for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean getReturnAllowed = false;
    com.galraro.sdk.model.ListingDeprecated data = mData;
    boolean dataRequireConfirmedAddress = false;
    int mboundView3AndroidViewVisibilityViewGONEViewVISIBLE = 0;
    com.galraro.sdk.model.ReturnData getReturn = null;
    java.lang.String dataShipDescription = null;
    int mboundView6AndroidViewVisibilityViewGONEViewVISIBLE = 0;
    boolean dataInternationalShipping = false;
    java.lang.String getReturnDescription = null;
    boolean getReturnDescriptionEmpty = false;
    boolean dataShipDescriptionEmpty = false;
    boolean getReturnDataGetReturnDescriptionEmpty = false;
    int mboundView4AndroidViewVisibilityViewGONEViewVISIBLE = 0;
    int mboundView7AndroidViewVisibilityViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null listing every flag stays false and every text stays null, so all three rows
        // show as not valid and both description blocks are hidden.
        if (data != null) {
          // read data.returns
          getReturn = data.getReturns();
          // read data.requireConfirmedAddress
          dataRequireConfirmedAddress = data.isRequireConfirmedAddress();
          // read data.internationalShipping
          dataInternationalShipping = data.isInternationalShipping();
          // read data.shipDescription
          dataShipDescription = data.getShipDescription();
        }


        // A listing without a returns object behaves like one whose returns are not allowed and
        // have no description.
        if (getReturn != null) {
          // read data.returns.description
          getReturnDescription = getReturn.getDescription();
          // read data.returns.allowed
          getReturnAllowed = getReturn.isAllowed();
        }


        // read TextUtils.isEmpty(data.returns.description)
        getReturnDescriptionEmpty = TextUtils.isEmpty(getReturnDescription);
        // read TextUtils.isEmpty(data.shipDescription)
        dataShipDescriptionEmpty = TextUtils.isEmpty(dataShipDescription);
      // Example: a shipping description of "Ships in 2 days" is not empty, so mboundView3 and
      // mboundView4 become VISIBLE and mboundView4 shows that text; with null both become GONE.
      if((dirtyFlags & 0x3L) != 0) {
        if(dataShipDescriptionEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // read TextUtils.isEmpty(data.returns.description) ? View.GONE : View.VISIBLE
        getReturnDataGetReturnDescriptionEmpty = ((getReturnDescriptionEmpty) ? (View.GONE) : (View.VISIBLE)) == View.GONE;
        // read TextUtils.isEmpty(data.shipDescription) ? View.GONE : View.VISIBLE
        mboundView3AndroidViewVisibilityViewGONEViewVISIBLE = ((dataShipDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
        // read TextUtils.isEmpty(data.shipDescription) ? View.GONE : View.VISIBLE
        mboundView4AndroidViewVisibilityViewGONEViewVISIBLE = ((dataShipDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
      // The two return views below use one test written two ways: a non-empty return description
      // makes both VISIBLE, and a missing one makes both GONE.
      if((dirtyFlags & 0x3L) != 0) {
        if(getReturnDataGetReturnDescriptionEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // read TextUtils.isEmpty(data.returns.description) ? View.GONE : View.VISIBLE
        mboundView6AndroidViewVisibilityViewGONEViewVISIBLE = ((getReturnDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
        // read TextUtils.isEmpty(data.returns.description) ? View.GONE : View.VISIBLE
        mboundView7AndroidViewVisibilityViewGONEViewVISIBLE = ((!getReturnDescriptionEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    // Every view is written on each pass. TextViewBindingAdapter.setText skips the write when the
    // text is unchanged, so repeated passes do not reset the views needlessly.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setValid(dataInternationalShipping);
      this.mboundView2.setValid(dataRequireConfirmedAddress);
      this.mboundView3.setVisibility(mboundView3AndroidViewVisibilityViewGONEViewVISIBLE);
      this.mboundView4.setVisibility(mboundView4AndroidViewVisibilityViewGONEViewVISIBLE);
      // The text is set even while the view is GONE, so a null description also clears any earlier
      // text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataShipDescription);
      this.mboundView5.setValid(getReturnAllowed);
      this.mboundView6.setVisibility(mboundView6AndroidViewVisibilityViewGONEViewVISIBLE);
      this.mboundView7.setVisibility(mboundView7AndroidViewVisibilityViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, getReturnDescription);
    }
  }
}
