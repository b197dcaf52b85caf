/*
 * Holds two serializable types: a Listing value and a singleton ListingGraph.
 */
package com.galraro.app.market.listing

import kotlinx.serialization.Serializable

object ListingComposer {

    /**
     * Only code is required; productSlug defaults to null, showComments to false.
     */
    @Serializable
    data class Listing(
        val code: String,
        val productSlug: String? = null,
        val showComments: Boolean = false
    )

    @Serializable
    data object ListingGraph
}
