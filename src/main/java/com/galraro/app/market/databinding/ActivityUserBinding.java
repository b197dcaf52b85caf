/*
 * Abstract binding for the user screen layout, holding public final references to its fourteen
 * named views and three layout variables: a pass-through listener, a user wrapper and a feedback
 * wrapper. A subclass looks the views up and hands them in through the constructor.
 * ActivityUserBindingImpl implements the three setters by storing the value and scheduling the
 * views to update. Only the user has a getter here.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galraro.app.market.user.CircleImageView;
import com.galraro.app.market.user.RatingView;
import com.galraro.sdk.model.FeedbackWrapper;
import com.galraro.sdk.model.UserWrapper;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class ActivityUserBinding extends ViewDataBinding {
  public final RatingView boneyardRating;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout constraintLayout;

  public final TextView date;

  public final FloatingActionButton edit;

  public final Guideline guidelineVerticalHalf;

  public final ImageView imageDate;

  public final ImageView imageLocation;

  public final TextView labelDate;

  public final TextView labelLocation;

  public final TextView location;

  public final RatingView galraroRating;

  public final Toolbar toolbar;

  public final CircleImageView userImage;

  /**
   * Set only through setListener; the implementation reads it while binding and again at click
   * time.
   */
  protected PassThroughListener mListener;

  /**
   * Null until setUser is called; getUser returns whatever is stored, including null.
   */
  protected UserWrapper mUser;

  protected FeedbackWrapper mFeedback;

  /**
   * Views arrive already looked up, in the order the subclass passes them; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingView boneyardRating, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout constraintLayout, TextView date, FloatingActionButton edit,
      Guideline guidelineVerticalHalf, ImageView imageDate, ImageView imageLocation,
      TextView labelDate, TextView labelLocation, TextView location, RatingView galraroRating,
      Toolbar toolbar, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boneyardRating = boneyardRating;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.edit = edit;
    this.guidelineVerticalHalf = guidelineVerticalHalf;
    this.imageDate = imageDate;
    this.imageLocation = imageLocation;
    this.labelDate = labelDate;
    this.labelLocation = labelLocation;
    this.location = location;
    this.galraroRating = galraroRating;
    this.toolbar = toolbar;
    this.userImage = userImage;
  }

  public abstract void setListener(PassThroughListener listener);

  public abstract void setUser(UserWrapper user);

  public UserWrapper getUser() {
    return mUser;
  }

  public abstract void setFeedback(FeedbackWrapper feedback);
}
