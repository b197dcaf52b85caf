package com.galraro.app.market.product.detail

import kotlinx.serialization.Serializable

/** Holds the product details destination; a product's details are identified by its slug. */
class ProductDetailComposer {
    @Serializable
    data class Detail(val slug: String)
}
