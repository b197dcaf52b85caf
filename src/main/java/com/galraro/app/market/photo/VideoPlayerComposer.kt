/*
 * Shows videos as pages of a horizontal pager that fills the screen, with one VideoGalleryModel
 * and its ExoPlayer serving every page. The model receives only the non-null urls, so the start
 * index passed in is moved down by the nulls before it. Each page hands the pager's settled page
 * to PlayVideos, which points the shared player at that page once it settles. VideoPlayerScreen
 * only unpacks the route's parameters into this screen.
 */
package com.galraro.app.market.photo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.exoplayer.ExoPlayer
import com.galraro.app.market.listing.photo.VideoGalleryModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

/**
 * Plays a row of videos one page at a time, starting at [startIndex]; one player serves them all.
 */
@Composable
fun PlayVideoScreen(
    state: SharedAppState,
    videos: List<String?>,
    startIndex: Int,
    model: VideoGalleryModel = LocalContext.current.let { context ->
        viewModel(factory = viewModelFactory {
            // The factory runs only when no model is stored yet for this owner, so the player is
            // built once and reused across recompositions; null urls are dropped here.
            initializer { VideoGalleryModel(videos.filterNotNull(), ExoPlayer.Builder(context).build()) }
        })
    }
) {
    // The bar keeps only its up arrow over the videos.
    LaunchedEffect(Unit) {
        // A null title leaves the top bar without one while the videos show.
        state.viewModel.updateScreenOptions { update(topAppBarDisplay = TopAppBarDisplay(title = null)) }
    }
    // Drops the nulls before startIndex so the page matches the filtered list, e.g. [a, null, b,
    // c] with startIndex 2 gives page 1, which is b; the page count comes from the model's
    // filtered list.
    val pagerState = rememberPagerState(initialPage = startIndex - videos.take(startIndex).count { it == null }) { model.videos.size }
    // Passing the settled page lets only the page that has come to rest switch the shared player.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        PlayVideos(model.videos, page, model, pagerState.settledPage)
    }
}

/** The video route's screen. */
@Composable
fun VideoPlayerScreen(state: SharedAppState, route: VideoPlayer) {
    // The route's raw list, nulls included, goes in; the screen drops the nulls itself.
    PlayVideoScreen(state, route.parameters.videos, route.parameters.startIndex)
}
