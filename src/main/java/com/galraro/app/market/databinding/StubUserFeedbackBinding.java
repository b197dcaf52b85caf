/*
 * Declares the user-feedback binding: an all-reviews button plus a click listener and the feedback
 * data as variables; as an abstract base it leaves updating the button to a subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FeedbackWrapper;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class StubUserFeedbackBinding extends ViewDataBinding {
  public final Button allReviews;

  protected PassThroughListener mListener;

  protected FeedbackWrapper mData;

  protected StubUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allReviews = allReviews;
  }
}
