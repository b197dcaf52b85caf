/*
 * Wraps three listing views behind one Function2, chosen by classId. Cases 0 and 1 render
 * ListingPolicies or ListingAttributeDetails for the captured listing and controller, and both
 * ignore the incoming flags. The default case, reached through the two-argument constructor with
 * classId 2, draws an icon button whose click callback is remembered across recompositions. The
 * callback is rebuilt only when the controller or the listing instance changes.
 */
package com.galraro.app.market.listing

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.navigation.NavHostController
import com.galraro.app.market.sell.EditListingComposerKt
import com.galraro.app.market.user.`UserComposerKt$$ExternalSyntheticLambda35`
import com.galraro.sdk.model.Listing

class `ListingComposerKt$$ExternalSyntheticLambda19` : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val `f$2`: NavHostController

    @JvmField
    val `f$1`: Listing

    /**
     * Sets classId to 2, so invoke always takes the icon-button branch for objects built this way.
     */
    constructor(controller: NavHostController, listing: Listing) {
        `$r8$classId` = 2
        `f$2` = controller
        `f$1` = listing
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        when (`$r8$classId`) {
            0 -> {
                // Passes Updater.updateChangedFlags(7) in place of the caller's flags, so
                // ListingPolicies gets a fixed flag value on each call.
                val updateChangedFlags = Updater.updateChangedFlags(7)
                ListingComposerKt.ListingPolicies(`f$1`, `f$2`, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = Updater.updateChangedFlags(7)
                ListingComposerKt.ListingAttributeDetails(`f$1`, `f$2`, composer, updateChangedFlags)
            }
            else -> {
                val gapComposer = composer as GapComposer
                // Works like the other skip checks: flags 2 may skip, while flags 3 forces the
                // body to run.
                if (!gapComposer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    gapComposer.skipToGroupEnd()
                } else {
                    val controller = `f$2`
                    val listing = `f$1`
                    // Uses or instead of || so that both changedInstance calls run on every pass.
                    // This keeps the composer's recorded instances up to date even when the first
                    // one already changed.
                    val changed = gapComposer.changedInstance(controller) or gapComposer.changedInstance(listing)
                    var rememberedValue = gapComposer.rememberedValue()
                    // Composer.Companion.Empty means nothing has been remembered in this slot yet,
                    // which happens on first composition. In that case the callback is created and
                    // stored even though neither input changed.
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `UserComposerKt$$ExternalSyntheticLambda35`(controller, listing, 1)
                        gapComposer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CardKt.IconButton(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        EditListingComposerKt.`_lambda$_1773958434`,
                        gapComposer,
                        1572864,
                        62,
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Lets the caller choose any classId: 0 and 1 pick the two direct views, and any other value
     * falls through to the icon button.
     */
    constructor(listing: Listing, controller: NavHostController, @Suppress("UNUSED_PARAMETER") marker: Int, classId: Int) {
        `$r8$classId` = classId
        `f$1` = listing
        `f$2` = controller
    }
}
