/*
 * Turns observed State holders into composable content for the home screen's lazy items, tooltips,
 * photo rows and listing header. Each factory reads its State's value inside the returned lambda,
 * so the read happens at composition and the content recomposes when the value changes. The ESN
 * item folds all check results into one level through esnStatusSummary.
 */
package com.galraro.app.market.home

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.ProductImage
import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnResult
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.error.LoadingState
import java.util.Locale

/**
 * The banner gets the current loading state each time this item recomposes.
 */
fun errorBannerItem(loadingState: State<LoadingState>): @Composable LazyItemScope.() -> Unit = {
    ErrorBanner(loadingState.value)
}

/**
 * Requires esnCheck to hold a value when composed; the !! throws otherwise.
 */
fun esnStatusItem(esnCheck: State<EsnCheck?>): @Composable LazyItemScope.() -> Unit = {
    val results = esnCheck.value!!.results
    Text(
        text = esnStatusSummary(results),
        modifier = Modifier.padding(top = 16.dp),
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Builds the ESN status line: the summary label followed by the overall level
 * in its colour. "invalid" in a result summary marks the check invalid; otherwise
 * the first non-success level is taken, and "danger" overrides it.
 */
@Composable
fun esnStatusSummary(results: List<EsnResult>): AnnotatedString {
    // Empty results give an empty string, with no prefix and no label.
    if (results.isEmpty()) {
        return buildAnnotatedString { }
    }
    var level = "success"
    for (result in results) {
        // A result whose level equals the current level is skipped before its summary is checked.
        // Example: [success, warning, danger] moves the level from success to warning to danger.
        if (result.level == level) continue
        // Lowercasing with the root locale keeps this match from depending on the device language.
        if (result.summary.lowercase(Locale.ROOT).contains("invalid")) {
            level = "invalid"
            continue
        }
        // The first differing result sets the level whatever it is; after that only an "invalid"
        // summary or a "danger" level replaces it.
        if (level == "success") {
            level = result.level
            continue
        }
        if (result.level == "danger") {
            level = result.level
        }
    }
    // stringResource and colorResource need composition, so this function is @Composable.
    val prefix = stringResource(R.string.esn_status_summary)
    return buildAnnotatedString {
        append(prefix)
        // Green for success, red for danger or invalid, blue otherwise; the label follows the same
        // split, showing every other level as WARNING.
        val color = when (level) {
            "success" -> R.color.text_green
            "danger", "invalid" -> R.color.text_red
            else -> R.color.text_blue
        }
        withStyle(SpanStyle(color = colorResource(color))) {
            append(
                when (level) {
                    "invalid" -> "INVALID"
                    "danger" -> "DANGER"
                    "success" -> "CLEAN"
                    else -> "WARNING"
                }
            )
        }
    }
}

/**
 * Reading text.value here makes the tooltip show the State's current text.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun tooltipContent(text: State<String>): @Composable TooltipScope.() -> Unit = {
    PlainTooltip {
        Text(text.value)
    }
}

@OptIn(ExperimentalLayoutApi::class)
fun photoRow(photos: State<List<Uri>>): @Composable FlowRowScope.() -> Unit = {
    for (uri in photos.value) {
        // Width is applied before the 4dp padding, so each cell stays 100dp and the clipped image
        // inside it is 92dp wide.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.width(100.dp).padding(4.dp).clip(MaterialTheme.shapes.small)
        )
    }
}

/**
 * Draws nothing while the listing is null; the product !! assumes a non-null listing has a
 * product.
 */
fun listingHeader(listing: State<Listing?>): @Composable ColumnScope.() -> Unit = {
    if (listing.value != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductImage(listing.value!!.product!!)
            Text(listing.value!!.product!!.name, fontWeight = FontWeight.Bold)
        }
        val current = listing.value!!
        val status = current.status
        val isEditable =
            status == "draft" ||
            status == "pending" ||
            status == "pending_user" ||
            status == "active"
        val actions = current.actions
        // The hint appears only for a status outside the four above, when actions exist and allow
        // reactivation.
        if (!isEditable && actions != null && actions.reactivate) {
            Text(
                text = "Reactivate the listing to edit",
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
