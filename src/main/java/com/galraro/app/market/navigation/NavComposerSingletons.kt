package com.galraro.app.market.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds empty composable lambdas, created once and shared rather than allocated per call.
 */
object NavComposerSingletons {
    internal val lambda781719330: @Composable () -> Unit = { }
    internal val lambda151908794: @Composable RowScope.() -> Unit = {}
}
