/*
 * Supplies a layout's placement phase as a function object that passes the placement scope,
 * measurables and already-measured placeables to the measurer.
 */
package com.galraro.app.market.buy

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

import androidx.compose.ui.layout.Measurable

private class ListingCheckoutReviewPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) is needed because performLayout is called as a PlacementScope extension
        // that needs the measurer as receiver.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
