/*
 * Renders one cell of an ESN check list or price grid by index, with classId deciding whether the
 * element is an ESN result, a deal or a price variation. Price cells show one field of the
 * variation and fall back to 0 when that field is null.
 */
package com.galraro.app.market.esn

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.app.market.product.detail.PriceChartDataCell
import com.galraro.sdk.model.Deal
import com.galraro.sdk.model.EsnResult
import com.galraro.sdk.model.PriceVariation

/**
 * Item content for the ESN check lists and price grids; [classId] selects which
 * kind of item [items] holds.
 */
internal class EsnCheckLazyItems(
    private val classId: Int,
    private val items: List<Any>
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // The casts are unchecked, so classId must match the element type in items, or the element
        // access fails with ClassCastException.
        when (classId) {
            0 -> EsnResultLayout(
                result = (items as List<EsnResult>)[index],
                modifier = Modifier.padding(top = 8.dp)
            )
            1 -> EsnDealLayout(
                deal = (items as List<Deal>)[index],
                modifier = Modifier.padding(top = 8.dp)
            )
            // Classes 2 and 3 and the fallback all read the same PriceVariation list and differ
            // only in the field shown; class 3 also passes true to the cell.
            2 -> PriceChartDataCell((items as List<PriceVariation>)[index].currentLow ?: 0)
            // Any classId other than 0 to 3, such as 4 or -1, falls through to the lastSold
            // column.
            3 -> PriceChartDataCell((items as List<PriceVariation>)[index].recentAverage ?: 0, true)
            else -> PriceChartDataCell((items as List<PriceVariation>)[index].lastSold ?: 0)
        }
    }
}
