/*
 * Declares the scanner screen's binding: it keeps the SurfaceView found in the layout and two
 * bindable values, the barcode text and the listener that receives it. A concrete subclass
 * supplies the setters, which store these values and update the views.
 */
package com.galraro.app.market.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.view.listener.OnProcessSingleValueListener;

public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  @Bindable
  protected String mBarcodeData;

  @Bindable
  protected OnProcessSingleValueListener mListener;

  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  /**
   * Stores the barcode string that the layout displays.
   */
  public abstract void setBarcodeData(@Nullable String barcodeData);

  /**
   * Stores the listener that receives the barcode value when the button is tapped.
   */
  public abstract void setListener(@Nullable OnProcessSingleValueListener listener);
}
