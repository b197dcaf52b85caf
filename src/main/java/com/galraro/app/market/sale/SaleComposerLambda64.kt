/*
 * Renders one part of a purchase as a lazy list item. classId 0 shows the purchase's items and
 * current seller with a remembered callback for navigating to a user. Any other value shows the
 * other user's section using the navigation controller. Both branches skip their work when Compose
 * reports the group unchanged.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import com.galraro.app.market.buy.BuyComposerLambda0
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.sdk.model.Purchase

class SaleComposerLambda64(
    val purchase: Purchase,
    val state: SharedAppState,
    val classId: Int
) : Function3<LazyItemScopeImpl, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScopeImpl,
        composer: Composer,
        changed: Int
    ) {
        when (classId) {
            0 -> {
                // shouldExecute gets whether the changed bits under mask 0x11 differ from 16, plus
                // bit 0; when it declines, the group is skipped and the earlier output is kept.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val changedInstance = composer.changedInstance(state)
                    var onNavigateToUser = composer.rememberedValue()
                    // The callback is rebuilt only when state changed or nothing is remembered
                    // yet, so recompositions with the same state reuse it.
                    if (changedInstance || onNavigateToUser == Composer.Empty) {
                        onNavigateToUser = BuyComposerLambda0(state, 13)
                        composer.updateRememberedValue(onNavigateToUser)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SaleComposerKt.SaleListings(
                        purchase.items,
                        purchase.currentSeller,
                        onNavigateToUser as (Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SaleComposerKt.SaleOtherUser(
                        purchase,
                        state.navController,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
