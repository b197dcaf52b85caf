/*
 * Turns a rating chip tap into a callback. The callback reads the current value of the observed
 * rating state and writes the next rating into the model's completeSaleRating.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.State

/**
 * Toggles the sale rating between neutral (0) and a thumbs-down (-1) or thumbs-up (1), chosen by [classId].
 */
class SaleRatingToggle(val model: SaleViewModel, val rating: State<*>, val classId: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            // rating.value must hold a Number, because the cast throws for any other type.
            0 -> {
                // Tapping the active choice again clears the rating: -1 becomes 0, and any other
                // value becomes -1. Any non-zero classId uses the thumbs-up toggle.
                val value = if ((rating.value as Number).toInt() == -1) 0 else -1
                model.completeSaleRating.value = value
            }
            else -> {
                // In the positive toggle, 1 becomes 0 and any other value, including -1, becomes
                // 1. Switching from negative therefore lands directly on positive.
                val value = if ((rating.value as Number).toInt() == 1) 0 else 1
                model.completeSaleRating.value = value
            }
        }
        // The result is always Unit; the effect lies only in the write to the model.
        return Unit
    }
}
