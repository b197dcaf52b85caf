/*
 * Sets up the trade-in route. It builds a view model keyed by the product slug, sets the shared
 * top bar to the trade-in title and icon once on entry, and then hands the options, the model and
 * the nav controller to the stateless TradeinScreen overload.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.sdk.network.tradein.TradeinFactory

/** The trade-in offers of partner businesses for a product, opened from the product screen. */
@Composable
fun TradeinScreen(
    state: SharedAppState,
    slug: String,
    model: TradeinViewModel = viewModel(key = slug) {
        // Keying by slug gives each product its own model, so opening the route for another slug
        // never reuses the last product's offers.
        TradeinViewModel(TradeinFactory().tradeinRepo, state.marketComponent.provideCatalogRepo(), slug)
    }
) {
    val options by state.viewModel.screenOptions.collectAsState()
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            copy(topAppBarDisplay = TopAppBarDisplay("Trade-in", icon = tradeinNavIcon))
        }
    }
    TradeinScreen(options, model, state.navController)
}

