package com.galraro.app.market.product.detail

import kotlinx.serialization.Serializable

/** Holds the price history destination; a product's history is identified by its slug. */
class ProductHistoryComposer {
    @Serializable
    data class History(val slug: String)
}
