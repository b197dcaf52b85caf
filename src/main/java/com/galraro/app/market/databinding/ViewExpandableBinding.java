/*
 * Declares the views of the view_expandable layout and the variables bound into it, leaving the
 * setters to the concrete binding. The inflate overloads build the binding from that layout, and
 * the three-argument form uses DataBindingUtil's default component. stub wraps a ViewStub: the
 * concrete binding chooses its layout from mLayout and forwards data, user name and
 * mThroughListener into the binding it inflates.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.galraro.app.market.R;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class ViewExpandableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView expandableIcon;

  @NonNull
  public final TextView expandableSubtitle;

  @NonNull
  public final TextView expandableTitle;

  protected String mSubtitle;

  protected String mUserName;

  protected int mIcon;

  /**
   * Handed to the stub's nested binding as its listener variable, separate from mListener.
   */
  protected PassThroughListener mThroughListener;

  protected int mVisibility;

  protected Object mData;

  protected String mTitle;

  /**
   * Receives clicks on the whole row, together with the current mLayout value.
   */
  protected PassThroughListener mListener;

  protected int mLayout;

  /**
   * Wraps the ViewStub so its layout can be chosen before inflation and its binding reached
   * afterwards.
   */
  public final ViewStubProxy stub;

  /**
   * Receives the views found by the concrete binding. The two Guideline arguments are accepted,
   * but only the listed views are kept in fields.
   */
  protected ViewExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout constraintLayout, ImageView expandableIcon,
      TextView expandableSubtitle, TextView expandableTitle, Guideline guideline,
      Guideline iconGuideline, ViewStubProxy stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.constraintLayout = constraintLayout;
    this.expandableIcon = expandableIcon;
    this.expandableSubtitle = expandableSubtitle;
    this.expandableTitle = expandableTitle;
    this.stub = stub;
  }

  public String getUserName() {
    return mUserName;
  }

  public PassThroughListener getThroughListener() {
    return mThroughListener;
  }

  public Object getData() {
    return mData;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setUserName(String userName);

  public abstract void setIcon(int icon);

  public abstract void setThroughListener(PassThroughListener throughListener);

  public abstract void setData(Object data);

  public abstract void setTitle(String title);

  public abstract void setListener(PassThroughListener listener);

  public abstract void setLayout(int layout);

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToRoot) {
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_expandable into container, attaching it only when
    // attachToRoot is true, and returns the result typed as ViewExpandableBinding.
    return ViewDataBinding.<ViewExpandableBinding>inflateInternal(inflater, R.layout.view_expandable, container, attachToRoot, component);
  }
}
