package com.galraro.app.market.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Empty row content for the app bar.
 */
internal val sectionProductsTopAppBarLambda: @Composable RowScope.() -> Unit = { }

/**
 * Full-width list item showing a horizontally centered spinner.
 */
internal val sectionProductsLoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally),
    )
}
