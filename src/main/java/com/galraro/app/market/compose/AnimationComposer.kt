/*
 * Moves between two composables by animating a progress value toward the target. The start content
 * is drawn beneath, and the end content is clipped to a circle from the box center whose radius
 * scales with progress. Each layer is dropped from composition once it cannot be seen.
 */
package com.galraro.app.market.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.geometry.Rect

/**
 * Shows [startContent] and reveals [endContent] over it through a growing circle
 * as [target] is animated.
 *
 * 0.0 Only the start content is shown.
 * Between 0.0 and 1.0 the end content is drawn inside a circle centered in the box.
 * 1.0 Only the end content is shown.
 */
@Composable
fun CircularRevealBackground(
    target: Float,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    spec: AnimationSpec<Float> = spring(dampingRatio = 0.75f, stiffness = 200f),
) {
    // A damping ratio of 0.75 lets the spring overshoot past 1 or below 0, so the checks below use
    // strict comparisons rather than equality.
    val progress by animateFloatAsState(targetValue = target, animationSpec = spec, label = "Circular reveal clip percent")
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Once progress reaches 1, the end content covers everything, so the start content leaves
        // composition.
        if (progress < 1f) {
            startContent()
        }
        if (progress > 0f) {
            // The path is remembered and rewound on each draw, so no new Path is allocated per
            // frame.
            val clipPath = remember { Path() }

            val modifier = when {
                progress < 1f -> {
                    Modifier.drawWithContent {
                        clipPath.rewind()
                        // The radius is progress times the longer side. For a 300x200 box,
                        // progress 0.5 gives radius 150. The half-diagonal is 180, so the circle
                        // covers the box from progress 0.6 on.
                        clipPath.addOval(
                            Rect(center, progress * maxOf(size.width, size.height))
                        )
                        clipPath(
                            path = clipPath,
                            clipOp = ClipOp.Intersect,
                        ) {
                            // The clipPath block's receiver is a plain DrawScope, so drawContent
                            // must be called on the outer content scope.
                            this@drawWithContent.drawContent()
                        }
                    }
                }
                else -> Modifier
            }
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) { endContent() }
        }
    }
}
