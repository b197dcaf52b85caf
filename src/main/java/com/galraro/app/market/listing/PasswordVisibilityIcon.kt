package com.galraro.app.market.listing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Trailing icon of a password field that toggles between the show and hide glyphs. */
internal fun passwordVisibilityIcon(passwordVisible: Boolean): @Composable () -> Unit = {
    Icon(
        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
        contentDescription = if (passwordVisible) "Hide password" else "Show password",
    )
}
