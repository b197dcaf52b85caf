/*
 * Fills a wide device card from a Device and forwards clicks on the card root to a replaceable
 * listener. Setters store a value, set a dirty bit under this object's lock and request a rebind.
 * executeBindings then writes the image, name, price and provider, hiding the price when it is
 * zero and the provider when it is empty. The click listener on the root is attached once, on the
 * first full refresh, and reads the current onClick each time the card is clicked.
 */
package com.galraro.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Device;
import com.galraro.sdk.ui.BR;
import com.galraro.app.market.R;
import com.galraro.app.market.generated.callback.OnClickListener;

public class ItemDeviceWideBindingImpl extends ItemDeviceWideBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, all five views are located without resource ids.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Routes clicks to _internalCallbackOnClick with source id 1.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Bit 0x1 marks a changed device, 0x4 a changed onClick, and 0x8 a full refresh; the higher bits
   * are set only locally inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemDeviceWideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDeviceWideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.deviceImage.setTag(null);
    this.deviceName.setTag(null);
    this.devicePrice.setTag(null);
    this.deviceProvider.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Three variable ids are accepted; any other id returns false.
    if (BR.device == variableId) {
      setDevice((com.galraro.sdk.model.Device) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable Device Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // Bit 0x4 lies outside mask 0x9 and outside 0x8, so no view is rewritten; the new listener
      // takes effect because the click callback reads mOnClick on each click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  public void setListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener Listener) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset under the lock, so a setter that runs mid-pass sets bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.Integer deviceLowPrice = null;
    int devicePriceVISIBLEDevicePriceGONE = 0;
    com.galraro.sdk.model.Device device = mDevice;
    java.lang.String deviceProvider = null;
    java.lang.String devicePriceObjectLowPrice0 = null;
    java.lang.String deviceName = null;
    java.lang.String deviceImageUrl = null;
    boolean devicePriceObjectLowPricePriceObjectLowPriceInt0 = false;
    boolean deviceProviderDeviceProviderEmptyObject = false;
    int deviceProviderDeviceProviderEmptyObjectVISIBLEObjectGONE = 0;

    // Mask 0x9 rewrites the views on a device change or a full refresh.
    if ((dirtyFlags & 0x9L) != 0) {



        // A null device leaves every value null: the price unboxes to 0 and hides, and the empty
        // provider hides too.
        if (device != null) {
          // read device.lowPrice
          deviceLowPrice = device.getLowPrice();
          // read device.name
          deviceName = device.getName();
          // read device.provider
          deviceProvider = device.getProvider();
          // read device.imageUrl
          deviceImageUrl = device.getImageUrl();
        }


        // read @string/price_minimum
        devicePriceObjectLowPrice0 = devicePrice.getResources().getString(R.string.price_minimum, deviceLowPrice);
        // read ViewDataBinding.safeUnbox(device.lowPrice) == 0
        devicePriceObjectLowPricePriceObjectLowPriceInt0 = ViewDataBinding.safeUnbox(deviceLowPrice) == 0;
        // read !TextUtils.isEmpty(device.provider)
        deviceProviderDeviceProviderEmptyObject = !android.text.TextUtils.isEmpty(deviceProvider);
    // Records the branch taken for each test: 0x10 or 0x20 for the provider, 0x80 or 0x40 for the
    // price.
    if((dirtyFlags & 0x9L) != 0) {
      if(deviceProviderDeviceProviderEmptyObject) {
                dirtyFlags |= 0x10L;
      }
      else {
                dirtyFlags |= 0x20L;
      }
    }
    if((dirtyFlags & 0x9L) != 0) {
      if(devicePriceObjectLowPricePriceObjectLowPriceInt0) {
                dirtyFlags |= 0x80L;
      }
      else {
                dirtyFlags |= 0x40L;
      }
    }


        // read !TextUtils.isEmpty(device.provider) ? View.VISIBLE : View.GONE
        deviceProviderDeviceProviderEmptyObjectVISIBLEObjectGONE = ((deviceProviderDeviceProviderEmptyObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read ViewDataBinding.safeUnbox(device.lowPrice) == 0 ? View.GONE : View.VISIBLE
        devicePriceVISIBLEDevicePriceGONE = ((devicePriceObjectLowPricePriceObjectLowPriceInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

      com.galraro.sdk.ui.ImageBindingUtils.loadImage(this.deviceImage, deviceImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePrice, devicePriceObjectLowPrice0);
      // For example, a lowPrice of 0 or null gives GONE, while 99 gives VISIBLE with price_minimum
      // formatted with 99.
      this.devicePrice.setVisibility(devicePriceVISIBLEDevicePriceGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceProvider, deviceProvider);
      // A provider of "" or null hides the row; any non-empty text shows it.
      this.deviceProvider.setVisibility(deviceProviderDeviceProviderEmptyObjectVISIBLEObjectGONE);
    }
    // Only a full refresh attaches the callback, so device updates leave the existing click
    // handler in place.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onClick
    android.view.View.OnClickListener OnClick = mOnClick;
    // onClick != null
    boolean OnClickJavaLangObjectNull = false;



    // The listener is copied to a local first, so a concurrent setOnClick(null) cannot clear it
    // between the check and the call; with no listener, the click is dropped.
    OnClickJavaLangObjectNull = (OnClick) != (null);
    if (OnClickJavaLangObjectNull) {




      OnClick.onClick(callbackArg_0);
    }
  }
}
