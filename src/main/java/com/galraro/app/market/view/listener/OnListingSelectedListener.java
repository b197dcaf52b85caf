package com.galraro.app.market.view.listener;

import com.galraro.sdk.model.Listing;

/**
 * Callback that hands over the Listing the user picked from a list.
 */
public interface OnListingSelectedListener {
    void onListingSelected(Listing listing);
}
