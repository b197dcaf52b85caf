/*
 * Gives SubscribedListingsFragment a typed action to the listing screen by forwarding every
 * argument to NavGraphDirections.actionGlobalListingFragment, so only code must be supplied while
 * the rest default to null or false.
 */
package com.galraro.app.market.user

import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import java.util.UUID

abstract class SubscribedListingsFragmentDirections {
    companion object {
        fun actionGlobalListingFragment(
            code: String,
            listingLabel: String? = null,
            isFromGraphs: Boolean = false,
            isListingInSubscription: Boolean = false,
            listingNote: String? = null,
            dashboardExt: UUID? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalListingFragment(
                code,
                listingLabel,
                isFromGraphs,
                isListingInSubscription,
                listingNote,
                dashboardExt
            )
    }
}
