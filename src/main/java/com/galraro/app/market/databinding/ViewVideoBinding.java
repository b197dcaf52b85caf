/*
 * Abstract binding for a video card, exposing the play and thumbnail image views and holding the
 * bound VideoLink, which subclasses store in setVideo before they schedule a rebind.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.VideoLink;

public abstract class ViewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView thumbnail;

  protected VideoLink mVideo;

  protected ViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView play, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.thumbnail = thumbnail;
  }

  public abstract void setVideo(@Nullable VideoLink video);
}
