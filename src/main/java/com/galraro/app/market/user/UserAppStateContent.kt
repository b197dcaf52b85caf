/*
 * Serves as the content of a composable destination, with untyped parameters. invoke casts the
 * back stack entry, composer and changed flags, then runs Content with the caller's composer so it
 * joins the current composition. Content chooses a screen from destinationId and reads each
 * route's typed arguments from the entry with toRoute. Ids 0 to 9 map to fixed screens, and any
 * other id shows the address editor.
 */
package com.galraro.app.market.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.faq.FaqDetailScreen
import com.galraro.app.market.support.faq.FaqSearchScreen
import com.galraro.app.market.user.address.AddressListScreen
import com.galraro.app.market.user.address.EditAddressDestination
import com.galraro.app.market.user.edit.DeleteAccountScreen
import com.galraro.app.market.user.edit.EditProfileScreen

/**
 * Content of the user related navigation destinations; [destinationId] selects which screen is shown.
 * Called as a composable destination's content: (scope, back stack entry, composer, changed flags).
 */
class UserAppStateContent(
    @JvmField val state: SharedAppState,
    @JvmField val destinationId: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, backStackEntry: Any?, composerArg: Any?, changed: Any?): Any? {
        // The casts assume the caller passes a NavBackStackEntry, a Composer and an Int; any other
        // type throws ClassCastException here.
        val entry = backStackEntry as NavBackStackEntry
        // The changed flags reach the content lambda unchanged.
        composeWith(composerArg as Composer, changed as Int) { Content(entry) }
        return Unit
    }

    // A composable lambda compiles to (Composer, Int) -> Unit; run it with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        when (destinationId) {
            0 -> SubscribedProductsScreen(state)
            1 -> FaqSearchScreen(state)
            // The slug is read from the entry's SupportComposer.Question arguments, the route that
            // the slug overload of navigateToQuestion pushes.
            2 -> FaqDetailScreen(state, entry.toRoute<SupportComposer.Question>().slug)
            3 -> {
                val feedback = entry.toRoute<FeedbackComposer.Feedback>()
                FeedbackScreen(state, feedback.code, feedback.name, feedback.business)
            }
            4 -> DeleteAccountScreen(state)
            5 -> {
                val user = entry.toRoute<UserComposer.User>()
                // With neither a user code nor a business slug the route shows the signed-in
                // user's own profile; either one alone selects another user's profile.
                if (user.userCode == null && user.businessSlug == null) SelfScreen(state)
                else OtherUserScreen(state, user.userCode, user.businessSlug)
            }
            6 -> {
                val listings = entry.toRoute<UserComposer.Listings>()
                // listingType holds the number navigateToUserListings put in the route; fromId
                // turns it back into a type.
                UserListingScreen(state, listings.code, UserListingType.fromId(listings.listingType), listings.business)
            }
            7 -> SubscribedListingsScreen(state)
            8 -> EditProfileScreen(state)
            9 -> AddressListScreen(state)
            // The address view model is shared with the address list, or with the buy flow when
            // the address list is not on the back stack.
            else -> EditAddressDestination(state, entry)
        }
    }
}
