/*
 * Builds the catalog tab's screen: a docked search bar that only opens the search screen when
 * tapped, laid over an adaptive grid of section tiles read from the shared view model's
 * catalogSections flow. When the screen first enters composition it sets the top bar title.
 * Tapping a tile hands its section to the home view model. The catalog's navigation graph is
 * delegated to AppStateFunction, and CategoryItemLayout draws one tile as an image, a darkening
 * gradient and the section's name.
 */
package com.galraro.app.market.catalog

import com.galraro.app.market.buy.AppStateFunction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galraro.app.market.R
import com.galraro.app.market.compose.getUrl
import com.galraro.app.market.esn.esnGraph
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.home.RowNavigation
import com.galraro.app.market.home.rowGraph
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.search.SearchScreen
import com.galraro.app.market.search.SearchSectionComposer
import com.galraro.app.market.search.SearchSectionScreen
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.app.market.util.ImageWithBackground
import com.galraro.sdk.model.Browse
import kotlinx.coroutines.Job

/**
 * The opt-in covers DockedSearchBar, which is experimental Material3 API; the default home view
 * model comes from the current ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScreen(
    state: SharedAppState,
    homeViewModel: HomeViewModel = viewModel()
) {
    // A tapped section goes out as a navigation event of the home view model.
    RowNavigation(homeViewModel, state)
    // The state holds null until the flow emits; removing the Job from the shared scope's context
    // keeps that scope's other context elements, while collection stays tied to this composition
    // rather than to the scope's job.
    val categories = state.viewModel.catalogSections.collectAsState(
        initial = null,
        context = state.coroutineScope.coroutineContext.minusKey(Job)
    )

    val context = LocalContext.current
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        state.loadCatalogSections(context)
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The bar is display only: the field is disabled, the query stays empty and expanded is
        // always false, so the clickable modifier that opens search is its only reaction to input.
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = "",
                    onQueryChange = {},
                    onSearch = {},
                    expanded = false,
                    onExpandedChange = {},
                    enabled = false,
                    placeholder = { Text("Search") }
                )
            },
            expanded = false,
            onExpandedChange = {},
            modifier = Modifier
                .clickable { state.showSearch() }
                .align(Alignment.TopCenter)
                .padding(vertical = 16.dp)
                .semantics {},
        ) { }

        // Adaptive columns fit as many cells of at least 172dp as the width allows, e.g. a 400dp
        // width leaves 384dp after the 8dp side paddings, and (384 + 8) / (172 + 8) gives 2
        // columns; the 80dp top padding keeps the first row clear of the search bar overlaid at
        // the top of the Box, and nested scroll interop lets the grid's scrolling work with an
        // enclosing Android View parent.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 172.dp),
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 80.dp,
                end = 8.dp,
                bottom = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An empty list while the flow is still unset.
            val sections = categories.value ?: emptyList()
            // Each tile's click passes its own section to navigateToBrowse.
            items(sections) { category ->
                CategoryItemLayout(
                    browse = category,
                    modifier = Modifier.clickable { homeViewModel.navigateToBrowse(category) }
                )
            }
        }
    }
}

/** Shows the catalog's title in the top bar; the sections load with the shared view model. */
private fun SharedAppState.loadCatalogSections(context: Context) {
    // The title comes from the context passed in from the composition and replaces the top bar
    // display through the screen options update.
    val title = context.getString(R.string.browse)
    viewModel.updateScreenOptions { update(topAppBarDisplay = TopAppBarDisplay(title)) }
}

/** Opens the search screen with no query. */
private fun SharedAppState.showSearch() {
    // The route is pushed onto the shared nav controller's back stack, so going back returns to
    // the catalog.
    navController.navigate(SearchComposer.Search())
}

/**
 * The catalog tab: the sections, the destinations a section opens, search and its sections, and
 * the ESN check.
 */
fun NavGraphBuilder.catalogGraph(state: SharedAppState) {
    // AppStateFunction, built with the shared state and the selector 2, is applied directly to
    // this builder.
    AppStateFunction(state, 2).invoke(this)
}

/**
 * The caller's modifier is chained after the clip and border, so its click ripple stays inside the
 * rounded shape; bottom-center alignment puts the gradient and the label at the bottom of the
 * fixed 124dp tile.
 */
@Composable
fun CategoryItemLayout(
    browse: Browse,
    modifier: Modifier
) {
    Box(
        Modifier
            .height(124.dp)
            .clip(shape = MaterialTheme.shapes.medium)
            .border(
                width = 1.dp,
                shape = MaterialTheme.shapes.medium, color = LocalGalraroColors.current.dividerDark
            )
            .then(modifier),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The image is required: a section with a null image throws a NullPointerException here.
        ImageWithBackground(
            data = browse.image!!.getUrl(), modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
        )
        // Darkens the bottom of the tile so the white label stays readable
        Spacer(
            Modifier
                .height(64.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black
                        ),
                        startY = 0.0f,
                        endY = Float.POSITIVE_INFINITY
                    )
                )
        )
        // A section with a null name is labelled Other.
        Text(
            text = browse.name ?: "Other",
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Light, modifier = Modifier.padding(2.dp)
        )
    }
}
