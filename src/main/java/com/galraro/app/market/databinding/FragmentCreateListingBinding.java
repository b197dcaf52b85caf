/*
 * Declares the typed holder for the fragment_create_listing layout. It holds final fields for the
 * app bar, buttons, stepper, photo list, Compose host, scrims, scroll view and toolbar, plus three
 * bindable values: form, index and loading state. The progress field is a binding for an included
 * layout rather than a single view. Instances come from inflate, which hands the layout resource
 * to ViewDataBinding.inflateInternal; the three-argument form passes a null component.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.galraro.app.market.R;
import com.galraro.app.market.listing.photo.PhotoUriRecyclerView;
import com.galraro.app.market.sell.StepperRecyclerView;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Form;
import com.galraro.sdk.network.error.LoadingState;

public abstract class FragmentCreateListingBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton buttonAddPhotos;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonTakePhotos;

  @NonNull
  public final ImageView collapseStepper;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives constraints an edge taken from the
   * views it references.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View foregroundScrim;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout; that content is
   * supplied through setContent, not by this binding.
   */
  @NonNull
  public final ComposeView formFields;

  @NonNull
  public final TextView label;

  @NonNull
  public final View labelScrim;

  @NonNull
  public final TextView labelSkip;

  @NonNull
  public final TextView lastStepCreated;

  @NonNull
  public final TextView lastStepInstructions;

  @NonNull
  public final ConstraintLayout layoutStepper;

  @NonNull
  public final PhotoUriRecyclerView photoRv;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * setting them on the group overrides the same settings made on its members.
   */
  @NonNull
  public final Group photoUploadGroup;

  /**
   * A child binding for an included layout; its views are reached through this object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final IncludeProgressBinding progress;

  @NonNull
  public final ProgressBar progressContinue;

  @NonNull
  public final ScrollAwareScrollView scrollView;

  @NonNull
  public final StepperRecyclerView stepper;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final View titleDividerCompose;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Form mForm;

  /**
   * A primitive, so it reads 0 until setIndex runs.
   */
  @Bindable
  protected int mIndex;

  /**
   * No getter is declared for this value, unlike form and index, so only subclasses can read it,
   * through this field.
   */
  @Bindable
  protected LoadingState mLoadingState;

  /**
   * Arguments must arrive in exactly this order. Several share the View, TextView or
   * MaterialButton type, so a swap would compile but bind the wrong views.
   */
  protected FragmentCreateListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton buttonAddPhotos, MaterialButton buttonContinue,
      MaterialButton buttonTakePhotos, ImageView collapseStepper, Barrier contentBarrier,
      View foregroundScrim, ComposeView formFields, TextView label, View labelScrim,
      TextView labelSkip, TextView lastStepCreated, TextView lastStepInstructions,
      ConstraintLayout layoutStepper, PhotoUriRecyclerView photoRv, Group photoUploadGroup,
      IncludeProgressBinding progress, ProgressBar progressContinue, ScrollAwareScrollView scrollView,
      StepperRecyclerView stepper, View titleDivider, View titleDividerCompose,
      MaterialToolbar toolbar) {
    // The base class is set up first with the component, the root and the count of observed local
    // fields; the view fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonAddPhotos = buttonAddPhotos;
    this.buttonContinue = buttonContinue;
    this.buttonTakePhotos = buttonTakePhotos;
    this.collapseStepper = collapseStepper;
    this.contentBarrier = contentBarrier;
    this.foregroundScrim = foregroundScrim;
    this.formFields = formFields;
    this.label = label;
    this.labelScrim = labelScrim;
    this.labelSkip = labelSkip;
    this.lastStepCreated = lastStepCreated;
    this.lastStepInstructions = lastStepInstructions;
    this.layoutStepper = layoutStepper;
    this.photoRv = photoRv;
    this.photoUploadGroup = photoUploadGroup;
    this.progress = progress;
    this.progressContinue = progressContinue;
    this.scrollView = scrollView;
    this.stepper = stepper;
    this.titleDivider = titleDivider;
    this.titleDividerCompose = titleDividerCompose;
    this.toolbar = toolbar;
  }

  /**
   * The getters only return the protected fields, so a subclass setter must store the value there
   * for getForm and getIndex to see it.
   */
  public abstract void setForm(@Nullable Form form);

  @Nullable
  public Form getForm() {
    return mForm;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setLoadingState(@Nullable LoadingState loadingState);

  @NonNull
  public static FragmentCreateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and not used; null is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCreateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; either way the binding for the
    // new tree is returned, cast to this type.
    return ViewDataBinding.<FragmentCreateListingBinding>inflateInternal(inflater, R.layout.fragment_create_listing, root, attachToRoot, component);
  }
}
