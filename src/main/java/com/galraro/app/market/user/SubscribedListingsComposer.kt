/*
 * Shows the user's subscribed listings as a scrollable list, and opens a listing's screen when one
 * is tapped. The view model is built from appState.marketComponent only when none is stored yet,
 * and its listings flow is collected as state, so the list recomposes on every emission. On
 * entering composition the screen sets its top bar title and up icon through appState.viewModel.
 * Both the up icon and tapping a listing use the shared appState.navController.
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

import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.summary.ListingLayout
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

@Composable
fun SubscribedListingsScreen(
    appState: SharedAppState,
    model: SubscribedListingsViewModel = viewModel {
        SubscribedListingsViewModel(appState.marketComponent)
    },
) {
    val listings by model.listings.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so the top bar is set once when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.title_subscribed_listings),
                    {},
                    icon = { UpIcon(appState.navController) },
                )
            )
        }
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null listings value shows an empty list.
        items(listings ?: emptyList()) { userListing ->
            val listing = userListing.listing!!
            ListingLayout(
                listing = listing,
                modifier = Modifier.clickable {
                    navigateToListing(appState.navController, userListing.listing!!.code)
                },
            )
        }
    }
}
