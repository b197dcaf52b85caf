/*
 * Draws the trade-in screen and its filter sheet in Compose from TradeinViewModel flows: a product
 * header, a row with the offer count and the filter button, and paged offer cards. Choices made in
 * the sheet go through sheetFilterChanged to the model, and the content recomposes from its stats
 * to pick up the new results. Tapping a card asks the model for a referral URL for the checked
 * condition. The app bar's elevation follows the overlapped fraction of the pinned scroll
 * behavior.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.galraro.app.market.compose.ProductImageNoBorder
import com.galraro.app.market.listing.filter.ProductFilter
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.ui.theme.Grey500
import com.galraro.app.market.ui.theme.Orange500
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.ScreenWithSheetComposer
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TradeinFragmentComposer(
    view: ComposeView,
    val model: TradeinFragment.TradeinViewModel
) :
    ScreenWithSheetComposer(view) {

    /**
     * Title is fixed; writes from the base class are discarded so the text cannot be replaced.
     */
    override val title: String
        get() = "Trade-in"
    override fun setTitle(input: String) {}

    /**
     * The screen's loading state is the model's; createContent draws nothing while it is
     * LoadingState.Start.
     */
    override val loadingState get() = model.loadingState

    /** The checked condition; null when there is none or the filters have no condition (as in TradeinScreen). */
    private val selectedFilterCondition: String?
        get() = runCatching { model.getSelectedFilterCondition() }.getOrNull()

    @Composable
    override fun createAppBar(behavior: TopAppBarScrollBehavior?) {
        // This value is collected but the bar content below does not read it.
        val product = model.getProductFlow().collectAsState(null, rememberCoroutineScope().coroutineContext)

        // With no scroll behavior the fraction falls back to 1, so the bar is drawn fully raised;
        // with pinned scrolling it grows from 0 to 1 as content slides under the bar.
        val colorTransitionFraction = behavior?.state?.overlappedFraction ?: 1f
        // Elevation is twice the fraction: 0.5 overlapped gives 1dp, fully overlapped gives 2dp.
        val elevation by rememberUpdatedState(colorTransitionFraction * 2)
        // Surface supplies the elevation and its shadow; the bar's contents come from
        // appBarContent.
        Surface(elevation = elevation.dp) {
            appBarContent(behavior)
        }
    }

    /**
     * Builds a TradeinComposerAppBar from the behavior and this composer, then invokes it as a
     * composable.
     */
    @Composable
    fun appBarContent(behavior: TopAppBarScrollBehavior?) = TradeinComposerAppBar(behavior, this)()

    override fun navigateUp() {
        model.navigateUp()
    }

    @Composable
    fun ProductHeader(product: Product?) {
        // In the 188dp box, the centred 144dp image leaves 22dp of grey above and below it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(188.dp)
                .background(color = GalraroTheme.colors.textBlueGray50),
            contentAlignment = Alignment.Center
        ) {
            product?.let {
                // The image is drawn only when present; without it the grey header box stays empty
                // at its full 188dp height so the layout does not jump.
                if (product.image != null) {
                    ProductImageNoBorder(
                        image = product.image!!,
                        productName = product.name,
                        size = 144.dp
                    )
                }
            }
        }

        // A null product still draws the name row with empty text, keeping the header height
        // stable while the product loads.
        Text(
            product?.name ?: "",
            modifier = Modifier
                .padding(top = 8.dp, start = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.h6
        )
    }

    /**
     * The count text sits on the left and the filter button on the right, with 16dp side padding;
     * a tap on the button opens the sheet.
     */
    @Composable
    fun ProductFilterRow(
        screenOptions: ComposeScreenOptions,
        countText: String,
        filterCount: Int
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                countText,
                style = MaterialTheme.typography.subtitle2,
            )

            // Clipping comes before clickable so the ripple is bounded by the small rounded shape.
            ConstraintLayout(
                Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickable {
                        openFilter(screenOptions)
                    }
            ) {
                // filterCountContent extends ConstraintLayoutScope, so it can only be called
                // inside this ConstraintLayout.
                filterCountContent(filterCount)
            }
        }
    }

    /** Opens the filter sheet. */
    fun openFilter(screenOptions: ComposeScreenOptions) {
        // sheetState is nullable; with no sheet, the launched coroutine ends without showing
        // anything.
        screenOptions.coroutineScope.launch { screenOptions.sheetState?.show() }
    }

    /**
     * The filter button: its icon and, as on the product screen, the count of checked choices
     * while there is one.
     */
    @Composable
    fun ConstraintLayoutScope.filterCountContent(filterCount: Int) {
        // There are two references: ProductFilterRowConstraint places the icon, and the count is
        // pinned to the icon's top-end corner.
        val (icon, count) = createRefs()
        Icon(
            Icons.Filled.FilterList,
            contentDescription = "Filter",
            modifier = Modifier.padding(8.dp).constrainAs(icon, ProductFilterRowConstraint)
        )
        // With 0 checked choices no count is drawn; with 3, an orange caption "3" sits over the
        // icon's top-end corner.
        if (filterCount > 0) {
            Text(
                "$filterCount",
                modifier = Modifier.constrainAs(count) {
                    top.linkTo(icon.top)
                    end.linkTo(icon.end)
                },
                style = MaterialTheme.typography.caption,
                color = Orange500
            )
        }
    }

    /** Asks for the offer's referral link, for the checked condition; the fragment then opens it. */
    fun openOffer(options: ComposeScreenOptions, owner: TradeinFragmentComposer, offer: Offer) {
        // The condition is read when the tap happens, so the latest choice from the sheet is used;
        // with none checked, createUrl gets null.
        options.coroutineScope.launch {
            owner.model.createUrl(offer.id, owner.selectedFilterCondition)
        }
    }

    @Composable
    internal fun OfferCard(options: ComposeScreenOptions, offer: Offer) {
        // The whole card is one click target, and clickable comes before padding, so the 16dp
        // vertical padding lies inside the tappable area.
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { openOffer(options, this@TradeinFragmentComposer, offer) }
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
                // A string template turns a null partner, business or display name into the text
                // "null".
                Text(
                    "${offer.partner?.business?.displayName}",
                    fontSize = 20.sp
                )
                // The price and the variant line below are both given the checked condition as
                // read when this card composes.
                Text(
                    offerPriceText(offer, selectedFilterCondition),
                    style = MaterialTheme.typography.h5,
                    color = Orange500
                )
            }

            // The detail strip is Grey500 at half alpha and full width. It holds a 184dp image box
            // and the detail text, which takes the remaining width.
            Row(
                Modifier
                    .background(color = Grey500.copy(alpha = .5f))
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(184.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The image is clipped and bordered with the same small shape, so the border
                    // follows the rounded corners.
                    AsyncImage(
                        model = offer.partner?.business?.image?.url,
                        contentDescription = "Representation of the partner company that provides this offer.",
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.small)
                            .border(1.dp, GalraroTheme.colors.dividerDark, MaterialTheme.shapes.small)
                            .align(Alignment.Center)
                    )
                }
                Text(
                    offerDetailText(offer),
                    modifier = Modifier
                        .padding(8.dp),
                    style = MaterialTheme.typography.caption
                )
            }

            // The variant line sits below the grey strip, with 16dp at the sides and 8dp on top.
            Text(
                text = offerVariantText(offer, selectedFilterCondition),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .padding(top = 8.dp),
                style = MaterialTheme.typography.body2
            )

        }
    }

    @Composable
    override fun createScaffoldScrollBehavior(): TopAppBarScrollBehavior? {
        // Pinned behavior keeps the bar in place; only its overlapped fraction changes, which
        // drives the elevation in the app bar.
        return TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    }


    @Composable
    override fun createContent(screenOptions: ComposeScreenOptions) {
        // product is collected before the loading check, so its collection also runs while loading
        // is at Start.
        val product = model.getProductFlow().collectAsState(null, screenOptions.coroutineScope.coroutineContext.minusKey(Job))

        // Nothing is drawn while loading is just starting
        if (loadingState.collectAsState().value is LoadingState.Start) {
            // Returning here skips every collector below, so stats, offers, filter options and
            // referral state are only collected once loading has left Start.
            return
        }

        val stats = model.getStatsFlow().collectAsState(null, screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        // A filter change clears the stats (saveFilter); reading them here recomposes the screen,
        // which then collects the stats and the offers for the new filters.
        stats.value
        // Like the flows, the paged offers use the screen scope's context without its Job, so
        // their collection stays with this composition.
        val offers = model.getOffers().collectAsLazyPagingItems(screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        val filterOptions = model.getFilterOptionsFlow().collectAsState(null, screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        // The collectAsState call with no initial value is the StateFlow overload, so it starts
        // from the flow's current value.
        val referralLoadingState = model.referralLoadingState.collectAsState()

        // Overscroll glow is tinted to match the header background for everything inside the
        // content.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides OverscrollConfiguration(glowColor = GalraroTheme.colors.textBlueGray50)
        ) {
            // The State objects, not their values, are handed to TradeinComposerContent along with
            // the offers and this composer; the trailing () invokes what it builds.
            TradeinComposerContent(
                offers,
                this,
                screenOptions,
                product,
                stats,
                filterOptions,
                referralLoadingState
            )()
        }
    }

    /**
     * Sheet content is collected separately from the screen content so the filter sheet gets its
     * own subscription to the filter options.
     */
    @Composable
    override fun sheetContent(
        coroutineContext: CoroutineScope,
        state: SheetState
    ): @Composable ColumnScope.() -> Unit = {
        val filterOptions =
            model.getFilterOptionsFlow().collectAsState(null, coroutineContext.coroutineContext)
        // Each change made in the sheet is forwarded to the composer, which decides how to
        // apply it.
        ProductFilter(state, filterOptions.value, sheetFilterChanged())
    }

    /** Where the sheet's changes go: the model, which then loads the stats and offers for them. */
    fun sheetFilterChanged(): (List<FilterOption>) -> Unit = TradeinComposerSheetContentSaveFilter(this)
}
