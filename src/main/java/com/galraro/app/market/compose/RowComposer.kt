/*
 * Composables that draw the home screen's rows. GenericRow picks a composable from the row's type
 * string, and browse and sections rows then pick a layout from the row's layout string. Taps go to
 * HomeViewModel navigation methods, and some row types show only a fixed label. Image url helpers
 * read the theme colors and choose between the regular and accessibility image. ErrorBanner is
 * separate from the rows: it turns a LoadingState into an error strip, a progress bar or a notice.
 */
package com.galraro.app.market.compose

import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.app.market.R
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.summary.BrowseLayoutTall
import com.galraro.app.market.summary.ProductLayoutTall
import com.galraro.app.market.summary.SectionLayoutWide
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.ui.theme.RedLight
import com.galraro.app.market.view.DarkDivider
import com.galraro.app.market.view.VerticalGrid
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Row as RowModel
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.LoadingState.Error
import com.galraro.sdk.network.error.LoadingState.Loading
import kotlin.math.pow
import kotlin.math.sqrt

@Composable
fun BannerRow(
    row: RowModel,
    model: HomeViewModel
) {
    // A null image, or a chosen image with no url, gives a null model.
    val url = row.image?.getUrlOrNull()
    // The 124dp minimum keeps space for the banner even when the image has no size yet, for
    // example when the url is null.
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 124.dp)
    // Clicks are enabled only when the row has a target. ProductsRow checks row.link instead.
    AsyncImage(
        modifier = modifier.clickable(enabled = row.target != null) { model.navigateToRowLink(row) },
        model = url,
        contentDescription = "A banner image"
    )
}

@Composable
fun BrowseRow(
    row: RowModel,
    model: HomeViewModel
) {
    val modifier = Modifier
        .applyIf(row.featured) {
            padding(horizontal = 24.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(LocalGalraroColors.current.backgroundGreen, RectangleShape)
        }
        .fillMaxWidth()
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // RowTitle only skips a null text, so this check also stops a blank title from taking up
        // 16dp of empty padding.
        if (!row.text.isNullOrBlank()) {
            RowTitle(row)
        }
        // Any other layout value draws only the title.
        when (row.layout) {
            "grid" -> BrowseRowLayoutGrid(row, model)
            "row" -> BrowseRowLayoutRow(row, model)
        }
    }
}

@Composable
fun BrowseRowLayoutGrid(
    row: RowModel,
    model: HomeViewModel
) {
    VerticalGrid(
        modifier = Modifier.padding(horizontal = 8.dp)
    ) {
        // RowContentLambda returns a composable, which is called at once inside the grid's
        // content.
        RowContentLambda(8, model, row)()
    }
}

@Composable
fun BrowseRowLayoutRow(
    row: RowModel,
    model: HomeViewModel
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The builder is called with this LazyListScope as its argument, so it adds its items
        // straight to this row.
        RowItemsBuilder(1, model, row)(this)
    }
}

@Composable
fun CarrierRow(
    row: RowModel,
    model: HomeViewModel
) {
    Text("Carrier")
}

@Composable
fun ErrorBanner(
    state: LoadingState,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    contentDescription: String = "Error",
    message: String? = null
) {
    // Branch order sets priority. An Error always wins. Loading shows the bar only when
    // showProgress is true. Otherwise a non-null message shows a notice, so Loading with
    // showProgress false and a message gives the notice. Any other case draws nothing.
    when {
        state is Error -> {
            // The caller's modifier is chained last, so it applies inside the red background and
            // the 16dp padding.
            Row(
                modifier = Modifier
                    .background(RedLight, RectangleShape)
                    .padding(16.dp)
                    .fillMaxWidth()
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_error),
                    contentDescription = "Error",
                    colorFilter =
                        ColorFilter.tint(
                            LocalGalraroColors.current.text100,
                            BlendMode.SrcIn
                        )
                )
                // This call sits in the composable body, so it runs each time this branch is
                // composed.
                Log.e("Create error", state.toString(), state.exception)
                SelectionContainer {
                    errorDetailContent(error = state)
                }
            }
        }
        state is Loading && showProgress -> {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier),
                color = MaterialTheme.colorScheme.secondary
            )
        }
        message != null -> {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondaryContainer, RectangleShape)
                    .padding(16.dp)
                    .fillMaxWidth()
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = "Notice")
                Text(text = message)
            }
        }
    }
}

@Composable
fun GenericRow(
    row: RowModel,
    model: HomeViewModel
) {
    // The type strings do not always match the composable names: "provider" gives CarrierRow and
    // "own_devices" gives UserProductsRow.
    when (row.type) {
        "banner" -> BannerRow(row, model)
        "browse" -> BrowseRow(row, model)
        "own_devices" -> UserProductsRow(row, model)
        "products" -> ProductsRow(row, model)
        "provider" -> CarrierRow(row, model)
        "survey" -> SurveyRow(row, model)
        "update" -> UpdateRow(row, model)
        "identify" -> IdentifyRow(row, model)
        "unsupported" -> UnsupportedRow(row)
        "sections" -> SectionsRow(row, model)
        else -> {
            // An unknown type draws nothing and only writes a Crashlytics log line, once per
            // composition of that row.
            FirebaseCrashlytics
                .getInstance()
                .log("Row type not found: ${row.type}")
        }
    }
}

@Composable
fun IdentifyRow(
    row: RowModel,
    model: HomeViewModel
) {
    Text("Identify")
}

@Composable
fun ProductsRow(
    row: RowModel,
    model: HomeViewModel
) {
    // The whole column is the click target, title included. Clicks are enabled only when row.link
    // is set.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(row.link != null) { model.navigateToRowLink(row) }
    Column(modifier, Arrangement.Top, Alignment.Start) {
        RowTitle(row)
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            RowItemsBuilder(0, model, row)(this)
        }
    }
}

@Composable
fun ColumnScope.RowTitle(row: RowModel) {
    // A blank but non-null text still draws an empty Text with its padding.
    row.text?.let {
        Text(
            text = it,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun SectionsRow(
    row: RowModel,
    model: HomeViewModel
) {
    // Unlike BrowseRow, there is no featured styling here, so the column takes an empty modifier.
    val modifier = Modifier
    Column(modifier, Arrangement.Top, Alignment.Start) {
        if (!row.text.isNullOrBlank()) {
            RowTitle(row)
        }
        // Any other layout value draws only the title.
        when (row.layout) {
            "grid" -> SectionsRowLayoutGrid(row, model)
            "column" -> SectionsRowLayoutColumn(row, model)
        }
    }
}

@Composable
fun SectionsRowLayoutColumn(
    row: RowModel,
    model: HomeViewModel
) {
    // The border uses the same shape as the clip, so the outline follows the rounded corners. It
    // is inset 24dp by the padding before it.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(
                width = 1.dp,
                color = LocalGalraroColors.current.dividerDark,
                shape = MaterialTheme.shapes.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null browseItems leaves this bordered column with no entries.
        row.browseItems?.let { list ->
            list.forEachIndexed { index, browse ->
                SectionLayoutWide(
                    browse = browse,
                    modifier = Modifier.clickable { model.navigateToBrowse(browse) }
                )
                // Dividers go only between entries. With 3 entries, they follow index 0 and index
                // 1, and nothing follows the last one.
                if (index < row.browseItems!!.size - 1)
                    DarkDivider()
            }
        }
    }
}

@Composable
fun SectionsRowLayoutGrid(
    row: RowModel,
    model: HomeViewModel
) {
    // The padding, clip and border here work the same way as in the column layout, so both section
    // layouts share one outlined frame.
    VerticalGrid(
        modifier =
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .border(
                    width = 1.dp,
                    color = LocalGalraroColors.current.dividerDark,
                    shape = MaterialTheme.shapes.medium
                )
    ) {
        // As in the browse grid, the returned composable is called at once inside the grid's
        // content.
        RowContentLambda(10, model, row)()
    }
}

@Composable
fun SurveyRow(
    row: RowModel,
    model: HomeViewModel
) {
    Text("Survey")
}

@Composable
fun UnsupportedRow(row: RowModel) {
    Text("Unsupported")
}

@Composable
fun UpdateRow(
    row: RowModel,
    model: HomeViewModel
) {
    Text("Update")
}

@Composable
fun UserProductsRow(
    row: RowModel,
    model: HomeViewModel
) {
    Text("User products")
}

// Outside the light theme, the accessibility image is preferred when one is set.
@Composable
fun Image.getUrl(): String =
    when {
        // The regular url is used in the light theme, or when the accessibility url is null or
        // blank. For example, in a dark theme with an accessibilityUrl of "", the regular url is
        // returned. The !! throws whenever the chosen url is null.
        LocalGalraroColors.current.isLight ||
                accessibilityUrl.isNullOrBlank() -> url!!
        else -> accessibilityUrl!!
    }

@Composable
fun Image.getUrlOrNull(): String? =
    when {
        // Same choice as getUrl, but the chosen value is returned as it is, so this can give null
        // instead of throwing. In a dark theme with an accessibility url set, that url is returned
        // even when url is null.
        LocalGalraroColors.current.isLight ||
                accessibilityUrl.isNullOrBlank() -> url
        else -> accessibilityUrl
    }

/**
 * Any value can be the receiver. It becomes the second argument of a RowNavigationEvent, with null
 * and 15 as the others.
 */
fun Any.toEvent() = RowNavigationEvent(null, this, 15)

/** Applies [block] to the modifier only when [condition] holds. */
@Composable
fun Modifier.applyIf(condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** The error's text, selectable so that it can be copied into a report. */
@Composable
fun errorDetailContent(error: Error) {
    // The message falls back in order: displayString, then the exception message, then fixed text.
    // With no displayString and an exception message of "timeout", "timeout" is shown.
    Text(text = error.displayString ?: error.exception?.message ?: "Something went wrong")
}

/** A product of a products row; a tap opens the product through the home navigation events. */
@Composable
fun ProductCard(product: Product, model: HomeViewModel) {
    // The click handler is built from the model and the product, so each card opens its own
    // product.
    ProductLayoutTall(
        product,
        Modifier.clickable(onClick = RowComposerKtProductsRowLambda(0, model, product))
    )
}

/** An entry of a browse row; a tap opens what the entry links to. */
@Composable
fun BrowseCard(browse: Browse, model: HomeViewModel) {
    // The handler is built from the model and this browse entry, so each card opens its own
    // target.
    BrowseLayoutTall(browse, Modifier.clickable(onClick = BrowseNavigationAction(model, browse)))
}
