/*
 * Declares three callbacks for purchased-listing actions, each passed the related Android View.
 */
package com.galraro.app.market.view.listener;

import android.view.View;

public interface OnPurchasedListingInteractionListener {

    abstract void onAddComment(final View view);

    abstract void onAddShippingInfo(final View view);

    abstract void onMarkComplete(final View view);
}
