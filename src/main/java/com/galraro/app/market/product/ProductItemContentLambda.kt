/*
 * Renders one row of a paged lazy list, choosing the row type by classId. Id 0 draws a Listing
 * with a divider above every row except the first, ids 1 to 3 draw a Product in a wide or short
 * layout, and any other id draws a UserListing as a sale. Each call first folds index changes into
 * its flags and lets the composer skip unchanged work. It then reads the item from items, which
 * returns null for a placeholder. Click handlers are kept in the composer's remembered slot and
 * wrapped in a clickable Modifier that is handed to the layout.
 */
package com.galraro.app.market.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.`WorkerUpdater$$ExternalSyntheticLambda2`
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.search.SearchProductClickLambda
import com.galraro.app.market.summary.ListingLayout
import com.galraro.app.market.summary.ProductLayoutShort
import com.galraro.app.market.summary.ProductLayoutWide
import com.galraro.app.market.summary.SaleLayout
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.UserListing

/**
 * items must hold the type that classId expects: Listing for 0, Product for 1 to 3, UserListing
 * otherwise. Any other type makes the nullable cast in invoke throw ClassCastException.
 */
class ProductItemContentLambda(
    private val items: LazyPagingItems<Any>,
    private val state: SharedAppState,
    private val classId: Int,
) : (LazyItemScopeImpl, Int, Composer, Int) -> Unit {
    override fun invoke(impl: LazyItemScopeImpl, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // When flags carries neither index bit (flags and 0x30 is 0), the bit is computed here: 32
        // if the composer reports index changed, 16 if not. For example, flags 0 with an unchanged
        // index gives dirty 16.
        if ((flags and 0x30) == 0) {
            dirty = flags or if ((composer as GapComposer).changed(index)) 32 else 16
        }
        composer as GapComposer

        // If shouldExecute returns false, skipToGroupEnd skips the rest of this item's group, and
        // nothing below runs.
        if (!composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }

        when (classId) {
            0 -> {
                // A null item, such as a placeholder, draws nothing for this index.
                val listing = items[index] as Listing?
                if (listing != null) {
                    // Both branches open a replace group with different keys, so the composer
                    // keeps the divider and no-divider shapes apart when a row moves to or from
                    // index 0.
                    if (index != 0) {
                        composer.startReplaceGroup(-1138185745)
                        HorizontalDivider(Modifier.padding(horizontal = 8.dp), 0.dp, Color(0UL), composer, 6, 6)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1138095411)
                        composer.end(false)
                    }

                    // The click lambda is cached in the composer's remembered slot. It is rebuilt
                    // when state or listing is a different instance, or when the slot still holds
                    // Composer.Empty on first composition.
                    val key = composer.changedInstance(state) or composer.changedInstance(listing)
                    var cachedCallback = composer.rememberedValue()
                    if (key || cachedCallback === Composer.Empty) {
                        cachedCallback = ProductSummaryClickLambda(state, listing)
                        composer.updateRememberedValue(cachedCallback)
                    }

                    val clickableModifier = Modifier.clickable(
                        onClickLabel = null,
                        onClick = cachedCallback as () -> Unit,
                    )

                    ListingLayout(listing, clickableModifier, false, null, composer, 0, 28)
                }
            }

            1 -> {
                val product = items[index] as Product?
                if (product != null) {
                    val key = composer.changedInstance(state) or composer.changedInstance(product)
                    var cachedCallback = composer.rememberedValue()
                    if (key || cachedCallback === Composer.Empty) {
                        // The Int given to SearchProductClickLambda equals this branch's id (1, 2
                        // or 3), so each layout gets its own click behaviour.
                        cachedCallback = SearchProductClickLambda(state, product, 1)
                        composer.updateRememberedValue(cachedCallback)
                    }

                    val clickableModifier = Modifier.clickable(
                        onClickLabel = null,
                        onClick = cachedCallback as () -> Unit,
                    )

                    // Padding is applied after clickable, so the 16dp horizontal inset lies inside
                    // the clickable area.
                    ProductLayoutWide(
                        product,
                        clickableModifier.padding(horizontal = 16.dp),
                        composer,
                        0,
                    )
                }
            }

            // Ids 2 and 3 render the same short layout and differ only in the Int passed to the
            // click lambda.
            2 -> {
                val product = items[index] as Product?
                if (product != null) {
                    val key = composer.changedInstance(state) or composer.changedInstance(product)
                    var cachedCallback = composer.rememberedValue()
                    if (key || cachedCallback === Composer.Empty) {
                        cachedCallback = SearchProductClickLambda(state, product, 2)
                        composer.updateRememberedValue(cachedCallback)
                    }

                    val clickableModifier = Modifier.clickable(
                        onClickLabel = null,
                        onClick = cachedCallback as () -> Unit,
                    )

                    ProductLayoutShort(product, Modifier.then(clickableModifier), composer, 0)
                }
            }

            3 -> {
                val product = items[index] as Product?
                if (product != null) {
                    val key = composer.changedInstance(state) or composer.changedInstance(product)
                    var cachedCallback = composer.rememberedValue()
                    if (key || cachedCallback === Composer.Empty) {
                        cachedCallback = SearchProductClickLambda(state, product, 3)
                        composer.updateRememberedValue(cachedCallback)
                    }

                    val clickableModifier = Modifier.clickable(
                        onClickLabel = null,
                        onClick = cachedCallback as () -> Unit,
                    )

                    ProductLayoutShort(product, Modifier.then(clickableModifier), composer, 0)
                }
            }

            else -> {
                val userListing = items[index] as UserListing?
                if (userListing != null) {
                    // A UserListing without a listing draws nothing. The empty group with its own
                    // key keeps the group structure matched before the early return.
                    val listing = userListing.listing
                    if (listing == null) {
                        composer.startReplaceGroup(-91895577)
                        composer.end(false)
                        return
                    }

                    composer.startReplaceGroup(-91895576)

                    // The sale code is used when present. For example, a null saleCode falls back
                    // to listing.code.
                    val code = userListing.saleCode ?: listing.code

                    // The callback is rebuilt when userListing, state or listing is a new
                    // instance, so a reloaded entry gets a callback bound to its current objects.
                    val key = composer.changedInstance(userListing) or composer.changedInstance(state) or composer.changedInstance(listing)
                    var cachedCallback = composer.rememberedValue()
                    if (key || cachedCallback === Composer.Empty) {
                        cachedCallback = `WorkerUpdater$$ExternalSyntheticLambda2`(userListing, state, listing, 29)
                        composer.updateRememberedValue(cachedCallback)
                    }

                    val clickableModifier = Modifier.clickable(
                        onClickLabel = null,
                        onClick = cachedCallback as () -> Unit,
                    )

                    SaleLayout(listing, code, Modifier.then(clickableModifier), composer, 0)
                    // Closes the group opened above. It must come after SaleLayout so that the
                    // layout's content belongs to that group.
                    composer.end(false)
                }
            }
        }
    }
}
