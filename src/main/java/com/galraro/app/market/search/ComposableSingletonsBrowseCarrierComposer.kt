/*
 * Holds composables for the carrier browse screen. It has an empty app-bar slot and two lazy-list
 * items, each showing a circular progress indicator centred across the row. Each function accepts
 * a scope argument but never reads it, which the UNUSED_PARAMETER suppressions acknowledge. The
 * functions share no state and need no call order.
 */
package com.galraro.app.market.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the carrier browse screen.
 */
internal object ComposableSingletonsBrowseCarrierComposer {
    /**
     * Emits no UI, so the slot it fills stays blank.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun BrowseCarrierTopAppBarSlot(scope: RowScope) {
        // Intentionally empty.
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun BrowseCarrierLoadingItem(scope: LazyItemScope) {
        // The row is full width with 16dp padding on every side.
        Box(
            Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The indicator's own align(Center) modifier overrides the Box's TopStart alignment,
            // so the spinner sits in the middle of the padded row.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun BrowseCarrierEmptyItem(scope: LazyItemScope) {
        // This item has no padding. It centres the indicator by letting wrapContentWidth measure
        // it at its own width inside the full-width space.
        CircularProgressIndicator(
            Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        )
    }
}
