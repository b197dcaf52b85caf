/*
 * A one-argument callback whose behaviour is chosen by classId over captured paged items and
 * shared app state. Case 0 takes an Int and navigates to the video player with the URLs of the
 * loaded items. Every other case takes a LazyListIntervalContent and fills it with item rows plus
 * loading or empty rows, based on the paging load states. Because the argument's expected type
 * changes with the case, the caller must pass the type matching the classId it was built with, or
 * the cast throws.
 */
package com.galraro.app.market.user

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.VideoPlayer
import com.galraro.app.market.photo.VideoPlayerParameters
import com.galraro.app.market.product.ProductComposerLambda38
import com.galraro.app.market.search.lambda818445365
import com.galraro.app.market.search._lambda1365741268
import com.galraro.app.market.section.lambda1063198848
import com.galraro.sdk.model.VideoLink

@Suppress("LambdaName", "NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
class UserComposerLambda45 private constructor(
    private val classId: Int,
    private val state: SharedAppState,
    private val items: LazyPagingItems<*>,
) : (Any?) -> Unit {
    /**
     * The two-argument form always selects case 0, the video-player navigation.
     */
    constructor(state: SharedAppState, items: LazyPagingItems<*>) : this(0, state, items)
    /**
     * This takes its parameters in a different order from the primary constructor and is how the
     * list-building cases 1, 2 and higher are selected.
     */
    constructor(items: LazyPagingItems<*>, state: SharedAppState, classId: Int) : this(classId, state, items)

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // The Int is passed as the first VideoPlayerParameters value, next to the URL list
                // built below.
                val p1 = p1 as Int
                val navController = state.navController
                @Suppress("UNCHECKED_CAST")
                val videoLinks = items.itemSnapshotList.items as List<VideoLink>
                // A null url becomes an empty string, so the URL list keeps the same length and
                // order as the snapshot; for example, three links with the second url null give
                // ["a", "", "c"].
                navController.navigate(VideoPlayer(VideoPlayerParameters(p1, videoLinks.map { it.url ?: "" })))
            }

            1 -> {
                val p1 = p1 as LazyListIntervalContent
                // A leading loading row is added only while a refresh is in progress.
                if (items.loadState.refresh == LoadState.Loading) {
                    p1.item(key = null, contentType = null, lambda818445365)
                }
                // With null keys, rows are identified by position, so inserted or removed items
                // shift the identity of the rows after them.
                p1.items(
                    count = items.itemCount,
                    key = null,
                    contentType = { _ -> null },
                    itemContent = ComposableLambdaImpl(349045795, true, ProductComposerLambda38(items, state, 1))
                )
                // A trailing loading row shows while the next page is being appended.
                if (items.loadState.append == LoadState.Loading) {
                    p1.item(key = null, contentType = null, _lambda1365741268)
                }
            }

            2 -> {
                val p1 = p1 as LazyListIntervalContent
                p1.items(
                    count = items.itemCount,
                    key = null,
                    contentType = { _ -> null },
                    itemContent = ComposableLambdaImpl(-691053586, true, ProductComposerLambda38(items, state, 3))
                )
                // Case 2 uses one trailing indicator for either refresh or append, so during a
                // refresh it appears after any rows still present.
                if (items.loadState.append == LoadState.Loading || items.loadState.refresh == LoadState.Loading) {
                    p1.item(key = null, contentType = null, lambda1063198848)
                }
            }

            else -> {
                val p1 = p1 as LazyListIntervalContent
                if (items.loadState.refresh == LoadState.Loading) {
                    p1.item(key = null, contentType = null, _lambda1361430600)
                }
                // The empty-state row needs both an idle load state and a zero count, so a list
                // that is still refreshing shows the loading row instead.
                if (items.loadState.isIdle && items.itemCount == 0) {
                    p1.item(key = null, contentType = null, _lambda2018487711)
                }
                p1.items(
                    count = items.itemCount,
                    key = null,
                    contentType = { _ -> null },
                    itemContent = ComposableLambdaImpl(1527910154, true, ProductComposerLambda38(items, state, 4))
                )
                if (items.loadState.append == LoadState.Loading) {
                    p1.item(key = null, contentType = null, _lambda307836864)
                }
            }
        }
    }

}
