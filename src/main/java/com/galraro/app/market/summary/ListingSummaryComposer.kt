/*
 * Renders a compact summary card for a `Listing`: a thumbnail with an optional featured star, then
 * the seller, variant, headline and price, and a footer row. `ListingLayout` builds the card and
 * calls `ListingImage` for the picture and `ListingPrice` for the amount, reading theme colors
 * from `LocalGalraroColors`.
 */
package com.galraro.app.market.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.compose.getUrlOrNull
import com.galraro.app.market.ui.theme.Orange400
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.user.UserSummaryCondensed
import com.galraro.sdk.logic.tradein.OfferDisplayKt
import com.galraro.sdk.model.Listing

/**
 * Coil fetches the image asynchronously; the caller's modifier decides where the image sits and
 * how big it is.
 */
@Composable
fun ListingImage(url: String, modifier: Modifier) {
    AsyncImage(
        model = url,
        contentDescription = "Image of item listed for sale",
        modifier = modifier
    )
}

@Composable
fun ListingLayout(listing: Listing, modifier: Modifier, showProductName: Boolean = false, caption: String? = null) {
    // The caller's modifier goes after `fillMaxWidth` and before the padding, so anything it adds,
    // such as a background or click area, spans the whole card, including the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(start=8.dp, end=8.dp, top=16.dp, bottom=4.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The box has a fixed 88x72 dp size and a tinted background, so the layout keeps its
            // shape and the tint shows when there is no image.
            Box(
                Modifier
                    .background(LocalGalraroColors.current.textBlueGray50, MaterialTheme.shapes.medium)
                    .size(width = 88.dp, height=72.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // `url` is null when there is no featured image or `getUrlOrNull` gives null; in
                // that case no image is drawn.
                val url = listing.featuredImage?.let { it.getUrlOrNull() }
                if (url != null) {
                    ListingImage(url = url, modifier = Modifier.align(Alignment.Center))
                }
                // The star is drawn after the image, so it sits on top of the picture's top-right
                // corner.
                if (listing.featured) {
                    Icon(
                        imageVector = Icons.Filled.Stars,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(horizontal = 4.dp, vertical = 0.dp)
                            .size(16.dp),
                        contentDescription = "Featured",
                        tint = Orange400
                    )
                }
            }
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, end=4.dp, top=4.dp, bottom=4.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                listing.seller.UserSummaryCondensed()
                val attrs = listing.variantAttributes
                if (attrs != null) {
                    // The variant line appears only when `variantAttributes` is non-null.
                    Text(text = OfferDisplayKt.createVariantString(attrs), fontWeight = FontWeight.Bold)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // `weight(1f)` leaves the headline only the width the price does not use, so a
                    // long headline is cut with an ellipsis instead of pushing the price off
                    // screen.
                    Row(modifier=Modifier.weight(1f, fill=true), verticalAlignment=Alignment.CenterVertically) {
                        // The text falls back from headline to description to an empty string.
                        Text(
                            text = listing.headline?:listing.description?:"",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    ListingPrice(
                        listing.totalPrice,
                        Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The `Spacer` stands in for a hidden product name, so under `SpaceBetween` the
            // caption still lands at the end of the row rather than the start.
            if (showProductName) {
                Text(listing.productName?:"")
            }
            else {
                Spacer(Modifier)
            }
            if (caption != null) {
                Text(caption)
            }
        }
    }
}

@Composable
fun ListingPrice(decimal: BigDecimal, modifier: Modifier) {
    // CEILING rounding to zero decimal places rounds toward positive infinity, so 12.01 becomes
    // "$13", 12.00 stays "$12", and -12.5 becomes "$-12"; `toPlainString` avoids exponent
    // notation.
    Text(
        text = "$" + decimal.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.CEILING).toPlainString(),
        modifier = modifier,
        color = LocalGalraroColors.current.textGreen,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium
    )
}
