/*
 * Holds the six views of the feedback layout as final fields and keeps the current Rating in
 * mRating. Binding that rating is left to subclasses through setRating. inflate builds an instance
 * from R.layout.view_feedback with the default binding component.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.sdk.model.Rating;

public abstract class ViewFeedbackBinding extends ViewDataBinding {

  protected Rating mRating;

  // views
  @NonNull
  public final TextView comment;
  @NonNull
  public final TextView date;
  @NonNull
  public final TextView device;
  @NonNull
  public final ImageView score;
  @NonNull
  public final TextView user;
  @NonNull
  public final ProfileImageView userImage;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ViewFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, TextView date, TextView device, ImageView score, TextView user,
      ProfileImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);

    this.comment = comment;
    this.date = date;
    this.device = device;
    this.score = score;
    this.user = user;
    this.userImage = userImage;
  }

  public abstract void setRating(@Nullable Rating rating);

  /**
   * Returns whatever mRating holds, which is null until a value is stored.
   */
  @Nullable
  public Rating getRating() {
    return mRating;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to container.
    return ViewDataBinding.<ViewFeedbackBinding>inflateInternal(inflater, R.layout.view_feedback, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
