/*
 * A callback that accepts a Listing and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Listing

private object ListingDetailCallback : (Listing) -> Unit {
    override fun invoke(listing: Listing) {
    }

}
