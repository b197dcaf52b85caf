/*
 * Declares the tracking section of a sale: a divider and an external tracking link whose
 * visibility is set together, plus carrier and tracking-number texts, with a click listener and
 * the sale as variables. The constructor also receives the guideline and the two label views but
 * keeps no field for them.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Sale;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class StubListingTrackingBinding extends ViewDataBinding {
  public final View descriptionDivider;

  public final TextView externalTracking;

  public final TextView listingTrackingCarrier;

  public final TextView listingTrackingNumber;

  /**
   * The subclass reads this at click time when forwarding clicks from the external tracking link.
   */
  protected PassThroughListener mListener;

  protected Sale mData;

  protected StubListingTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descriptionDivider, TextView externalTracking, Guideline guideline,
      TextView listingTrackingCarrier, TextView listingTrackingCarrierLabel,
      TextView listingTrackingNumber, TextView listingTrackingNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionDivider = descriptionDivider;
    this.externalTracking = externalTracking;
    this.listingTrackingCarrier = listingTrackingCarrier;
    this.listingTrackingNumber = listingTrackingNumber;
  }
}
