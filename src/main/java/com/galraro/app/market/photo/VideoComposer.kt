package com.galraro.app.market.photo

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.galraro.app.market.listing.photo.ExoPlayerVideo
import com.galraro.app.market.listing.photo.VideoGalleryModel
import com.galraro.sdk.model.VideoLink
import kotlinx.serialization.json.Json

/**
 * The video route's parameters as a navigation argument: JSON in the route, Parcelable in the
 * bundle.
 */
val VideoParametersType: NavType<VideoPlayerParameters> = object : NavType<VideoPlayerParameters>(
    isNullableAllowed = false
) {
    override fun parseValue(value: String): VideoPlayerParameters =
        Json.decodeFromString<VideoPlayerParameters>(value)

    override fun serializeAsValue(value: VideoPlayerParameters): String =
        Uri.encode(Json.encodeToString(value))

    override fun put(bundle: Bundle, key: String, value: VideoPlayerParameters) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): VideoPlayerParameters? =
        BundleCompat.getParcelable(bundle, key, VideoPlayerParameters::class.java)
}

/**
 * One page of a gallery that holds videos: once [page] is the pager's [settledPage], the model's
 * player switches to its video and plays it here.
 */
@Composable
fun PlayVideos(videos: List<String>, page: Int, model: VideoGalleryModel, settledPage: Int) {
    LaunchedEffect(videos, page == settledPage) {
        if (page == settledPage) model.setIndex(page)
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        ExoPlayerVideo(model.exoPlayer)
    }
}

/**
 * A video's place in a row of thumbnails: a dark tile with a play mark that opens the video.
 */
@Composable
fun VideoThumbnail(onClicked: () -> Unit, videoLink: VideoLink, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(width = 200.dp, height = 205.dp)
            .clip(MaterialTheme.shapes.large)
            .background(Color.Black)
            .clickable(onClickLabel = videoLink.url) { onClicked() },
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Filled.PlayCircle, contentDescription = "Play video", tint = Color.White, modifier = Modifier.size(48.dp))
    }
}
