/*
 * Provides slot content for the search section: an empty app-bar slot, an empty scrollable column,
 * and two lazy-list items. The loading item and the empty item use the same spinner and modifier
 * chain, so they look identical on screen. Each function takes a scope argument it never reads.
 * None of the functions keeps state.
 */
package com.galraro.app.market.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shared composable lambdas used by the search section.
 */
internal object ComposableSingletonsSearchSectionComposer {
    /**
     * Emits no UI, so the slot renders blank.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun SearchSectionTopAppBarSlot(scope: RowScope) {
        // Intentionally empty.
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun SearchSectionDockedScrollContent(scope: ColumnScope) {
        // The remembered scroll state survives recomposition, but with no children inside, the
        // column has zero height to scroll.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Scrollable container without children.
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun SearchSectionLoadingItem(scope: LazyItemScope) {
        // fillMaxWidth takes the whole row width. wrapContentWidth then lets the indicator measure
        // at its natural size and centres it horizontally within that width.
        CircularProgressIndicator(
            Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun SearchSectionEmptyItem(scope: LazyItemScope) {
        // This repeats the loading item's modifier chain, so changing one does not change the
        // other.
        CircularProgressIndicator(
            Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        )
    }
}
