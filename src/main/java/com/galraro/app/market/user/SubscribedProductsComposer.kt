/*
 * Shows a scrolling list of the products the user has subscribed to, and sets the shared top app
 * bar's title and up icon when the screen enters composition. The view model is built from the app
 * state's market component, and its products are collected as state so the list recomposes on each
 * new value. Tapping a row opens that product by its slug.
 */
package com.galraro.app.market.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.navigateToProduct
import com.galraro.app.market.summary.ProductLayoutWide
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

/**
 * View the products that a user has subscribed to.
 */
@Composable
fun SubscribedProductsScreen(
    appState: SharedAppState,
    model: SubscribedProductsViewModel = viewModel(
        factory = viewModelFactory {
            // viewModel returns the instance already held by the current owner, so this
            // initializer runs only when none exists yet.
            initializer { SubscribedProductsViewModel(appState.marketComponent) }
        }
    )
) {
    val products by model.products.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, the effect runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.title_subscribed_products),
                    {},
                    icon = {
                        UpIcon(appState.navController)
                    },
                ),
            )
        }
    }

    // The interop connection passes this list's scrolling to an enclosing View-based nested scroll
    // parent.
    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null product list is treated as empty, so nothing is drawn. A subscription with no
        // product is skipped because return@items ends only that row's lambda.
        items(products ?: listOf()) { subscription ->
            val product = subscription.product ?: return@items
            ProductLayoutWide(product, modifier = Modifier.clickable { navigateToProduct(appState.navController, product.slug) })
        }
    }
}
