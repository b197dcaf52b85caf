/*
 * Hands the filters chosen in the sheet straight to the owner's model to save.
 */
package com.galraro.app.market.sell.tradein

import com.galraro.sdk.model.FilterOption

internal class TradeinComposerSheetContentSaveFilter(
    private val owner: TradeinFragmentComposer,
) : (List<FilterOption>) -> Unit {
    override fun invoke(filters: List<FilterOption>) {
        owner.model.saveFilter(filters)
    }
}
