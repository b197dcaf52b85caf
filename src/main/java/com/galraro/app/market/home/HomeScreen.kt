/*
 * Builds the home tab. HomeScreen lists a status item and then the shared view model's rows, while
 * the per-screen HomeViewModel receives row clicks as navigation events. RowNavigation turns each
 * event into an external URL launch or a typed route, then clears it, so every event fires once.
 * loadHome only configures the top bar. homeGraph hands graph building to an AppStateFunction made
 * for the shared state, and rowGraph registers every destination a row can open, with the section
 * route declared inline.
 */
package com.galraro.app.market.home

import com.galraro.app.market.buy.AppStateFunction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.GenericRow
import com.galraro.app.market.esn.esnGraph
import com.galraro.app.market.listing.listingGraph
import com.galraro.app.market.listing.photo.photoGalleryGraph
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.productGraph
import com.galraro.app.market.search.browseCarrierGraph
import com.galraro.app.market.section.SectionHomeComposer
import com.galraro.app.market.section.SectionHomeScreen
import com.galraro.app.market.section.sectionProductsGraph
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Job

/**
 * Home screen: a lazy list of the home rows held by the shared view model,
 * preceded by an item that shows the loading or error state.
 */
@Composable
fun HomeScreen(
    state: SharedAppState,
    homeViewModel: HomeViewModel = viewModel()
) {
    // The rows and loading state come from the shared view model, while loading and navigation
    // events go through the per-screen home view model.
    val viewModel = state.viewModel

    // Called before the list is built so a pending navigation event is handled in the same
    // composition that observes it.
    RowNavigation(homeViewModel, state)

    // Starts as null until the first emission, so the list shows only the status item until rows
    // arrive.
    val homeRows by viewModel.homeRows.collectAsState(
        initial = null,
        context = state.coroutineScope.coroutineContext.minusKey(Job)
    )
    // Collected without an initial value because it is a StateFlow, so the status item shows the
    // current state from the first frame.
    val homeLoadingState by viewModel.homeLoadingState.collectAsState()
    // Read here because loadHome needs a Context for the app name string.
    val context = LocalContext.current

    // Keyed on Unit, so loading runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The context passed is the one read during composition, so the title comes from the
        // current resources.
        homeViewModel.loadHome(state, context)
    }

    // The interop connection lets this list take part in nested scrolling with a View-based
    // parent, such as a collapsing toolbar.
    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This item is always present; it stays empty when the state is neither Error nor Loading.
        item {
            if (homeLoadingState is LoadingState.Error) {
                ErrorBanner(homeLoadingState)
            } else if (homeLoadingState is LoadingState.Loading) {
                CircularProgressIndicator()
            }
        }
        // A null row list before the first emission renders no rows.
        items(homeRows.orEmpty()) { row ->
            GenericRow(row, homeViewModel)
        }
    }
}

/**
 * Shows the home top bar: the app's name with the search button and the settings menu. The rows
 * themselves come from the shared view model, which loads them when it starts.
 */
fun HomeViewModel.loadHome(state: SharedAppState, context: Context) {
    val title = context.getString(R.string.app_name)
    state.viewModel.updateScreenOptions {
        // this@loadHome is needed because inside the lambda, this is the screen options being
        // updated, not the home view model whose menu actions are built.
        update(topAppBarDisplay = TopAppBarDisplay(title, homeMenuActions(this@loadHome)))
    }
}

/**
 * Consumes a pending navigation event of the home view model: URLs are opened
 * externally, typed routes are navigated to, then the event is cleared.
 */
@Composable
fun RowNavigation(model: HomeViewModel, state: SharedAppState) {
    // The controller belongs to the shared state, so routes open on the same controller the rest
    // of the app uses.
    val navController = state.navController

    // navigationEvent is a mutable state flow that this function both reads and resets, so each
    // new event recomposes it.
    val homeEvent by model.navigationEvent.collectAsState()
    // Only acts while an event is pending; after it is cleared to null, recomposition skips this
    // block.
    homeEvent?.let { e ->
        val context = LocalContext.current

        val url = e.url
        // A non-blank URL takes precedence over a typed route, and the route is ignored in that
        // case.
        if (!url.isNullOrBlank()) {
            // The URL goes to IntentUtils rather than the nav controller.
            IntentUtils.launchUrl(context, url)
        } else {
            // With a blank URL and a null route nothing opens, but the event is still cleared
            // below.
            e.composeTypeRoute?.let { route ->
                navController.navigate(route)
            }
        }

        // Clearing the event prevents the same navigation from firing again on the next
        // recomposition.
        model.navigationEvent.value = null
    }
}

/**
 * The home tab: the home rows, the destinations a row opens, and the ESN check that the banner
 * opens.
 */
fun NavGraphBuilder.homeGraph(state: SharedAppState) {
    // The graph is built by invoking an AppStateFunction made for this state with this builder.
    AppStateFunction(state, 4).invoke(this)
}

/**
 * Registers the destinations reachable from a home row. Each call adds its own routes to this
 * builder, so a route type registered twice here would clash in the same graph.
 */
fun NavGraphBuilder.rowGraph(appState: SharedAppState) {
    // listingGraph nests its pages under ListingGraph, whose start is the listing page, as
    // ListingContent shows.
    listingGraph(appState)
    productGraph(appState)
    sectionProductsGraph(appState)
    // The section route is declared inline, with slug and name rebuilt from the typed entry
    // arguments by toRoute.
    composable<SectionHomeComposer.Section> { entry ->
        val spec = entry.toRoute<SectionHomeComposer.Section>()
        SectionHomeScreen(appState, spec.slug, spec.name)
    }
    browseCarrierGraph(appState)
    // Gallery destinations are registered alongside the row graphs so any row destination can
    // navigate to them.
    photoGalleryGraph(appState)
}
