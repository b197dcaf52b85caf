/*
 * Renders the trade-in screen as one lazy list: the product header, the offer-count summary, the
 * filter chips, error and loading rows, then one card per offer. The main composable collects the
 * model's flows, starts the loads once, and sends chip taps and offer taps back to the model as
 * coroutines. An offer tap asks the model for a referral URL. When navigateToTradeinFlow emits
 * that URL, an effect opens it and resets the flow to null, so it opens only once. The helpers at
 * the end are plain functions that turn stats and offers into display strings.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.logic.exactDisplay
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch

@Composable
fun TradeinScreen(options: ComposeScreenOptions, model: TradeinViewModel, controller: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val filterOptions by model.filterFlow.collectAsState()
    val stats by model.statsFlow.collectAsState()
    val offers by model.offers.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    val referralLoadingState by model.referralLoadingState.collectAsState()
    val referralUrl by model.navigateToTradeinFlow.collectAsState()
    // Bumped on every filter change, so the chips show the choices the model has just checked
    var filterChanges by remember { mutableIntStateOf(0) }
    // Seeded from the model, so a retained model shows its product at once, before getProduct
    // returns.
    var product by remember { mutableStateOf<Product?>(model.product) }

    // The loads run in order on first composition. Failures of the product and stats loads are
    // swallowed so that getOffers still runs; getOffers itself runs without runCatching.
    LaunchedEffect(Unit) {
        product = runCatching { model.getProduct() }.getOrNull()
        runCatching { model.getOfferStats() }
        model.getOffers()
    }
    // The partner's page opens once its referral link has come; the link is then cleared.
    LaunchedEffect(referralUrl) {
        referralUrl?.let {
            IntentUtils.launchUrl(context, it)
            model.navigateToTradeinFlow.value = null
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            ProductHeader(product)
            ProductFilterRow(createStatText(stats))
            // The chip section appears only once the model's filter list is non-null.
            filterOptions?.let { filters ->
                TradeinFilters(filters, filterChanges) { option, choice ->
                    scope.launch {
                        model.selectFilter(option, choice)
                        // The count goes up only after selectFilter returns, so the chips
                        // recompose with the flags it has just set.
                        filterChanges++
                    }
                }
            }
            // A failed offer load shows its message inside the header item, with a generic
            // fallback when the error has none.
            if (loadingState is LoadingState.Error) {
                Text(
                    (loadingState as LoadingState.Error).displayString ?: "Something went wrong",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // While a referral link is being fetched, a redirecting row sits between the header and
        // the offers.
        if (referralLoadingState == LoadingState.Loading) {
            item(content = ComposableSingletonsTradeinComposerKt.redirectingItem)
        }
        // A failed referral request shows its message, or an empty line when the error carries
        // none.
        if (referralLoadingState is LoadingState.Error) {
            item {
                Text(
                    (referralLoadingState as LoadingState.Error).displayString ?: "",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // Null offers means no result yet and shows a loading row; an empty list shows neither a
        // loading row nor any cards.
        if (offers == null) {
            item(content = ComposableSingletonsTradeinComposerKt.loadingItem)
        }
        // Keys are offer ids, so cards keep their identity when the list changes; LazyColumn
        // rejects duplicate keys.
        items(offers ?: emptyList(), key = { it.id }) { offer ->
            OfferCard(model, offer) {
                // The request carries the checked condition, or null when the filters have no
                // condition, so the link matches the price shown on the card.
                scope.launch { model.createUrl(offer.id, model.getSelectedFilterConditionOrNull()) }
            }
            HorizontalDivider()
        }
    }
}

/** The condition checked in the filters, if the filters have a condition at all. */
private fun TradeinViewModel.getSelectedFilterConditionOrNull(): String? =
    runCatching { getSelectedFilterCondition() }.getOrNull()

/**
 * A fixed 188 dp band holds the image at 144 dp. Without a product or an image URL the band stays
 * empty and the name line is blank.
 */
@Composable
fun ProductHeader(product: Product?) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(188.dp)
            .background(color = LocalGalraroColors.current.textBlueGray50),
        contentAlignment = Alignment.Center
    ) {
        product?.image?.url?.let { AsyncImage(model = it, contentDescription = product.name, modifier = Modifier.height(144.dp)) }
    }
    Text(
        product?.name ?: "",
        modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Shows the summary built by createStatText; an empty summary still takes up the row's padding.
 */
@Composable
fun ProductFilterRow(countText: String) {
    Text(
        countText,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}

/** One row of chips a filter: tapping a chip checks it (or unchecks it). */
@Composable
fun TradeinFilters(filters: List<FilterOption>, changes: Int, onSelect: (FilterOption, String) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Each option's heading uses its name, falling back to its slug.
        filters.forEach { option ->
            Text(option.name ?: option.slug, style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // An option whose choices are null shows its heading and no chips.
                option.choices?.forEach { choice ->
                    // changes is read so that a new count recomposes the chips with the model's
                    // checked flags
                    FilterChip(
                        selected = changes >= 0 && choice.checked,
                        onClick = { onSelect(option, choice.slug) },
                        label = { Text(choice.name) }
                    )
                }
            }
        }
    }
}

/** "3 offers from $120 to $180", or that there are none. */
fun createStatText(stats: TradeIn?): String = when {
    // Null stats give an empty string, so the summary row shows nothing.
    stats == null -> ""
    stats.offerCount == 0 -> "No offers"
    // With a single offer only priceMax is shown, so a lone price reads as one value rather than a
    // range.
    stats.offerCount == 1 -> "1 offer: ${stats.priceMax.exactDisplay()}"
    else -> "${stats.offerCount} offers from ${stats.priceMin.exactDisplay()} to ${stats.priceMax.exactDisplay()}"
}

/**
 * An offer of a partner: its name, the price for the chosen condition (else the range over all
 * conditions), its terms and the device variant it is for. A tap asks for the partner's referral link.
 */
@Composable
internal fun OfferCard(model: TradeinViewModel, offer: Offer, onClick: () -> Unit) {
    // Read on every composition, so each card shows the price and variant for the condition
    // checked right now; with no condition this is null and the card shows the range.
    val condition = runCatching { model.getSelectedFilterCondition() }.getOrNull()
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text("${offer.partner?.business?.displayName}", fontSize = 20.sp)
            Text(
                offerPriceText(offer, condition),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.tertiary
            )
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo appears only when the business has an image URL; otherwise the terms text
            // starts at the row's edge.
            offer.partner?.business?.image?.url?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = "Representation of the partner company that provides this offer.",
                    modifier = Modifier
                        .width(96.dp)
                        .clip(MaterialTheme.shapes.small)
                )
            }
            Text(
                offerDetailText(offer),
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Text(
            text = offerVariantText(offer, condition),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** The price for the condition, else the lowest to the highest price of the offer's conditions. */
fun offerPriceText(offer: Offer, condition: String?): String {
    // A condition with its own price takes precedence. A missing condition key or a null price
    // falls through to the range.
    condition?.let { offer.conditions[it]?.price }?.let { return it.exactDisplay() }
    val prices = offer.conditions.values.mapNotNull { it.price }
    // When no condition has a price the result is an empty string. This also means maxOrNull below
    // always has a value.
    val low = prices.minOrNull() ?: return ""
    val high = prices.maxOrNull()!!
    // For example, prices 120, 150 and 180 give the 120 and 180 displays joined by " - ". Prices
    // that are all equal show a single price.
    return if (low == high) low.exactDisplay() else "${low.exactDisplay()} - ${high.exactDisplay()}"
}

/** The device variant the offer is for: carrier, storage and the chosen condition. */
fun offerVariantText(offer: Offer, condition: String?): String =
    listOfNotNull(offer.carrier?.name, offer.storage?.name, condition?.let { offer.conditions[it]?.name })
        .joinToString(" \u2022 ")

/** The partner's terms: how long the price holds, how fast and how it pays. */
fun offerDetailText(offer: Offer): String {
    // Without a partner there are no terms. With one, both day counts always show, and the payment
    // line shows only when paymentMethods is non-null.
    val partner = offer.partner ?: return ""
    return listOfNotNull(
        "Price locked for ${partner.priceLockDays} days",
        "Paid within ${partner.paymentSpeedDays} days",
        partner.paymentMethods?.let { "Payment by $it" }
    ).joinToString("\n")
}
