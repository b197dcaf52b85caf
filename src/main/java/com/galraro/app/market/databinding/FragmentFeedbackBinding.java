/*
 * Abstract binding for the feedback layout. It exposes the FeedbackRecyclerView and the toolbar,
 * keeps the user name that the implementation turns into the toolbar title, and provides static
 * inflate methods for R.layout.fragment_feedback.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.user.FeedbackRecyclerView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FeedbackRecyclerView rv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * May be null or empty; the implementation then uses the plain feedback title instead of the
   * per-user one.
   */
  protected String mUserName;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedbackRecyclerView rv, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the null passed next selects no binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding registered for it, which is then
    // cast to this type.
    return (FragmentFeedbackBinding)ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
  }
}
