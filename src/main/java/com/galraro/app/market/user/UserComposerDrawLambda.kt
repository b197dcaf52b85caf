/*
 * Produces the DrawResult for a drawWithCache modifier. Both steps draw behind the composable
 * content and size themselves from the painter's intrinsic size, not from the layout size.
 */
package com.galraro.app.market.user

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter

// Draws the tinted icon behind the content and covers the part past [progress] in yellow.
class UserComposerDrawLambda(
    val painter: VectorPainter,
    val progress: Float,
    val thumbColor: Color,
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        return drawWithCache.onDrawBehind {
            painter.apply {
                // SrcIn keeps the icon's shape and alpha but replaces its colours with thumbColor.
                draw(
                    size = intrinsicSize,
                    alpha = 1f,
                    colorFilter = BlendModeColorFilter(thumbColor, BlendMode.SrcIn),
                )
            }

            // The rectangle starts at width times progress and covers the rest, so a 24 px wide
            // icon at progress 0.25 is covered from x 6 to 24; values outside 0 to 1 are used as
            // given.
            drawRect(
                color = Color.Yellow,
                topLeft = Offset(
                    x = painter.intrinsicSize.width * progress,
                    y = 0f,
                ),
                size = Size(
                    width = painter.intrinsicSize.width * (1f - progress),
                    height = painter.intrinsicSize.height,
                )
            )
        }
    }
}
