/*
 * Binds a sale's tracking state to its views and forwards clicks on the external tracking link to
 * a listener. The sale is observed: setData registers it in slot 0, and notifications for the
 * whole object, the carrier or the tracking number set their own dirty bits, so only the matching
 * views refresh. Bits 0x1 sale, 0x2 listener, 0x4 carrier, 0x8 tracking number and 0x10 full
 * refresh are stored; higher bits are set only in the local copy during a pass to record branch
 * results.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Sale;
import com.galraro.sdk.ui.listener.PassThroughListener;

public class StubListingTrackingBindingImpl extends StubListingTrackingBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression carry no binding tag, so they are located by resource id
    // and put in the last three array slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.listing_tracking_carrier_label, 6);
    sViewsWithIds.put(R.id.listing_tracking_number_label, 7);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public StubListingTrackingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots: 0 is the root layout, 1 the carrier, 2 the tracking number, 3 the divider, 4
    // the external tracking link, and 5 to 7 the id-mapped guideline and labels.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StubListingTrackingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of one reserves the observer slot that setData fills with the sale.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    this.descriptionDivider.setTag(null);
    this.externalTracking.setTag(null);
    this.listingTrackingCarrier.setTag(null);
    this.listingTrackingNumber.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // 22: listener
    if (22 == variableId) {
      setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
    }
    // 79: data
    else if (79 == variableId) {
      setData((com.galraro.sdk.model.Sale) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No binding step uses bit 0x2; a new listener takes effect on the next click because the
   * callback reads mListener at that moment.
   */
  public void setListener(PassThroughListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setData(Sale Data) {
    // Registers the new sale for change notifications before storing it, replacing any earlier
    // registration, so later edits to that sale dirty this binding; passing null clears the
    // registration.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((com.galraro.sdk.model.Sale) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true, scheduling a rebind, only for field ids 0, 7 and 18; other ids are ignored. The
   * visibility and link text depend on shipped, buyer and seller, so they refresh only on a
   * whole-object notification, setData or invalidateAll.
   */
  private boolean onChangeData(com.galraro.sdk.model.Sale Data, int fieldId) {
    switch (fieldId) {
      // whole object changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // carrier
      case 7: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      // tracking number
      case 18: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean getSeller = false;
    int externalTrackingAndroidViewVisibilityViewVISIBLEViewGONE = 0;
    boolean getShipped = false;
    boolean getShippedBooleanTrueGetSeller = false;
    java.lang.String javaLangStringListingTrackingNumber = null;
    java.lang.String stringListingTrackingCarrierAndroidStringListingTrackingEditAndroidStringListingTrackingTrack = null;
    com.galraro.sdk.model.Sale data = mData;
    boolean getBuyer = false;
    java.lang.String javaLangStringListingTrackingCarrier = null;

    // The outer test admits any bit that concerns the sale. The inner 0x11 test limits the shipped
    // and buyer reads to whole-sale changes and full refreshes, so a carrier-only pass (0x4) skips
    // them.
    if ((dirtyFlags & 0x1dL) != 0) {


      if ((dirtyFlags & 0x11L) != 0) {

        if (data != null) {
          // read data.shipped
          getShipped = data.isShipped();
          // read data.buyer
          getBuyer = data.isBuyer();
        }
      if((dirtyFlags & 0x11L) != 0) {
        if(getShipped) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x11L) != 0) {
        if(getBuyer) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // read data.buyer ? @string/listing_tracking_track : @string/listing_tracking_edit
        stringListingTrackingCarrierAndroidStringListingTrackingEditAndroidStringListingTrackingTrack = ((getBuyer) ? (externalTracking.getResources().getString(R.string.listing_tracking_track)) : (externalTracking.getResources().getString(R.string.listing_tracking_edit)));
      }
    }
    // The tracking number is read on a sale change, a tracking-number notification or a full
    // refresh (0x1, 0x8, 0x10).
    if ((dirtyFlags & 0x19L) != 0) {

        if (data != null) {
          // read data.trackingNumber
          javaLangStringListingTrackingNumber = data.getTrackingNumber();
        }
    }
    // The carrier is read on a sale change, a carrier notification or a full refresh (0x1, 0x4,
    // 0x10).
    if ((dirtyFlags & 0x15L) != 0) {

        if (data != null) {
          // read data.carrier
          javaLangStringListingTrackingCarrier = data.getCarrier();
        }
    }
    // data.seller is only needed when the sale is not shipped
    if ((dirtyFlags & 0x20L) != 0) {

        // Bit 0x20 is set above only when shipped is false, so this read must come after it. On a
        // carrier- or number-only pass the bit stays clear and seller keeps false, but the 0x11
        // block below is skipped then as well.
        if (data != null) {
          // read data.seller
          getSeller = data.isSeller();
        }
    }
    // Example: shipped false and seller true gives true, so the divider and link are VISIBLE;
    // shipped false and seller false gives GONE; shipped true shows them whatever seller is. A
    // null sale reads as not shipped and not seller, so both are GONE.
    if ((dirtyFlags & 0x11L) != 0) {

        // read data.shipped ? true : data.seller
        getShippedBooleanTrueGetSeller = ((getShipped) ? (true) : (getSeller));
      if((dirtyFlags & 0x11L) != 0) {
        if(getShippedBooleanTrueGetSeller) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
        // read (data.shipped ? true : data.seller) ? View.VISIBLE : View.GONE
        externalTrackingAndroidViewVisibilityViewVISIBLEViewGONE = ((getShippedBooleanTrueGetSeller) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x11L) != 0) {

      this.descriptionDivider.setVisibility(externalTrackingAndroidViewVisibilityViewVISIBLEViewGONE);
      this.externalTracking.setVisibility(externalTrackingAndroidViewVisibilityViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.externalTracking, stringListingTrackingCarrierAndroidStringListingTrackingEditAndroidStringListingTrackingTrack);
    }
    // The click handler is attached only on a full refresh, which happens once after construction
    // and again on each invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

      this.externalTracking.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingTrackingCarrier, javaLangStringListingTrackingCarrier);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingTrackingNumber, javaLangStringListingTrackingNumber);
    }
  }

  /**
   * Runs on each click of the external tracking link, the only callback here, so sourceId is not
   * checked. It reads the current listener and passes the clicked view's id to onViewClicked, and
   * it does nothing when either the listener or the view is null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // callbackArg_0 != null
    boolean callbackArg_0JavaLangObjectNull = false;
    // listener
    com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;



    listenerJavaLangObjectNull = (listener) != (null);
    callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
    if (listenerJavaLangObjectNull) {
      if (callbackArg_0JavaLangObjectNull) {

        callbackArg_0.getId();
        listener.onViewClicked(callbackArg_0.getId());
      }
    }
  }
}
