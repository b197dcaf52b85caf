/*
 * Draws a Browse brand as a bordered tile in two forms: a tall 72 dp card with the image above the
 * name, and a wide 56 dp strip that shows only the image. Both need browse.image to be non-null,
 * since !! throws otherwise.
 */
package com.galraro.app.market.summary

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.Browse

@androidx.compose.runtime.Composable
fun BrowseLayoutTall(browse: Browse, modifier: androidx.compose.ui.Modifier) {
    // The caller's modifier is chained after the fixed size, clip and border, so it adds to them
    // rather than replacing them.
    androidx.constraintlayout.compose.ConstraintLayout(
        modifier = androidx.compose.ui.Modifier
            .height(72.dp)
            .widthIn(min = 88.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalGalraroColors.current.dividerDark, MaterialTheme.shapes.medium)
            .then(modifier),
    ) {
        // brandIcon hangs from the top edge and brandName sits against the bottom.
        val (brandIcon, brandName) = createRefs()

        coil3.compose.AsyncImage(
            model = browse.image!!.getUrl(),
            contentDescription = "${browse.name} brand image",
            modifier = androidx.compose.ui.Modifier
                .height(42.dp)
                .padding(horizontal = 8.dp)
                .constrainAs(brandIcon) {
                    // Linking both start and end centres the image, with a 4 dp margin on each
                    // side.
                    top.linkTo(parent.top, margin = 4.dp)
                    start.linkTo(parent.start, margin = 4.dp)
                    end.linkTo(parent.end, margin = 4.dp)
                }
        )

        // ConstrainParentEdges gives the name no top link, so up to two centred lines rest on the
        // bottom edge.
        Text(
            text = browse.name.orEmpty(),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            modifier = Modifier.constrainAs(brandName, ConstrainParentEdges)
        )
    }
}

@androidx.compose.runtime.Composable
fun BrowseLayoutWide(browse: Browse, modifier: androidx.compose.ui.Modifier) {
    // The image carries its own frame: it is clipped and bordered first, then filled to full width
    // with a background, and padding comes last, so the picture sits 8 dp inside the border.
    coil3.compose.AsyncImage(
        model = browse.image!!.getUrl(),
        contentDescription = "${browse.name} brand image",
        modifier = androidx.compose.ui.Modifier
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalGalraroColors.current.dividerDark, MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .height(56.dp)
            .background(MaterialTheme.colorScheme.background, androidx.compose.ui.graphics.RectangleShape)
            .then(modifier)
            .padding(8.dp)
    )
}
