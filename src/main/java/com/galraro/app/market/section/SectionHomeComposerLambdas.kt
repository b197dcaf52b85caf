package com.galraro.app.market.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Empty row content for the app bar. */
internal val sectionHomeTopAppBarLambda: @Composable RowScope.() -> Unit = {}
