package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty title slot, so the top bar shows no title content.
 */
internal val addressListTopAppBarDisplay: @Composable RowScope.() -> Unit = {}// TopAppBar
