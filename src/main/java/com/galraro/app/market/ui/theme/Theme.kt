/*
 * Chooses the light or dark palette and Material color scheme from isDarkTheme, which defaults to
 * the system setting, and provides both to content.
 */
package com.galraro.app.market.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * The app's Material 3 theme: its color scheme, [Typography] and [Shapes], and the matching
 * [GalraroColors] palette in [LocalGalraroColors].
 */
@Composable
fun MonoTheme(isDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Keyed on isDarkTheme, remember keeps the same palette object until the mode flips. The new
    // object then changes the static local and recomposes everything under it.
    val galraroColors = remember(isDarkTheme) { if (isDarkTheme) darkGalraroColors() else lightGalraroColors() }
    val colorScheme = if (isDarkTheme) {
        darkColorScheme(primary = GreenLight, secondary = GreenLight, tertiary = BlueLight, error = RedLight)
    } else {
        lightColorScheme(primary = Green, secondary = Green, tertiary = Blue, error = Red)
    }
    // The palette is provided outside MaterialTheme, so content sees both the Material scheme and
    // LocalGalraroColors.
    CompositionLocalProvider(LocalGalraroColors provides galraroColors) {
        MaterialTheme(colorScheme = colorScheme, typography = Typography, shapes = Shapes, content = content)
    }
}
