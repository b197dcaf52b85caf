/*
 * Pages video links for either a listing or a business profile with a single PagingSource,
 * choosing the repo by which constructor argument is non-null. The two getMediaPaginated overloads
 * each set exactly one repo and wrap the source in a cached flow of 10-item pages. If both repos
 * were given, the listing repo would be used.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.ApiPagedResponse
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Videos of a listing (when [listingRepo] is given) or of a business profile (from [userRepo]);
 * the server's `next` link decides whether another page follows.
 */
class MediaDataSource(
    private val userRepo: UserRepo?,
    private val listingRepo: ListingRepo?,
    private val code: String,
) : PagingSource<Int, VideoLink>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoLink> {
        val page = params.key ?: 1
        return try {
            // The listing repo is checked first. When it is null the user repo must be set, or the
            // double-bang throws NullPointerException, which the catch below turns into an error
            // result.
            val response: ApiPagedResponse<VideoLink> = if (listingRepo != null)
                listingRepo.listingService.media(code, page)
            else
                userRepo!!.userService.media(code, page)
            LoadResult.Page(
                data = response.results,
                prevKey = null,
                nextKey = if (response.next != null) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VideoLink>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

fun getMediaPaginated(repo: ListingRepo, scope: CoroutineScope, listingCode: String): Flow<PagingData<VideoLink>> =
    getPagingData(scope, 10) { MediaDataSource(null, repo, listingCode) }

fun getMediaPaginated(repo: UserRepo, scope: CoroutineScope, slug: String): Flow<PagingData<VideoLink>> =
    getPagingData(scope, 10) { MediaDataSource(repo, null, slug) }
