/*
 * Loads received ratings from ProfileService one numbered page at a time, forward only; any
 * exception becomes a LoadResult.Error.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.ProfileService
import com.galraro.sdk.model.Rating

/**
 * Feedback a user received (user/feedbacks/received/{user}); no code means the signed-in user.
 */
class FeedbackDataSource(
    private val service: ProfileService,
    private val userCode: String?,
) : PagingSource<Int, Rating>() {

    /**
     * prevKey is always null, so the refresh key is nextKey - 1: nextKey 3 gives page 2. A last
     * page, whose nextKey is null, restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Rating>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Rating> {
        // Keys are 1-based page numbers; an empty page ends the list.
        val pageNumber = params.key ?: 1
        return try {
            // A null user code is sent as an empty string.
            val result = service.getUserFeedbackReceived(userCode ?: "", pageNumber).ratings
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
