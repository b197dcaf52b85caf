/*
 * Abstract binding for the BYOD page layout. It exposes the "more" button and the home recycler
 * view as fields and holds three bound variables: the Byod data, the pass-through listener and the
 * URL listener. Subclasses implement the setters, storing values in the protected fields that
 * their rebinding and click handling read.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.home.HomeRecyclerView;
import com.galraro.app.market.view.listener.OnOpenUrl;
import com.galraro.sdk.model.Byod;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class ActivityByodBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonMore;

  @NonNull
  public final HomeRecyclerView recyclerview;

  /**
   * Null until setByod is called. The implementation treats null as no data and hides the views
   * that depend on it.
   */
  protected Byod mByod;

  protected PassThroughListener mPassThroughListener;

  protected OnOpenUrl mUrlListener;

  protected ActivityByodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonMore, HomeRecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.recyclerview = recyclerview;
  }

  public abstract void setByod(@Nullable Byod byod);

  public abstract void setPassThroughListener(@Nullable PassThroughListener passThroughListener);

  public abstract void setUrlListener(@Nullable OnOpenUrl urlListener);
}
