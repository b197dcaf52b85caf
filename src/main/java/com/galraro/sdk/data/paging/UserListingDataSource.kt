/*
 * Loads one user's listings of a chosen kind for Paging 3, one server page per load. The kind
 * picks which ProfileListingService call runs, and only the active and sold calls take the user
 * code. Paging only moves forward: load always returns prevKey null and asks for the next page
 * until one comes back empty. getRefreshKey picks the page to restart from after invalidation.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.ProfileListingService
import com.galraro.sdk.model.UserListing

/**
 * A user's listings of one kind, page by page. The kind is the number the user listing screens
 * pass (UserListingFragment.getIntFromType); no user code means the signed-in user.
 */
class UserListingDataSource(
    private val service: ProfileListingService,
    private val type: Int,
    private val userCode: String?,
) : PagingSource<Int, UserListing>() {

    /**
     * load never sets a prevKey, so the key comes from nextKey - 1. A page loaded with key 3 has
     * nextKey 4, so a refresh near it restarts at 3. With no anchor the result is null, and load
     * then starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserListing>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserListing> {
        // Keys are 1-based page numbers; an empty page ends the list.
        val pageNumber = params.key ?: 1
        return try {
            // A type outside the six constants throws here, and like any failed call it ends as
            // LoadResult.Error.
            val result = when (type) {
                // A null user code goes out as an empty string.
                TYPE_ACTIVE -> service.getActiveUserListings(userCode ?: "", pageNumber)
                TYPE_PENDING -> service.getPendingUserListings(pageNumber)
                TYPE_CLOSED -> service.getClosedUserListings(pageNumber)
                TYPE_BOUGHT -> service.getBoughtUserListings(pageNumber)
                TYPE_SOLD -> service.getSoldUserListings(userCode ?: "", pageNumber)
                TYPE_SUBSCRIPTIONS -> service.getSubscribedListings(pageNumber)
                else -> throw IllegalArgumentException("Unknown user listing type $type")
            }
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val TYPE_PENDING = 110
        const val TYPE_CLOSED = 111
        const val TYPE_ACTIVE = 501
        const val TYPE_BOUGHT = 502
        const val TYPE_SOLD = 503
        const val TYPE_SUBSCRIPTIONS = 520
    }
}
