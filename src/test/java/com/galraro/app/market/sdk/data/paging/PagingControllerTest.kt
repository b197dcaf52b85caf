/*
 * Tests two paging helpers. getLoadingState turns Paging's CombinedLoadStates into the SDK's
 * LoadingState, and getPagingData builds a PagingData flow from a source factory with a given page
 * size. The first test feeds hand-built load states. The second collects the flow into an
 * AsyncPagingDataDiffer running on Dispatchers.Unconfined and checks the keys and sizes the fake
 * source was asked for.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingControllerTest {

    /**
     * Only refresh and append vary; prepend is always NotLoading(false), the source states equal
     * the combined ones, and there are no mediator states.
     */
    private fun states(refresh: LoadState, append: LoadState = LoadState.NotLoading(false)): CombinedLoadStates {
        val source = LoadStates(refresh, LoadState.NotLoading(false), append)
        return CombinedLoadStates(refresh, LoadState.NotLoading(false), append, source, null)
    }

    @Test
    fun loadStatesMapToLoadingState() {
        // A NetworkError carries its own display text, and the mapping must show that text and
        // keep the same error object as the exception.
        val networkError = NetworkError("Server is down", RuntimeException("503"), null)
        val refreshError = getLoadingState(states(LoadState.Error(networkError))) as LoadingState.Error
        assertEquals("Server is down", refreshError.displayString)
        assertSame(networkError, refreshError.exception)

        // A failed next page is reported too, with the plain error's message.
        val appendError = getLoadingState(states(LoadState.NotLoading(false), LoadState.Error(IllegalStateException("page 2")))) as LoadingState.Error
        assertEquals("page 2", appendError.displayString)

        // Loading on refresh maps to the Loading object, and NotLoading(true), meaning the end was
        // reached, maps to Loaded; assertSame shows both are single shared instances.
        assertSame(LoadingState.Loading, getLoadingState(states(LoadState.Loading)))
        assertSame(LoadingState.Loaded, getLoadingState(states(LoadState.NotLoading(true))))
    }

    @Test
    fun pagingDataLoadsFromSourceWithPageSize() = runBlocking {
        // Records each load's key and loadSize so the test can check what Paging requested.
        val requested = mutableListOf<Pair<Int?, Int>>()
        val source = object : PagingSource<Int, Int>() {
            override fun getRefreshKey(state: PagingState<Int, Int>): Int? = null
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Int> {
                requested += params.key to params.loadSize
                val page = params.key ?: 1
                // Keys run 1 then 2: page 1 returns next key 2 and page 2 ends the list. Items are
                // page*100+i, so page 1 starts at 101.
                return LoadResult.Page((1..params.loadSize).map { page * 100 + it }, null, if (page < 2) page + 1 else null)
            }
        }
        // Unconfined runs collection and diffing inline, so the polling loop below sees items
        // without another dispatcher; SupervisorJob keeps one child's failure from cancelling the
        // scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val flow = getPagingData(scope, 5) { source }
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Int>() {
                override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Unconfined, Dispatchers.Unconfined
        )
        val job = scope.launch { differ.submitData(flow.first()) }
        // Polls every 10 ms until the differ holds items, and fails after 5 seconds instead of
        // hanging.
        withTimeout(5000) { while (differ.itemCount == 0) delay(10) }
        // The first load asks for three pages' worth, starting without a key.
        assertEquals(null to 15, requested.first())
        assertEquals(101, differ.snapshot().items.first())
        // The check allows more than 15 items because later appends may already have run.
        assertTrue(differ.itemCount >= 15)
        // submitData keeps collecting until cancelled, so the job and the scope are both cancelled
        // to end it.
        job.cancel()
        scope.cancel()
    }
}
