/*
 * One MeasurePolicy serves two unrelated layouts, chosen by classId, and casts its three
 * constructor values to different types in each branch. For classId 0 it hands measuring and
 * placing to a constraint-layout measurer. For any other value it sizes a content area, a
 * navigation suite and a primary action, and slides the suite in by a fraction read from a State.
 * Values that do not match the chosen branch's types make the casts throw when measure runs, not
 * when the policy is built.
 */
package com.galraro.app.market.buy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class ListingCheckoutReviewMeasurePolicy(
    val contentTracker: Any,
    val measurer: Any,
    val constraintSet: Any,
    val classId: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        return when (classId) {
            0 -> {
                // performMeasure fills this map with a placeable for each child and performLayout
                // reads it back, so both calls must get the same map and measurables list.
                val placeableMap = LinkedHashMap<Measurable, Placeable>()
                // Reading the tracker ties this measure pass to content changes.
                (contentTracker as MutableState<*>).value
                val constraintMeasurer = measurer as Measurer2
                val layoutSize = constraintMeasurer.performMeasure(
                    constraints,
                    layoutDirection,
                    constraintSet as DslConstraintSet,
                    measurables,
                    placeableMap,
                )
                layout(layoutSize.width, layoutSize.height, emptyMap()) {
                    with(constraintMeasurer) { performLayout(measurables, placeableMap) }
                }
            }
            else -> {
                // In this branch the three constructor values are a layout mode name, an animated
                // size fraction and a horizontal alignment for the action.
                val layoutMode = contentTracker as String
                @Suppress("UNCHECKED_CAST")
                val navigationSuiteSize = measurer as State<Float>
                val horizontalAlignment = constraintSet as Alignment.Horizontal
                // Dropping the minimums lets the suite and the action take their natural size even
                // when the parent forces an exact size.
                val unconstrainedForNavigation = constraints.copy(minWidth = 0, minHeight = 0)
                // first throws if no child has this id, so the content, suite and action ids must
                // all be present.
                val navigationPlaceable = measurables
                    .first { it.layoutId == "navigationSuite" }
                    .measure(unconstrainedForNavigation)
                val actionPlaceable = measurables
                    .first { it.layoutId == "primaryActionContent" }
                    .measure(unconstrainedForNavigation)
                // Bar layouts take height from the bottom; the others take width from the side.
                val isShortBar = layoutMode == "ShortNavigationBarCompact" ||
                    layoutMode == "ShortNavigationBarMedium" ||
                    layoutMode == "NavigationBar"
                val targetHeight = constraints.maxHeight
                val targetWidth = constraints.maxWidth
                // The content gets exactly the space left beside the visible part of the suite.
                // For example, maxHeight 800, an 80-pixel bar and a fraction of 0.5 give 800 - 40
                // = 760.
                val contentConstraints = if (isShortBar) {
                    constraints.copy(
                        minHeight = (targetHeight - (navigationSuiteSize.value * navigationPlaceable.height).toInt()),
                        maxHeight = (targetHeight - (navigationSuiteSize.value * navigationPlaceable.height).toInt()),
                    )
                } else {
                    constraints.copy(
                        minWidth = (targetWidth - (navigationSuiteSize.value * navigationPlaceable.width).toInt()),
                        maxWidth = (targetWidth - (navigationSuiteSize.value * navigationPlaceable.width).toInt()),
                    )
                }
                val contentPlaceable = measurables.first { it.layoutId == "content" }.measure(contentConstraints)
                layout(
                    targetWidth,
                    targetHeight,
                    emptyMap(),
                ) {
                    val progress = navigationSuiteSize.value
                    if (isShortBar) {
                        // The bar rises from the bottom edge as progress goes from 0 to 1. The
                        // action sits directly above it and is aligned within the full width.
                        val navigationTop = targetHeight - (progress * navigationPlaceable.height).toInt()
                        contentPlaceable.placeRelative(0, 0)
                        navigationPlaceable.placeRelative(0, navigationTop)
                        actionPlaceable.placeRelative(
                            horizontalAlignment.align(actionPlaceable.width, targetWidth, this@measure.layoutDirection),
                            navigationTop - actionPlaceable.height,
                        )
                    } else {
                        // A side suite slides in from the start edge. With width 100 and progress
                        // 0.25, the offset is 25, the suite sits at -75 and the content starts at
                        // 25. placeRelative mirrors these x values in right-to-left layouts.
                        val navigationOffset = (progress * navigationPlaceable.width).toInt()
                        navigationPlaceable.placeRelative(navigationOffset - navigationPlaceable.width, 0)
                        contentPlaceable.placeRelative(navigationOffset, 0)
                        actionPlaceable.placeRelative(
                            horizontalAlignment.align(actionPlaceable.width, targetWidth, this@measure.layoutDirection),
                            targetHeight - actionPlaceable.height,
                        )
                    }
                }
            }
        }
    }
}
