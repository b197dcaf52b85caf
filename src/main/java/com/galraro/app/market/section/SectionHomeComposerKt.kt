package com.galraro.app.market.section

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavType
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.ProductCard
import com.galraro.app.market.compose.ProductPageCard
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.home.MarketRow
import com.galraro.app.market.home.RowNavigation
import com.galraro.app.market.navigation.AppRoute
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.toLoadingState
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Navigation argument type carrying the section filter parameters.
val FilterParametersType = object : NavType<Map<String, String>>(isNullableAllowed = true) {
    // A missing key yields null, which isNullableAllowed permits.
    override fun get(bundle: Bundle, key: String): Map<String, String>? =
        bundle.getString(key)?.let { parseValue(it) }

    override fun parseValue(value: String): Map<String, String> =
        Json.decodeFromString(Uri.decode(value))

    // The bundle holds raw JSON without URI encoding, so get passes through parseValue, whose
    // Uri.decode must leave plain JSON unchanged.
    override fun put(bundle: Bundle, key: String, value: Map<String, String>) {
        bundle.putString(key, Json.encodeToString(value))
    }

    // URI-encodes the JSON so braces, quotes and ampersands survive inside a route string;
    // parseValue decodes with Uri.decode before parsing.
    override fun serializeAsValue(value: Map<String, String>): String =
        Uri.encode(Json.encodeToString(value))
}

@androidx.compose.runtime.Composable
fun SectionHomeScreen(
    state: com.galraro.app.market.navigation.SharedAppState,
    slug: String,
    name: String?,
    sectionModel: SectionHomeViewModel = viewModel(
        factory = viewModelFactory {
            // The factory captures slug only when the view model is first created; a stored
            // instance keeps its original slug.
            initializer {
                SectionHomeViewModel(
                    repository = state.repository,
                    slug = slug,
                    systemFont = state.offlineMainViewModel.systemFont
                )
            }
        }
    ),
    homeModel: HomeViewModel = viewModel()
) {
    RowNavigation(navigationState = state, viewModel = homeModel)
    val rowState by sectionModel.rows.collectAsState(null, state.coroutineScope.coroutineContext)
    // Keyed on Unit, so the section navigation is shown once per composition entry, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        state.showSectionNavigation(displayName = name)
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Nothing is listed until the first rows arrive, since collection starts from null.
        rowState?.let { rows ->
            items(rows) { row ->
                MarketRow(row = row, viewModel = homeModel)
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun SectionProductsScreen(
    state: com.galraro.app.market.navigation.SharedAppState,
    parameters: Map<String, String>,
    name: String?,
    sectionModel: SectionProductsViewModel = viewModel(
        factory = viewModelFactory {
            // parameters is captured at creation; later changes do not reach an already stored
            // view model.
            initializer {
                SectionProductsViewModel(
                    repository = state.repository,
                    parameters = parameters,
                    systemFont = state.offlineMainViewModel.systemFont
                )
            }
        }
    )
) {
    val products = sectionModel.products.collectAsLazyPagingItems(state.coroutineScope.coroutineContext)
    // Runs once when the screen enters composition, setting the section navigation title to name,
    // which may be null.
    LaunchedEffect(Unit) {
        state.showSectionNavigation(displayName = name)
    }
    Column {
        val loadState = products.loadState
        if (loadState.hasError) {
            // Refresh errors take precedence over append errors; if neither holds the error (for
            // example a prepend failure), a generic message is shown.
            val loadingState: com.galraro.sdk.network.error.LoadingState =
                loadState.let { combined ->
                    combined.refresh as? androidx.paging.LoadState.Error
                        ?: combined.append as? androidx.paging.LoadState.Error
                }
                ?.error
                ?.toLoadingState()
                ?: LoadingState.Error("Error loading additional pages")
            ErrorBanner(state = loadingState, isRetryable = true)
        }
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(
                count = products.itemCount,
                key = { index ->
                    products[index]?.id ?: index }
            ) { index ->
                products[index]?.let { product ->
                    ProductCard(
                        card = ProductPageCard(
                            id = product.id,
                            title = product.title,
                            body = product.descriptionText,
                            imageURLs = listOfNotNull(product.imageURL),
                            targetSlug = product.slug,
                            targetRoute = AppRoute.ProductPage(slug = product.slug)
                        ),
                        navigation = state
                    )
                }
            }
            // Spinner row appears only while the next page is loading, after the loaded items.
            if (products.loadState.append is LoadState.Loading) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        contentAlignment = Alignment.Center
                    ) { CircularProgressIndicator() }
                }
            }
        }
    }
}
