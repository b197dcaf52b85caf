package com.galraro.app.market.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Hoisted composable lambdas used by SettingsComposer. */
object ComposableSingletonsSettingsComposerKt {
    // Empty actions slot for TopAppBarDisplay.
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {
    }
}
