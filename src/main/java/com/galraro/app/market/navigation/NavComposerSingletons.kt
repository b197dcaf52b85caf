/*
 * Holds shared no-op composable lambdas for empty screen content and empty top-bar action slots.
 */
package com.galraro.app.market.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object NavComposerSingletons {
    internal val emptyContent: @Composable () -> Unit = { }
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}
}
