package com.galraro.app.market.sell

import kotlinx.serialization.Serializable

class EditListingComposer {

    /** The edit screen of the seller's own listing. */
    @Serializable
    data class Edit(val code: String)
}
