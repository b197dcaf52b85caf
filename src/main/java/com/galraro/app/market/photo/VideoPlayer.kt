/*
 * Declares VideoPlayer, a serializable wrapper around one VideoPlayerParameters value.
 */
package com.galraro.app.market.photo

import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayer(
    val parameters: VideoPlayerParameters
)
