/*
 * Builds the product detail screen. The composable gets or creates a ProductViewModel for the
 * given id from the shared state's catalog repo, sets the top bar once when it enters composition,
 * then lays out the detail rows in a lazy list. The top bar goes through the shared view model's
 * screen options, with a title from resources and an up icon that uses the nav controller.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

/**
 * The viewModel factory runs only when the owner has no model stored yet, so a later productId on
 * the same owner reuses the first model.
 */
@Composable
fun ProductDetailScreen(
    state: SharedAppState,
    productId: String,
    viewModel: ProductViewModel = viewModel { ProductViewModel(state.marketComponent.provideCatalogRepo(), productId) },
) {
    val context = LocalContext.current
    // The Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        state.showProductTopBar(context)
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        productDetailItems()
    }
}

/** The product details, with no top bar actions; the title is the product details' own. */
private fun SharedAppState.showProductTopBar(context: Context) {
    // The title is read from resources at call time, so it follows the context's current locale.
    val title = context.getString(R.string.product_details)
    viewModel.updateScreenOptions {
        update(
            topAppBarDisplay = TopAppBarDisplay(
                title,
                `ComposableSingletons$ProductDetailComposerKt`.emptyTopBarActions,
                icon = { UpIcon(navController) }
            )
        )
    }
}

/** The rows of the product details. */
fun LazyListScope.productDetailItems() {
    // Exactly one row is added here.
    item(content = `ComposableSingletons$ProductDetailComposerKt`.placeholderItem)
}


