package com.galraro.app.market.sale

import kotlinx.serialization.Serializable

class SaleComposer {

    /**
     * showComments defaults to false, so payloads without that field still decode.
     */
    @Serializable
    data class Sale(
        val code: String,
        val showComments: Boolean = false,
    )
}
