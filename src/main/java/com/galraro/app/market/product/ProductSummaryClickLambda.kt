/*
 * Click callback for a Listing. Id 0 opens the listing by code. The other id navigates to Edit
 * when listing.currentSeller is true and to Buy otherwise.
 */
package com.galraro.app.market.product

import com.galraro.app.market.buy.BuyComposer.Buy
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sell.EditListingComposer.Edit
import com.galraro.sdk.model.Listing

class ProductSummaryClickLambda private constructor(
    private val classId: Int,
    private val state: SharedAppState,
    private val listing: Listing,
) : () -> Unit {
    /**
     * The constructors differ only in argument order: (listing, state) gives id 1, the Edit/Buy
     * path, and (state, listing) gives id 0.
     */
    constructor(listing: Listing, state: SharedAppState) : this(1, state, listing)
    constructor(state: SharedAppState, listing: Listing) : this(0, state, listing)

    override fun invoke() {
        when (classId) {
            0 -> navigateToListing(state.navController, listing.code)
            else -> {
                if (listing.currentSeller) {
                    state.navController.navigate(Edit(listing.code))
                } else {
                    state.navController.navigate(Buy(listing.code))
                }
            }
        }
    }
}
