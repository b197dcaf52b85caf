/*
 * Fills a tall device card from a Device. setDevice stores the model, sets a dirty bit and asks
 * for a rebind. executeBindings later consumes the bits, reads the image URL, model, name,
 * provider and lowest price, and writes them to the views. The dirty bits are guarded by this
 * object's lock, so setters and the binding pass may run on different threads.
 */
package com.galraro.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.ui.BR;
import com.galraro.app.market.R;

public class ItemDeviceTallBindingImpl extends ItemDeviceTallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ConstraintLayout is found by resource id and goes into slot 6 of the bindings array;
    // slots 0 to 5 hold the card root and the five bound views.
    sViewsWithIds.put(R.id.constraintLayout, 6);
  }

  // views
  @NonNull
  private final MaterialCardView mboundView0;

  /**
   * Bit 0x1 marks a changed device and 0x2 a full refresh. The initial -1 keeps every bit set
   * until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ItemDeviceTallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 covers indices 0 through 6, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemDeviceTallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.deviceImage.setTag(null);
    this.deviceModel.setTag(null);
    this.deviceName.setTag(null);
    this.devicePrice.setTag(null);
    this.deviceProvider.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the views are written even if no device is ever set.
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
      // Any remaining bit means a setter or invalidateAll has run since executeBindings last
      // consumed the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the device variable is known here; any other id returns false, so the caller sees that
    // nothing was applied.
    if (BR.device == variableId) {
      setDevice((com.galraro.sdk.model.Device) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDevice(@Nullable Device Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer deviceLowPrice = null;
    int devicePriceVISIBLEDevicePriceGONE = 0;
    com.galraro.sdk.model.Device device = mDevice;
    java.lang.String deviceProvider = null;
    java.lang.String deviceImageUrl = null;
    java.lang.String deviceModel = null;
    java.lang.String deviceName = null;
    java.lang.String devicePriceObjectLowPrice0 = null;
    boolean devicePriceObjectLowPricePriceObjectLowPriceInt0 = false;

    // Mask 0x3 refreshes the views when either the device changed or a full refresh was requested.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null device every value stays null, and safeUnbox turns the null price into 0, so
        // the price view is hidden.
        if (device != null) {
          // read device.lowPrice
          deviceLowPrice = device.getLowPrice();
          // read device.provider
          deviceProvider = device.getProvider();
          // read device.name
          deviceName = device.getName();
          // read device.model
          deviceModel = device.getModel();
          // read device.imageUrl
          deviceImageUrl = device.getImageUrl();
        }


        // read @string/price_minimum
        devicePriceObjectLowPrice0 = devicePrice.getResources().getString(R.string.price_minimum, deviceLowPrice);
        // read ViewDataBinding.safeUnbox(device.lowPrice) == 0
        devicePriceObjectLowPricePriceObjectLowPriceInt0 = ViewDataBinding.safeUnbox(deviceLowPrice) == 0;
    if((dirtyFlags & 0x3L) != 0) {
      if(devicePriceObjectLowPricePriceObjectLowPriceInt0) {
                dirtyFlags |= 0x8L;
      }
      else {
                dirtyFlags |= 0x4L;
      }
    }


        // read ViewDataBinding.safeUnbox(device.lowPrice) == 0 ? View.GONE : View.VISIBLE
        devicePriceVISIBLEDevicePriceGONE = ((devicePriceObjectLowPricePriceObjectLowPriceInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.galraro.sdk.ui.ImageBindingUtils.loadImage(this.deviceImage, deviceImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceModel, deviceModel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePrice, devicePriceObjectLowPrice0);
      // For example, a lowPrice of 0 or null gives GONE, while 250 gives VISIBLE with
      // price_minimum formatted with 250.
      this.devicePrice.setVisibility(devicePriceVISIBLEDevicePriceGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceProvider, deviceProvider);
    }
  }
}
