/*
 * Renders a Product as one of three cards: a fixed 166 by 124 dp tall card, and two full-width
 * cards, a short 72 dp one and a wide 84 dp one with a shaded image panel. Each card pairs a
 * remotely loaded image with the product name and a price. All three layouts take the image URL
 * from product.image with !!, so a product with a null image throws while composing. Each layout
 * chains the caller's modifier after its own size, clip and border, and ProductPrice formats the
 * price the same way in all of them.
 */
package com.galraro.app.market.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Product

@Composable
fun ProductImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Coil's AsyncImage takes the URL string as its model and loads it asynchronously.
    AsyncImage(
        modifier = modifier,
        model = imageUrl,
        contentDescription = "Product image",
    )
}

@Composable
fun ProductLayoutTall(product: Product, modifier: Modifier) {
    // The padding comes after then(modifier), so the caller's modifier covers the whole clipped
    // card and only the content is inset by 8 dp.
    Row (
        modifier = Modifier
            .width(166.dp)
            .height(124.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalGalraroColors.current.dividerDark, MaterialTheme.shapes.medium)
            .then(modifier)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.width(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image sits in a 64 dp wide box, which leaves the rest of the 166 dp row for the
            // text column.
            ProductImage(product.image!!.getUrl())
        }
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the name whatever column height the price does not use, so the
            // price stays below it.
            ProductName(product.name, modifier = Modifier.weight(1f))
            ProductPrice(product.lowPrice)
        }
    }
}

@Composable
fun ProductLayoutShort(product: Product, modifier: Modifier) {
    // Unlike the tall card, this row has no border and no inner padding.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .clip(MaterialTheme.shapes.medium)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.width(56.dp).fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is centered inside a 56 dp by full-height slot and inset by 12 dp
            // vertically.
            ProductImage(
                product.image!!.getUrl(),
                Modifier.align(Alignment.Center).padding(horizontal = 4.dp, vertical = 12.dp)
            )
        }
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = product.name, style = MaterialTheme.typography.bodyMedium)
            // Only this layout hides the price when it is zero or negative. The tall and wide
            // cards always show it, for example as "$0+".
            if (product.lowPrice > BigDecimal.ZERO) {
                ProductPrice(product.lowPrice)
            }
        }
    }
}

@Composable
fun ProductLayoutWide(product: Product, modifier: Modifier) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalGalraroColors.current.dividerDark, MaterialTheme.shapes.medium)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background is drawn before the width, so the shaded, rounded panel fills the whole
        // 160 dp by full-height image area.
        Box(
            modifier = Modifier
                .background(LocalGalraroColors.current.dividerDark, MaterialTheme.shapes.medium)
                .width(160.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            ProductImage(
                product.image!!.getUrl(),
                Modifier.align(Alignment.Center).padding(horizontal = 4.dp, vertical = 12.dp)
            )
        }
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = product.name,
                style = MaterialTheme.typography.bodyMedium,
                color = LocalGalraroColors.current.textGreen
            )
            // The price sits directly under the green name in the same column.
            ProductPrice(product.lowPrice)
        }
    }
}

@Composable
fun ProductName(text: String, modifier: Modifier) {
    // Ellipsis only applies when the text is constrained, as it is by the weight in the tall card.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun ProductPrice(price: BigDecimal) {
    // The price is rounded up to a whole number with CEILING and shown with a trailing plus. For
    // example, 12.01 becomes 13 and shows as "$13+", and 12.00 shows as "$12+".
    val text = "$" + price.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.CEILING).longValue() + "+"
    Text(
        text = text,
        modifier = Modifier.wrapContentSize(Alignment.BottomEnd),
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Bold,
        color = LocalGalraroColors.current.textGreen
    )
}
