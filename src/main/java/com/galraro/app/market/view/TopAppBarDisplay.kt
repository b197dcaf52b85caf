/*
 * Immutable holder of top app bar settings, where every field except the nullable title has a
 * default.
 */
package com.galraro.app.market.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TopAppBarDisplay(
    val title: String?,
    val actions: @Composable RowScope.() -> Unit = {},
    val hidden: Boolean = false,
    val icon: (@Composable () -> Unit)? = null,
)
