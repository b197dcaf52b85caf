/*
 * Names the kinds of user listing lists and maps a route's numeric id to one of them; an unmapped
 * id throws IllegalArgumentException.
 */
package com.galraro.app.market.user

/**
 * Each kind is a singleton object, so a when over them can be exhaustive.
 */
sealed class UserListingType {
    object ActiveListing: UserListingType()
    object PendingListing: UserListingType()
    object CancelledListing: UserListingType()
    object Purchased : UserListingType()
    object ActiveSales : UserListingType()
    object Subscriptions: UserListingType()

    companion object {
        /** The type a Listings route's number stands for (the numbers navigateToUserListings gives). */
        fun fromId(id: Int): UserListingType = when (id) {
            501 -> ActiveListing
            110 -> PendingListing
            111 -> CancelledListing
            502 -> Purchased
            503 -> ActiveSales
            520 -> Subscriptions
            else -> throw IllegalArgumentException("UserListingFragment type must be defined.")
        }
    }
}
