/*
 * Wraps Material 3's HorizontalDivider with the theme's dark divider colour, a 1 dp default
 * thickness and an optional leading indent.
 */
package com.galraro.app.market.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galraro.app.market.ui.theme.LocalGalraroColors

@Composable
fun DarkDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalGalraroColors.current.dividerDark,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // The indent is start padding on the modifier, so startIndent 16.dp leaves a 16 dp gap before
    // the line.
    HorizontalDivider(modifier = modifier.padding(start = startIndent), thickness = thickness, color = color)
}
