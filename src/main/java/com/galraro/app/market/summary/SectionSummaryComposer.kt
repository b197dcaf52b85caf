/*
 * Renders one Browse entry in one of two shapes. SectionLayoutTall stacks the product image above
 * the name. SectionLayoutWide puts the image at the left of a fixed-height row, beside the name
 * and an optional icon with extra text. Both place the caller's modifier after fillMaxWidth and
 * read text colours from LocalGalraroColors, so a composition must provide it. Both require
 * browse.image to be non-null, because the !! throws otherwise.
 */
package com.galraro.app.market.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Browse

@Composable
fun SectionLayoutTall(
    browse: Browse,
    modifier: Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so any size or padding it adds applies
    // within the full width.
    Column(
        Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied after the 80dp height, so the image content gets 80 - 2×8 = 64dp of
        // height.
        ProductImage(
            browse.image!!.getUrl(),
            Modifier
                .height(80.dp)
                .padding(8.dp),
        )
        // The explicit 18sp size and normal weight override the values from titleLarge, and a null
        // name shows as empty text.
        Text(
            text = browse.name ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            color = LocalGalraroColors.current.textGreenDark,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun SectionLayoutWide(
    browse: Browse,
    modifier: Modifier,
) {
    // The 88dp height bounds the image's fillMaxHeight below, so every wide row keeps the same
    // height whatever its text.
    Row(
        Modifier
            .fillMaxWidth()
            .height(88.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image box is 80 by 88dp, and after 8dp padding on each side the picture area is 64
        // by 72dp.
        ProductImage(
            browse.image!!.getUrl(),
            Modifier
                .fillMaxHeight()
                .width(80.dp)
                .align(Alignment.CenterVertically)
                .padding(8.dp),
        )
        Column(
            Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = browse.name ?: "",
                color = LocalGalraroColors.current.textGreenDark,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleLarge,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when extraIcon is present, but the text after it is
                // always laid out, empty when extraText is null.
                browse.extraIcon?.let { iconUrl ->
                    AsyncImage(
                        model = iconUrl.getUrl(),
                        contentDescription = "Icon for ${browse.section}",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .height(16.dp),
                    )
                }
                Text(
                    text = browse.extraText ?: "",
                    color = LocalGalraroColors.current.textBlue,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
