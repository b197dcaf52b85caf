/*
 * Declares what the listing gallery binding shares: one gallery label view, plus a click listener
 * and the listing whose images are shown. A subclass supplies the label and updates it.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class StubListingGalleryBinding extends ViewDataBinding {
  public final TextView gallery;

  protected PassThroughListener mListener;

  protected ListingDeprecated mData;

  protected StubListingGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
  }
}
