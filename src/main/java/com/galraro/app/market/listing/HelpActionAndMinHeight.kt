/*
 * Gives a listing row two parts: a green help icon that runs the given callback when tapped, and a
 * measure policy that raises one child's minimum height. The minimum comes from a lambda, so it is
 * read again on each measure pass.
 */
package com.galraro.app.market.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import com.galraro.app.market.ui.theme.LocalGalraroColors

/** Help icon shown only when a help action is supplied. */
internal fun helpAction(onHelp: (() -> Unit)?): @Composable RowScope.() -> Unit = {
    if (onHelp != null) {
        // Because clickable comes before padding, the 8dp padding falls inside the tap area.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = "Help",
            modifier = Modifier.clickable { onHelp() }.padding(8.dp),
            tint = LocalGalraroColors.current.textGreen,
        )
    }
}

/** Measures the content with at least the given height; an unspecified height adds no minimum. */
internal fun minHeightLayout(minHeight: () -> Dp): MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val height = minHeight()
        val placeable = measurable.measure(
            constraints.copy(
                minHeight = constraints.constrainHeight(if (height != Dp.Unspecified) height.roundToPx() else 0)
            )
        )
        layout(placeable.width, placeable.height) {
            // The layout takes the child's size, and the minimum is first clamped to the incoming
            // bounds. For example, 48dp at density 2 is 96px, but with a maximum of 80 the minimum
            // becomes 80.
            placeable.place(0, 0)
        }
    }
