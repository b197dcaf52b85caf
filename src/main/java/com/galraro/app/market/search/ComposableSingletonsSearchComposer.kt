/*
 * Supplies fixed pieces for the market search screen: an empty app-bar slot, a scrollable column
 * with no children, and two text labels. The labels are read from string resources. Each function
 * stands alone, shares no state and depends on no call order.
 */
package com.galraro.app.market.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galraro.app.market.R

/**
 * Shared composable lambdas used by the market search screen.
 */
internal object ComposableSingletonsSearchComposer {
    /**
     * Emits nothing, leaving the slot empty.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun SearchTopAppBarSlot(scope: RowScope) {
        // Intentionally empty.
    }

    @Composable
    fun SearchTextLabel() {
        // The label is resolved from resources during composition, so it follows the current
        // configuration and locale.
        Text(stringResource(R.string.menu_search))
    }

    @Composable
    fun SearchDockedScrollContent(scope: ColumnScope) {
        // rememberScrollState keeps the scroll position across recompositions, although there are
        // no children to scroll.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Scrollable container without children.
        }
    }

    @Composable
    fun SearchMoreButtonLabel(scope: RowScope) {
        // The labelSmall style is taken from whichever MaterialTheme surrounds this call.
        Text(
            stringResource(R.string.more),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
