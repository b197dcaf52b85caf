package com.galraro.app.market.user

import androidx.collection.internal.LruHashMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.galraro.app.market.buy.BuyComposer
import com.galraro.app.market.buy.BuyStateInitializer
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.faq.FaqDetailScreen
import com.galraro.app.market.support.faq.FaqSearchScreen
import com.galraro.app.market.user.address.AddressListComposer
import com.galraro.app.market.user.address.AddressListScreen
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.EditAddressComposer
import com.galraro.app.market.user.address.EditAddressScreen
import com.galraro.app.market.user.edit.DeleteAccountScreen
import com.galraro.app.market.user.edit.EditProfileScreen
import okio.`Buffer$$ExternalSyntheticBUOutline0`

/**
 * Content of the user related navigation destinations; [destinationId] selects which screen is shown.
 */
class UserRouteContent(
    @JvmField val state: SharedAppState,
    @JvmField val destinationId: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Every destination casts the back stack entry and the composer unconditionally, so both must
     * be non-null of those types even for screens that ignore the entry.
     */
    override fun invoke(scope: Any?, backStackEntry: Any?, composerArg: Any?, changed: Any?): Any? {
        val entry = backStackEntry as NavBackStackEntry
        when (destinationId) {
            0 -> {
                val composer = composerArg as Composer
                SubscribedProductsScreen(state, null, composer, 0)
            }
            1 -> {
                val composer = composerArg as Composer
                FaqSearchScreen(state, null, composer, 0)
            }
            2 -> {
                val composer = composerArg as Composer
                val slug = entry.toRoute(SupportComposer.Question::class).slug
                FaqDetailScreen(state, slug, null, composer, 0)
            }
            3 -> {
                val composer = composerArg as Composer
                val feedback = entry.toRoute(FeedbackComposer.Feedback::class)
                FeedbackScreen(state, feedback.code, feedback.name, feedback.business, null, composer, 0)
            }
            4 -> {
                val composer = composerArg as Composer
                DeleteAccountScreen(state, null, composer, 0)
            }
            5 -> {
                val composer = composerArg as Composer
                val user = entry.toRoute(UserComposer.User::class)
                val gapComposer = composer as GapComposer
                // With neither a user code nor a business slug the route shows the signed-in
                // user's own profile; either one alone selects another user's profile.
                if (user.userCode == null && user.businessSlug == null) {
                    // Each branch uses its own replace-group key, so switching between the own and
                    // other profile replaces the group instead of reusing its slots.
                    gapComposer.startReplaceGroup(-1971774481)
                    SelfScreen(state, null, gapComposer, 0)
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(-1971712295)
                    OtherUserScreen(state, user.userCode, user.businessSlug, null, gapComposer, 0)
                    gapComposer.end(false)
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                val listings = entry.toRoute(UserComposer.Listings::class)
                val code = listings.code
                val type = listings.listingType
                val purchased: UserListingType.Purchased
                // Only 110, 111, 520, 501, 502 and 503 are accepted; 502 maps to the plain
                // Purchased instance rather than a numbered constant.
                if (type == 110) {
                    purchased = UserListingType.Purchased.TYPE_110
                } else if (type == 111) {
                    purchased = UserListingType.Purchased.TYPE_111
                } else if (type == 520) {
                    purchased = UserListingType.Purchased.TYPE_520
                } else if (type == 501) {
                    purchased = UserListingType.Purchased.TYPE_501
                } else if (type != 502) {
                    if (type == 503) {
                        purchased = UserListingType.Purchased.TYPE_503
                    } else {
                        // Any other listing type reports this message and returns null without
                        // drawing a screen.
                        `Buffer$$ExternalSyntheticBUOutline0`.`m$3`("UserListingFragment type must be defined.")
                        return null
                    }
                } else {
                    purchased = UserListingType.Purchased.INSTANCE
                }
                UserListingScreen(state, code, purchased, listings.business, null, composer, 0)
                return Unit
            }
            7 -> {
                val composer = composerArg as Composer
                SubscribedListingsScreen(state, null, composer, 0)
            }
            8 -> {
                val composer = composerArg as Composer
                EditProfileScreen(state, null, composer, 0)
            }
            9 -> {
                val composer = composerArg as Composer
                AddressListScreen(state, null, composer, 0)
            }
            else -> {
                val composer = composerArg as Composer
                val edit = entry.toRoute(EditAddressComposer.Edit::class)
                val gapComposer = composer as GapComposer
                // The address view model is shared with the address list, or with the buy flow
                // when the address list is not on the back stack.
                val entryChanged = gapComposer.changed(entry)
                // The parent entry is looked up again only when the back stack entry changes or
                // nothing is remembered yet.
                var remembered = gapComposer.rememberedValue()
                val empty = Composer.Empty
                if (entryChanged || remembered === empty) {
                    remembered = try {
                        state.navController.getBackStackEntry(AddressListComposer.Addresses)
                    } catch (e: Exception) {
                        // If neither the address list nor the buy entry is on the back stack, this
                        // second lookup's exception propagates.
                        state.navController.getBackStackEntry(BuyComposer.Buy::class)
                    }
                    gapComposer.updateRememberedValue(remembered)
                }
                val parentEntry = remembered as NavBackStackEntry?
                gapComposer.startReplaceGroup(-7280284)
                val builder = LruHashMap(1)
                val stateChanged = gapComposer.changedInstance(state)
                var initializer = gapComposer.rememberedValue()
                // The initializer is rebuilt only when a different state instance arrives, keeping
                // the factory's creation logic stable across recompositions.
                if (stateChanged || initializer === empty) {
                    initializer = BuyStateInitializer(state, 24)
                    gapComposer.updateRememberedValue(initializer)
                }
                @Suppress("UNCHECKED_CAST")
                val function = initializer as (Any?) -> Any?
                builder.addInitializer(AddressViewModel::class, function)
                val factory: InitializerViewModelFactory = builder.build()
                gapComposer.end(false)
                val extras = if (parentEntry != null) parentEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                // Scoping to the parent entry makes the editor and the parent screen receive the
                // same AddressViewModel instance.
                val model = viewModel(AddressViewModel::class, parentEntry, null, factory, extras, gapComposer) as AddressViewModel
                EditAddressScreen(state, edit.id, model, null, gapComposer, 0)
            }
        }
        return Unit
    }
}
