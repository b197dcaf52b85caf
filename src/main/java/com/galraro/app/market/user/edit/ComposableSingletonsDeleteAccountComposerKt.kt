/*
 * Keeps three composable lambdas as single shared values: a no-op RowScope slot, a literal prompt
 * text and a localized confirm label.
 */
package com.galraro.app.market.user.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galraro.app.market.R

internal object ComposableSingletonsDeleteAccountComposerKt {
    // Top app bar actions: intentionally empty
    internal val emptyTopBarActions: @Composable (RowScope.() -> Unit) = { }

    internal val profileCodePrompt: @Composable (() -> Unit) = { Text(text = "Type your profile code") }

    /**
     * Unlike the literal prompt, this text is resolved through stringResource, so it follows the
     * current locale.
     */
    internal val confirmLabel: @Composable (RowScope.() -> Unit) = { Text(text = stringResource(R.string.confirm)) }
}
