/*
 * Holds the serializable arguments for creating a listing: a slug and an optional title.
 */
package com.galraro.app.market.sell

import kotlinx.serialization.Serializable

class CreateListingComposer {

    @Serializable
    data class Create(
        val slug: String,
        val title: String?
    )
}
