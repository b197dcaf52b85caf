package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list is required; an empty JSON array decodes to an empty list, while a missing key fails
 * decoding. Only products is read from a differently named key, product_matches.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class EsnCheck(
    /**
     * Detailed information on the different checks that were carried out.
     */
    public val results: List<EsnResult>,

    /**
     * A list of product search results matching the product that the device passed by ESN belongs to.
     */
    @SerialName("product_matches")
    public val products: List<Product>,

    /**
     * A list of deal search results matching the product that the device passed by ESN belongs to.
     */
    public val deals: List<Deal>,
)
