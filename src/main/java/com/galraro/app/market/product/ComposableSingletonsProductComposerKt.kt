/*
 * Holds fixed pieces of product-screen Compose UI as lambda values in one object, so each is built
 * once and the same instance is handed to every caller. The pieces are loading spinners for
 * lazy-list items, a filter label, close, revert and apply icons, two empty slots, and four
 * icon-plus-text button bodies. None of them reads outside state.
 */
package com.galraro.app.market.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.SsidChart
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galraro.app.market.R

internal object `ComposableSingletons$ProductComposerKt` {
    /**
     * Empty body for slots that require a RowScope lambda but should draw nothing.
     */
    internal val emptyRowContent: @Composable (RowScope.() -> Unit) = {  }
    internal val loadingItem: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            // The Box's own TopStart alignment is overridden here, so the spinner sits centred in
            // the full-width, 16dp-padded box.
            CircularProgressIndicator(modifier = Modifier.`align`(Alignment.Companion.Center))
        }
    }
    /**
     * fillMaxWidth followed by wrapContentWidth centres the spinner across the row without needing
     * a wrapping Box.
     */
    internal val appendLoadingItem: @Composable (LazyItemScope.() -> Unit) = {
        CircularProgressIndicator(
            modifier =
                Modifier.fillMaxWidth().wrapContentWidth(align =
                        Alignment.Companion.CenterHorizontally)
        )
    }
    /**
     * Unlike the icon descriptions and button captions below, which are fixed English strings,
     * this label comes from string resources and follows the app's locale.
     */
    internal val filterLabel: @Composable () -> Unit = {
        Text(stringResource(/* id = */ R.string.filter))
    }
    /**
     * The icons in this group stand alone, so each one carries a contentDescription to give screen
     * readers a label.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
    }
    internal val revertIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.RestartAlt, contentDescription = "Revert")
    }
    internal val applyIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Check, contentDescription = "Apply")
    }
    /**
     * No-op slot with no receiver scope, for parameters that take a plain composable.
     */
    internal val emptyContent: @Composable () -> Unit = {}
    /**
     * This button body and the three that follow share one layout. The icon has a null description
     * because the Text beside it already names the action. The 4dp end padding separates the icon
     * from the text.
     */
    internal val shareButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.Share,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = "Share")
    }
    internal val pricesButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.SsidChart,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = "Prices")
    }
    internal val tradeInButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.SwapVert,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = "Trade-in")
    }
    internal val sellButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.AttachMoney,
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = "Sell")
    }
}
