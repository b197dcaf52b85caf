/*
 * Serializable route keys: a product graph and a product page identified by its slug, which
 * routeProduct builds from an SDK product.
 */
package com.galraro.app.market.product

import kotlinx.serialization.Serializable

class ProductComposer {

    @Serializable
    data object ProductGraph

    @Serializable
    data class Product(val slug: String)
}

/** The route of a product's page. */
fun com.galraro.sdk.model.Product.routeProduct(): ProductComposer.Product = ProductComposer.Product(slug)
