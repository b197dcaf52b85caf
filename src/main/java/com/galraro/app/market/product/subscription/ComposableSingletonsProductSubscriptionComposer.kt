/*
 * Holds two fixed composable lambdas that draw the localized subscribe and unsubscribe-all texts
 * inside a row, so callers reuse the same instances instead of building new lambdas.
 */
package com.galraro.app.market.product.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galraro.app.market.R

internal object ComposableSingletonsProductSubscriptionComposer {
    val subscribeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.subscribe)) }

    val unsubscribeAllLabel: @Composable RowScope.() -> Unit =
        { Text(stringResource(R.string.unsubscribe_all)) }
}
