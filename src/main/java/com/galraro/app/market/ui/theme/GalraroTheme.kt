/*
 * Reads the theme's colors from LocalGalraroColors within composition.
 */
package com.galraro.app.market.ui.theme

import androidx.compose.runtime.Composable

object GalraroTheme {
    val colors: GalraroColors
        @Composable
        get() = LocalGalraroColors.current
}
