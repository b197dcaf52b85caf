/*
 * Navigates to the listing on a true value and ignores false values.
 */
package com.galraro.app.market.sell

internal class ListingNavigationObserver(private val fragment: CreateListingFragment) {

    suspend operator fun invoke(value: Boolean) {
        if (value) fragment.navigator.navigateToListing()
    }
}
