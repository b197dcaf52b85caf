/*
 * Declares the views of a tall device card, one image and four texts, plus the Device they show. A
 * subclass passes the view references in through the constructor and fills them from the device
 * when its bindings run.
 */
package com.galraro.sdk.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Device;

public abstract class ItemDeviceTallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView devicePrice;

  @NonNull
  public final TextView deviceProvider;

  /**
   * Read by the subclass on each binding pass. Assigning it alone changes no view until the
   * subclass's setter marks it dirty and requests a rebind.
   */
  @Bindable
  protected Device mDevice;

  protected ItemDeviceTallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView deviceImage, TextView deviceModel,
      TextView deviceName, TextView devicePrice, TextView deviceProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImage = deviceImage;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.devicePrice = devicePrice;
    this.deviceProvider = deviceProvider;
  }
}
