/*
 * Provides a custom layout that measures every child at one fixed column width and sizes the grid
 * from per-column height sums. The measure policy is remembered per column count, so it is rebuilt
 * only when the column count changes.
 */
package com.galraro.app.market.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

// Places children in equal-width columns, assigning them round-robin and stacking each column top-down.
@Composable
fun VerticalGrid(modifier: Modifier = Modifier, columns: Int = 2, content: @Composable () -> Unit) {
    val measurePolicy =
        remember(columns) {
            MeasurePolicy { measurables, constraints ->
                val colWidth = constraints.maxWidth / columns
                val itemConstraints = constraints.copy(minWidth = colWidth, maxWidth = colWidth)
                val placeables = measurables.map { it.measure(itemConstraints) }
                val colHeight =
                    Array(columns) { 0 }
                        .apply {
                            // With 2 columns and child heights 10, 20 and 30, column 0 sums to
                            // 10+30=40 and column 1 sums to 20.
                            placeables.forEachIndexed { index, placeable ->
                                this[index % columns] += placeable.height
                            }
                        }
                // The tallest column sets the height, capped at maxHeight. With no children every
                // sum is 0, so the height is 0.
                val height = (colHeight.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
                layout(constraints.maxWidth, height) {
                    val y = Array(columns) { 0 }
                    placeables.forEachIndexed { i, placeable ->
                        val col = i % columns
                        // placeRelative mirrors x in right-to-left layouts, so column 0 sits at
                        // the right edge there.
                        placeable.placeRelative((col * colWidth), y[col])
                        y[col] += placeable.height
                    }
                }
            }
        }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
