/*
 * Shared Compose pieces for the market screens: framed and unframed product pictures loaded by
 * Coil from an SDK Image url, a circular cropped profile picture, a back arrow, a fixed-width
 * modifier, and HTML text shown through a classic TextView. The Product overload hands its image
 * and name to the Image overload, and draws nothing when the product has no image.
 */
package com.galraro.app.market

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.util.BindingUtils
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Product

/**
 * Fixed width behind fullScreenPortrait; it is a constant and is not measured from the screen.
 */
private val composeFullScreenPortrait = 364.dp

@Composable
fun ProductImage(
    image: Image,
    name: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is appended after the fixed size, background and border, so the 96.dp
    // size comes first and a later size from the caller cannot enlarge it.
    Box(
        modifier = Modifier
            .size(96.dp)
            .background(GalraroTheme.colors.backgroundCard, RoundedCornerShape(8.dp))
            .border(1.dp, GalraroTheme.colors.textBlueGray50, shape = RoundedCornerShape(8.dp))
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = image.url,
            contentDescription = "The press image of ${name ?: "the product"}",
            modifier = Modifier.padding(4.dp)
        )
    }
}

@Composable
fun ProductImage(
    product: Product,
    modifier: Modifier = Modifier
) {
    // With a null image the let block is skipped and nothing is composed.
    product.image?.let { ProductImage(it, product.name, modifier) }
}

@Composable
fun ProductImageNoBorder(
    image: Image?,
    name: String?,
    size: Dp
) {
    // A null image still passes a null model, so the padded area of the given size is kept in the
    // layout.
    AsyncImage(
        model = image?.url,
        contentDescription = "The press image of ${name ?: "the product"}",
        modifier = Modifier
            .padding(4.dp)
            .size(size)
    )
}

@Composable
fun ProfileImage(
    url: String?,
    small: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Here the caller's modifier leads the chain, so its settings apply outside the 64.dp or 96.dp
    // circle and its border.
    Box(
        modifier = modifier
            .size(if (small) 64.dp else 96.dp)
            .border(1.dp, GalraroTheme.colors.textBlueGray50, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The request is built in the composable body without remember, so it is rebuilt on each
        // recomposition.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = "The user's profile image",
            modifier = Modifier
                .fillMaxSize()
                .padding(1.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun UpIcon(navController: NavHostController) {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        modifier = Modifier
            .clip(CircleShape)
            .clickable { navController.navigateUp() }
            .padding(16.dp)
    )
}

@Composable
fun Modifier.fullScreenPortrait() =
    this.width(composeFullScreenPortrait)

@Composable
fun HtmlText(html: String) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // The factory fills the TextView once; update sets the html again on later
                // recompositions, so a changed string replaces the text.
                BindingUtils.setHtml(this, html)
            }
        },
        update = { textView ->
            BindingUtils.setHtml(textView, html)
        }
    )
}
