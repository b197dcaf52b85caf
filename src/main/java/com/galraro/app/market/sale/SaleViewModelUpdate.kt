/*
 * Serves as a one-argument function that a text field can call with its new text. It stores the
 * text in the view model's shipping-tracking or sale-comment state and returns Unit.
 */
package com.galraro.app.market.sale

/**
 * Text-change lambdas that write into the sale view model's state; [classId] selects which one runs.
 */
class SaleViewModelUpdate(val model: SaleViewModel, val classId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Every classId other than 0, including 1, writes the comment field.
        val s = o as String
        when (classId) {
            0 -> {
                model.shippingTracking.value = s
            }
            1 -> {
                model.saleActionComment.value = s
            }
            else -> {
                model.saleActionComment.value = s
            }
        }
        return Unit
    }
}
