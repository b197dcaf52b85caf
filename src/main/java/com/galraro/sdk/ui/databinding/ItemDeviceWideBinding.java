/*
 * Declares the views of a wide device card, an image and three texts, with a click listener and a
 * Device as bindable inputs. Subclasses receive the view references through the constructor and
 * implement the two setters to store each input and schedule a rebind.
 */
package com.galraro.sdk.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Device;

public abstract class ItemDeviceWideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView devicePrice;

  @NonNull
  public final TextView deviceProvider;

  /**
   * Read when the card is clicked rather than copied into a view, so it can be replaced at any
   * time.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected Device mDevice;

  protected ItemDeviceWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImage, TextView deviceName, TextView devicePrice, TextView deviceProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.devicePrice = devicePrice;
    this.deviceProvider = deviceProvider;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setDevice(@Nullable Device device);
}
