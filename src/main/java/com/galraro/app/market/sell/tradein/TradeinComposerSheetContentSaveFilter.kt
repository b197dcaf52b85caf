package com.galraro.app.market.sell.tradein

/**
 * Passes the filters chosen in the sheet straight to the owner's model.
 */
internal class TradeinComposerSheetContentSaveFilter(
    private val owner: TradeinFragmentComposer,
) : (List<FormFilter?>) -> Unit {
    override fun invoke(filters: List<FormFilter?>) {
        owner.model.saveFilter(filters)
    }
}
