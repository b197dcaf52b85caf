package com.galraro.app.market.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.ui.theme.GreenLight
import com.galraro.sdk.model.Image

/**
 * Sizes the image from the dimensions stored on it.
 */
@Composable
fun AsyncImage(
    image: Image?,
    contentDescription: String?,
    modifier: Modifier
) {
    // A null image renders nothing rather than an empty placeholder.
    image?.let {
        // The image's own width and height, read as dp, are applied before the caller's modifier
        // in the chain.
        AsyncImage(
            it.getUrl(), contentDescription, Modifier
                .size(it.width.dp, it.height.dp)
                .then(modifier)
        )
    }
}

/**
 * Display the given image in the given modifier with a background color
 * taken from the image's palette.
 */
@Composable
fun ImageWithBackground(
    data: String?,
    modifier: Modifier
) {
    // Load the image and get its palette.
    val state = remember { mutableStateOf<Palette?>(null) }
    // The listener writes the palette into remembered state, so a successful load recomposes this
    // function and recomputes the background color. Until then, or when no swatch exists, the
    // color is GreenLight.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(data)
        .allowHardware(false) // Disable hardware bitmaps, Palette needs software bitmaps.
        .listener(onSuccess = { _, result ->
            state.value = Palette.from(result.image.toBitmap()).generate()
        })
        .build()

    // Get the most vibrant color available.
    val color = sequence {
        // Most vibrant colors.
        yield(state.value?.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb)
        // Candidates are tried in this order and the first non-null swatch wins, so vibrant colors
        // always beat muted ones.
        yield(state.value?.getSwatchForTarget(Target.VIBRANT)?.rgb)
        yield(state.value?.dominantSwatch?.rgb)
        yield(state.value?.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb)

        // Muted colors.
        yield(state.value?.getSwatchForTarget(Target.LIGHT_MUTED)?.rgb)
        yield(state.value?.getSwatchForTarget(Target.DARK_MUTED)?.rgb)
        yield(state.value?.getSwatchForTarget(Target.MUTED)?.rgb)

        // Any remaining swatch as a fallback.
        yield(state.value?.swatches?.takeUnless { it.isEmpty() }?.first()?.rgb)
    }.firstNotNullOfOrNull { it?.let(::Color) } ?: GreenLight

    // Display the image.
    AsyncImage(
        request,
        null,
        Modifier
            .fillMaxSize()
            .background(color = color)
            .then(modifier)
    )
}
