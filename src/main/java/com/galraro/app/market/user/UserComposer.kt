package com.galraro.app.market.user

import kotlinx.serialization.Serializable

class UserComposer {
    @Serializable
    data object UserGraph

    @Serializable
    data object SelfGraph

    /**
     * Both fields default to null, so a User decodes even when neither value is present.
     */
    @Serializable
    data class User(
        val userCode: String? = null,
        val businessSlug: String? = null
    )

    @Serializable
    data object Edit

    @Serializable
    data object Delete

    /**
     * listingType has no default and must always be supplied.
     */
    @Serializable
    data class Listings(
        val listingType: Int,
        val code: String? = null,
        val business: Boolean = false
    )

    @Serializable
    data object SubscribedListings

    @Serializable
    data object SubscribedProducts

}
