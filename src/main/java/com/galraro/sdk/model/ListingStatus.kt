/*
 * Lists the listing states, each paired with its lowercase slug string.
 */
package com.galraro.sdk.model

enum class ListingStatus(val slug: String) {
    PENDING("pending"),
    ACTIVE("active"),
    COMPLETED("completed"),
    CANCELED("canceled"),
    EXPIRED("expired");

    companion object {
        /**
         * Together the two lists split all five states into pending and every other state.
         */
        val PENDING_LIST = listOf(PENDING)
        val OTHER_LIST = listOf(ACTIVE, COMPLETED, CANCELED, EXPIRED)
    }
}
