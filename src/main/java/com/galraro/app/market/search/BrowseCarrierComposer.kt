package com.galraro.app.market.search

import kotlinx.serialization.Serializable

class BrowseCarrierComposer {

    /**
     * Only slug is required; a missing title decodes as null.
     */
    @Serializable
    data class Carrier(val slug: String, val title: String? = null)

}

/** The carrier page that a provider browse item opens, titled with its name. */
fun com.galraro.sdk.model.Browse.carrierRoute(): BrowseCarrierComposer.Carrier =
    BrowseCarrierComposer.Carrier(provider!!, name)
