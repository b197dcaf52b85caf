package com.galraro.app.market.product

import kotlinx.serialization.Serializable

/**
 * Holds the serializable navigation destinations; a Product is identified only by its slug.
 */
class ProductComposer {

    @Serializable
    data object ProductGraph

    @Serializable
    data class Product(val slug: String)
}

/** The route of a product's page. */
fun com.galraro.sdk.model.Product.routeProduct(): ProductComposer.Product = ProductComposer.Product(slug)

/**
 * A product's listing filters as the listings requests take them: each filter with its one value.
 */
fun Map<String, String>.toListingFilterHashMap(): HashMap<String, Set<String>> =
    HashMap(mapValues { (_, value) -> setOf(value) })
