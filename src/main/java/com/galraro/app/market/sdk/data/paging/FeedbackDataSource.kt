/*
 * Pages the ratings a user or a business has received, for Jetpack Paging, by asking the user
 * service for one page number per load. load picks the business or the personal feedback endpoint,
 * and getRefreshKey picks the page a refresh restarts from. getFeedbackPaginated wraps a new
 * source in a cached flow of 10-item pages.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Rating
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Ratings received by a user, or by a business when [business] is set; keys are 1-based pages.
 */
class FeedbackDataSource(
    private val repo: UserRepo,
    private val code: String,
    private val business: Boolean,
) : PagingSource<Int, Rating>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Rating> {
        val page = params.key ?: 1
        return try {
            val wrapper = if (business)
                repo.userService.feedbackBusiness(code, page)
            else
                repo.userService.feedbackReceived(code, page)
            // A null ratings list counts as empty, and an empty page ends paging: if page 3
            // returns nothing, nextKey is null and page 4 is never requested.
            val ratings = wrapper.ratings ?: listOf()
            LoadResult.Page(
                data = ratings,
                prevKey = null,
                nextKey = if (ratings.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Rating>): Int? {
        // Because prevKey is always null, the key comes from nextKey minus one. An anchor on page
        // 3 has nextKey 4 and refreshes from 3. An anchor on the last, empty page has no nextKey,
        // which gives null, and the refresh restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

fun UserRepo.getFeedbackPaginated(scope: CoroutineScope, code: String, business: Boolean): Flow<PagingData<Rating>> =
    getPagingData(scope, 10) { FeedbackDataSource(this, code, business) }
