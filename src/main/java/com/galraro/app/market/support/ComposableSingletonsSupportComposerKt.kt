package com.galraro.app.market.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galraro.app.market.R

/** Hoisted composable lambdas used by SupportComposer. */
object ComposableSingletonsSupportComposerKt {
    // FAQ category description header item.
    internal val categoryDescriptionHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.faq_category_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }

    // Contact button label.
    internal val contactButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.faq_category_contact))
    }

    // FAQ category title header item.
    internal val categoryTitleHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.faq_category_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleLarge
        )
    }

    // Search icon.
    internal val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, contentDescription = "Search")
    }
}
