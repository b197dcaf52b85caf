/*
 * Toggles the sale view model's comments panel: classId 0 shows it and any other classId hides it.
 */
package com.galraro.app.market.sale

internal class SaleComposerLambda57(
    private val model: SaleViewModel,
    private val classId: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (classId) {
            0 -> {
                model.showComments.value = true
            }

            else -> {
                model.showComments.value = false
            }
        }
    }
}
