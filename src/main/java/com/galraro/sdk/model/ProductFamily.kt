/*
 * Serializable product family; every field has a default, so keys absent from the input decode
 * without error.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
public data class ProductFamily(
    val slug: String = "",
    val name: String = "",
    val brand: Property? = null,
    val generations: List<ProductGeneration>? = null
)
