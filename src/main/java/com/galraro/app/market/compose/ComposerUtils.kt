/*
 * Compose helpers for the market screens: product and profile images loaded with Coil's
 * AsyncImage, a back arrow that pops the navigation stack, a fixed portrait width, and HTML text.
 * HtmlText hosts a plain TextView through AndroidView and passes it to setHtml. setHtml turns the
 * markup into spans and swaps each link span for a FaqLinkSpan. The Product overload of
 * ProductImage draws nothing when the product has no image, and otherwise delegates to the Image
 * overload.
 */
package com.galraro.app.market.compose

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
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

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.galraro.app.market.R
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.view.FaqLinkSpan
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Product

import java.util.Objects

@Composable
fun HtmlText(html: String) {
    // The factory builds the TextView, while update can run again on later recompositions, so
    // setHtml may be called repeatedly on the same view.
    AndroidView(factory = { TextView(it) }, update = { setHtml(it, html) })
}

@Composable
fun ProductImage(
    product: Product,
    modifier: Modifier = Modifier
) {
    // With no image nothing is drawn.
    product.image?.let { ProductImage(it, product.name, modifier) }
}

/**
 * The caller's modifier is chained after the 96dp size and the rounded background and border, so
 * those always come first in the chain.
 */
@Composable
fun ProductImage(image: Image, productName: String?, modifier: Modifier = Modifier) = Box(
    Modifier
        .size(96.dp)
        .background(LocalGalraroColors.current.backgroundCard, RoundedCornerShape(8.dp))
        .border(1.dp, LocalGalraroColors.current.textBlueGray50, RoundedCornerShape(8.dp))
        .then(modifier),
    contentAlignment = Alignment.Center
) {
    // The 4dp padding keeps the picture off the 1dp border, and the model may be null when
    // getUrlOrNull finds no URL.
    AsyncImage(
        model = image.getUrlOrNull(),
        contentDescription = "The press image of ${productName ?: "the product"}",
        modifier = Modifier.padding(4.dp)
    )
}

@Composable
fun ProductImageNoBorder(image: Image?, productName: String?, size: Dp = 144.dp) {
    val url = image?.getUrlOrNull()
    AsyncImage(
        model = url,
        contentDescription = "The press image of ${productName ?: "the product"}",
        modifier = Modifier
            .padding(4.dp)
            .size(size)
    )
}

@Composable
fun ProfileImage(image: String?, setPadding: Boolean = true, modifier: Modifier = Modifier) {
    // setPadding adds no padding; it only picks the box size, so true gives 64dp and false gives
    // 96dp.
    val size = if (setPadding) 64 else 96
    Box(
        modifier
            .size(size.dp)
            .border(1.dp, LocalGalraroColors.current.textBlueGray50, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Crop plus the circle clip fills the round frame, and the 1dp padding leaves the border
        // ring visible around the picture.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(200)
                .build(),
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
fun UpIcon(navController: NavHostController) = Icon(
    Icons.AutoMirrored.Filled.ArrowBack,
    "Back",
    Modifier
        .clip(CircleShape)
        .clickable { navController.navigateUp() }
        .padding(16.dp)
)

private val composeFullScreenPortrait = 364.dp

@Composable
fun Modifier.fullScreenPortrait() =
    this.width(composeFullScreenPortrait)

@Suppress("DEPRECATION")
fun setHtml(view: TextView, html: String?) {
    if (html != null) {
        // The link colour is set on the view, so links rendered from the markup use text_green.
        view.setLinkTextColor(view.resources.getColor(R.color.text_green, view.context.theme))
        // List items are rendered as plain line breaks
        val content = html
            .replace("</li>", "<br>")
            .replace("<li>", "<br>")
        // Below API 24 only the one-argument fromHtml exists, and the Suppress annotation covers
        // that deprecated call.
        val sequence = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            Html.fromHtml(content)
        else
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)

        // The result is copied into a SpannableString so that its spans can be removed and added,
        // and getSpans over the whole length collects every URLSpan.
        val strBuilder = SpannableString(sequence)
        val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        for (span in urls) {
            // The bounds are read before removeSpan, because a span that has been removed no
            // longer reports a position.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            strBuilder.removeSpan(span)
            // requireNonNull throws if an anchor produced a span with a null URL, and each link
            // also gets a medium sans-serif typeface.
            strBuilder.setSpan(FaqLinkSpan(Objects.requireNonNull(span.url)), start, end, 0)
            strBuilder.setSpan(TypefaceSpan("sans-serif-medium"), start, end, 0)
        }

        // Links react to taps only with LinkMovementMethod, and the type check keeps an existing
        // one on repeated calls.
        if (view.movementMethod !is LinkMovementMethod)
            view.movementMethod = LinkMovementMethod.getInstance()

        view.text = strBuilder
    } else {
        // Null HTML clears the text.
        view.text = null
    }
}
