/*
 * Mirrors the logged-in flag onto the fragment's listing view.
 */
package com.galraro.app.market.listing

internal suspend fun ListingFragment.handleLoggedInState(isLoggedIn: Boolean) {
    binding.listingView.loggedIn = isLoggedIn
}
