/*
 * Abstract binding for the create-listing layout. As fields it exposes the container, the form
 * group list, the post button, the product image and name, the included progress layout and the
 * scroll view. It declares setters for three variables (form, fees and an edit flag), which
 * subclasses implement. The constructor also receives a Barrier but stores no field for it.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sell.FormGroupRecyclerView;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Fees;
import com.galraro.sdk.model.Form;
import com.galraro.app.market.databinding.IncludeProgressBinding;

public abstract class ActivityCreateListingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FormGroupRecyclerView formRecyclerView;

  @NonNull
  public final Button post;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * A nested binding for an included layout rather than a plain view.
   */
  @NonNull
  public final IncludeProgressBinding progress;

  @NonNull
  public final ScrollAwareScrollView scrollView;

  /**
   * The form whose groups the layout presents. Null until setForm runs; subclasses read it while
   * rebinding.
   */
  protected Form mForm;

  /**
   * Fee data for the listing. Null until setFees is called.
   */
  protected Fees mFees;

  /**
   * A boxed Boolean, so besides true and false it can be null, both before setEdit runs and when
   * null is passed.
   */
  protected Boolean mEdit;

  protected ActivityCreateListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FormGroupRecyclerView formRecyclerView,
      Button post, Barrier barrier, ImageView productImage, TextView productName,
      IncludeProgressBinding progress, ScrollAwareScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.formRecyclerView = formRecyclerView;
    this.post = post;
    this.productImage = productImage;
    this.productName = productName;
    this.progress = progress;
    // Registers the included progress binding with this one through setContainedBinding, right
    // after the field is assigned.
    setContainedBinding(this.progress);
    this.scrollView = scrollView;
  }

  public abstract void setForm(@Nullable Form form);

  public abstract void setFees(@Nullable Fees fees);

  public abstract void setEdit(@Nullable Boolean edit);
}
