/*
 * Holds fixed composable lambdas as vals of one object, so each is built once when the object
 * initializes rather than on every call. Two emit nothing; the others are lazy-list items that
 * center a text or a CircularProgressIndicator by filling the row width, then wrapping content
 * width aligned to the horizontal center. None take parameters or share state.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Hoisted composable lambdas used by TradeinComposer. */
object ComposableSingletonsTradeinComposerKt {
    // Empty actions slot for TopAppBarDisplay.
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {
    }

    // List item shown while redirecting to the trade-in partner.
    internal val redirectingItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Redirecting to trade-in partner",
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        )
        CircularProgressIndicator(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        )
    }

    /**
     * Emits nothing and takes no receiver, so it fits a plain no-argument composable slot, unlike
     * emptyTopBarActions, which needs a RowScope receiver.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    // Centered loading indicator item.
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        )
    }

    // Centered loading indicator item.
    internal val appendLoadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        )
    }
}
