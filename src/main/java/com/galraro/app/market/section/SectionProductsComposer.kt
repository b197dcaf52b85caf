/*
 * Shows a paged, scrollable list of catalog products filtered by a string map, and registers that
 * list as a navigation destination. sectionProductsGraph reads the FilterParameters inside a
 * SectionFilters route, using FilterParametersType to move that value in and out of the back
 * stack. It then passes the filters and title to SectionProductsScreen. There, the view model
 * turns the filters into a paging flow over the catalog repo. The screen sets the top bar once,
 * shows an error banner while any load fails, and opens a product when its row is tapped.
 * routeSection builds the route from a Link or Row.
 */
package com.galraro.app.market.section

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.navigateToProduct
import com.galraro.app.market.sdk.data.paging.getLoadingState
import com.galraro.app.market.summary.ProductLayoutShort
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Link
import com.galraro.sdk.model.Row
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import kotlinx.coroutines.Job

@Composable
fun SectionProductsScreen(
    appState: SharedAppState,
    filters: Map<String, String>,
    title: String? = null,
    model: SectionProductsViewModel = viewModel {
        // This factory runs only when no model exists yet for the current owner, so a model that
        // already exists keeps its original filters.
        SectionProductsViewModel(appState.marketComponent.provideCatalogRepo(), filters)
    }
) {
    // Removing the Job from the app scope's context keeps the collection a child of this
    // composable's effect rather than of the app scope's Job, so it stops when the screen leaves
    // composition.
    val products = model.products.collectAsLazyPagingItems(appState.coroutineScope.coroutineContext.minusKey(Job))
    // Keyed on Unit, so the top bar is set once per entry into composition and is not updated if
    // the title changes later.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title,
                    {},
                    icon = {
                        UpIcon(navController = appState.navController)
                    }
                )
            )
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // hasError is true when refresh, prepend or append is in an error state, so a failed next
        // page also shows the banner above the list.
        if (products.loadState.hasError) {
            ErrorBanner(getLoadingState(products.loadState))
        }
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null entry is a placeholder that has not loaded yet, and nothing is drawn for it.
            items(products.itemCount) { index ->
                products[index]?.let { product ->
                    ProductLayoutShort(
                        product = product,
                        modifier = Modifier.clickable {
                            navigateToProduct(appState.navController, product.slug)
                        }
                    )
                }
            }
            // One trailing spinner covers both the first load (refresh) and fetching further pages
            // (append).
            if (products.loadState.append == LoadState.Loading || products.loadState.refresh == LoadState.Loading) {
                item {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Route strings carry the parameters as URI-encoded JSON, and Bundles carry them as a Parcelable;
 * the constructor argument lets the type be declared nullable.
 */
private val FilterParametersType = object : NavType<FilterParameters>(true) {
    override fun put(bundle: Bundle, key: String, value: FilterParameters) {
        bundle.putParcelable(key, value)
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): FilterParameters {
        // The !! throws if the Bundle has no value under this key.
        return bundle.getParcelable(key)!!
    }

    override fun parseValue(value: String): FilterParameters {
        val parsed: FilterParameters = Json.decodeFromString(FilterParameters.serializer(), value)
        return parsed
    }

    override fun serializeAsValue(value: FilterParameters): String {
        return Uri.encode(Json.encodeToString(FilterParameters.serializer(), value))
    }
}

fun NavGraphBuilder.sectionProductsGraph(appState: SharedAppState) {
    composable<SectionFilters>(
        typeMap = mapOf(
            typeOf<FilterParameters>() to FilterParametersType
        )
    ) {
        val parameters = it.toRoute<SectionFilters>().parameters
        SectionProductsScreen(
            appState,
            parameters.filters.orEmpty(),
            parameters.title
        )
    }
}

/**
 * The link's filters and the given title go into the route unchanged; title may be null, which
 * leaves the top bar without a title.
 */
internal fun routeSection(link: Link, title: String?): SectionFilters {
    return SectionFilters(FilterParameters(title, link.filters))
}

internal fun routeSection(row: Row): SectionFilters? {
    // Returns null when the row has no link; otherwise the row text becomes the screen title.
    return row.link?.let { link -> routeSection(link, row.text) }
}
