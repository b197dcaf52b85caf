package com.galraro.sdk.network.sale

/**
 * Pass-through to SaleService: each call forwards its arguments unchanged, in the same order, with
 * no caching or checks.
 */
class SaleRepo(
    val saleService: SaleService
) {

    suspend fun getSale(code: String) = saleService.sale(code)

    suspend fun postComment(
        code: String,
        comment: String,
        staffHelp: Boolean,
    ) = saleService.postComment(code, comment, staffHelp)

    /**
     * Arguments go to SaleService in declared order.
     */
    suspend fun postShipping(
        code: String,
        carrier: String,
        trackingNumber: String,
        comment: String,
    ) = saleService.postShipping(code, carrier, trackingNumber, comment)

}
