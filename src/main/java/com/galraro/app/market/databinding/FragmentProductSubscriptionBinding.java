/*
 * Declares the binding for the product subscription screen. It has public fields for the content
 * area, description, Compose form host, progress include, subscribe and unsubscribe buttons and
 * toolbar, plus three bindable variables (form, subscribed flag and click listener) that
 * subclasses turn into view state. The constructor only stores the views it is given.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.sdk.model.Form;

public abstract class FragmentProductSubscriptionBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ComposeView formFields;

  /**
   * The included progress layout is held as its own binding object rather than as a plain view.
   */
  @NonNull
  public final IncludeProgressBinding progress;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button unsubscribe;

  @Bindable
  protected Form mForm;

  /**
   * This is a boxed Boolean, so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mSubscribed;

  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentProductSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, TextView description, ComposeView formFields,
      IncludeProgressBinding progress, Button subscribe, MaterialToolbar toolbar,
      Button unsubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.description = description;
    this.formFields = formFields;
    this.progress = progress;
    this.subscribe = subscribe;
    this.toolbar = toolbar;
    this.unsubscribe = unsubscribe;
  }
}
