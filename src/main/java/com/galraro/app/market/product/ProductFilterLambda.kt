/*
 * Filter callback for a ListingsViewModel that runs applyFilter and then calls callback.
 */
package com.galraro.app.market.product

class ProductFilterLambda(
    private val model: ListingsViewModel,
    private val callback: () -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Id 0 copies appliedFilter into filter first, so anything set in filter since the
                // last apply is replaced before applyFilter runs.
                model.filter.value = model.appliedFilter.value
                model.applyFilter()
                callback.invoke()
            }
            else -> {
                model.applyFilter()
                callback.invoke()
            }
        }
    }
}
