/*
 * Declares the binding for the registration form, one of the three layouts included by the
 * registration screen's binding. It exposes the form's inputs, their layouts, the guidelines and
 * the text views as final fields, so callers can reach each view directly. It also holds a scroll
 * listener and a text watcher as bindable values. The enclosing binding pushes both values in
 * through the abstract setters whenever its own copies change.
 */
package com.galraro.app.market.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.app.market.view.PaddedCheckBox;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;

public abstract class ContentActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final PaddedCheckBox checkboxPromotions;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstNameEdittext;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText lastNameEdittext;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextView linkify;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  /**
   * Set by the enclosing registration binding whenever that binding's scroll listener changes.
   */
  @Bindable
  protected ScrollableViewScrolledListener mScrollListener;

  /**
   * Set by the enclosing registration binding whenever that binding's text watcher changes.
   */
  @Bindable
  protected TextWatcher mTextWatcher;

  /**
   * Takes every view a concrete subclass found in the layout and stores each one once; the fields
   * are final, so they never change for the life of the binding.
   */
  protected ContentActivityRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaddedCheckBox checkboxPromotions, TextInputEditText emailEdittext,
      TextInputLayout emailLayout, TextInputEditText firstNameEdittext,
      TextInputLayout firstNameLayout, Guideline guidelineEnd, Guideline guidelineStart,
      TextInputEditText lastNameEdittext, TextInputLayout lastNameLayout, TextView linkify,
      TextInputEditText passwordEdittext, TextInputLayout passwordLayout, Space space,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxPromotions = checkboxPromotions;
    this.emailEdittext = emailEdittext;
    this.emailLayout = emailLayout;
    this.firstNameEdittext = firstNameEdittext;
    this.firstNameLayout = firstNameLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lastNameEdittext = lastNameEdittext;
    this.lastNameLayout = lastNameLayout;
    this.linkify = linkify;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.space = space;
    this.title = title;
  }

  /**
   * Implemented by a concrete subclass to store the listener and apply it to the form's views.
   */
  public abstract void setScrollListener(@Nullable ScrollableViewScrolledListener scrollListener);

  /**
   * Implemented by a concrete subclass to store the watcher and apply it to the form's inputs.
   */
  public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);
}
