package com.galraro.app.market.view.listener;

import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.ListingDeprecated;

/**
 * Callback that hands over the Listing the user picked from a list.
 */
public interface OnListingSelectedListener {
    void onListingSelected(Listing listing);

    /**
     * A listing of the older device page; lists without such listings never call it.
     */
    default void onListingDeprecatedSelected(ListingDeprecated listing) {
    }
}
