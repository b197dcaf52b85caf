/*
 * Hosts a Media3 PlayerView inside Compose at full width with a black background. It binds the
 * given ExoPlayer and starts playback with the controls hidden.
 */
@file:JvmName("VideoGalleryFragmentKt")

package com.galraro.app.market.listing.photo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun ExoPlayerVideo(exoPlayer: ExoPlayer) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            PlayerView(context).apply {
                player = exoPlayer
                hideController()
                exoPlayer.play()
                background = ColorDrawable(Color.BLACK)
            }
        }
    )
}
