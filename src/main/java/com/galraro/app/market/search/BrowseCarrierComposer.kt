package com.galraro.app.market.search

import kotlinx.serialization.Serializable

class BrowseCarrierComposer {

    /**
     * Only slug is required; a missing title decodes as null.
     */
    @Serializable
    data class Carrier(val slug: String, val title: String? = null)

}
