package com.galraro.app.market.user

/**
 * Adding an object here requires a matching branch in getTitle.
 */
sealed class UserListingType {
    object ActiveListing: UserListingType()
    object PendingListing: UserListingType()
    object CancelledListing: UserListingType()
    object Purchased : UserListingType()
    object ActiveSales : UserListingType()
    object Subscriptions: UserListingType()
}
