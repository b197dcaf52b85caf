/*
 * Connects the listing page to the rest of the app. The view model is built on the market
 * component's listing repo, and its videos come page by page from a MediaDataSource. Extension
 * functions on SharedAppState and ListingViewModel turn page events into effects: the top bar
 * title, edit or buy navigation, sharing, and subscribing, which sends guests to login first.
 * ListingContent lays out the scrolling body. listingGraph nests the listing page, with the
 * destinations AppStateFunction adds, under one graph whose start is the listing page.
 */
package com.galraro.app.market.listing

import com.galraro.app.market.buy.AppStateFunction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import androidx.paging.compose.LazyPagingItems
import com.galraro.app.market.buy.BoughtComposer
import com.galraro.app.market.buy.BoughtScreen
import com.galraro.app.market.buy.BoughtViewModel
import com.galraro.app.market.buy.BuyComposer
import com.galraro.app.market.buy.BuyScreen
import com.galraro.app.market.listing.comment.ListingCommentsScreen
import com.galraro.app.market.listing.photo.ThumbnailCarousel
import com.galraro.app.market.listing.photo.navigateToPhotoGallery
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.ImageManagementComposer
import com.galraro.app.market.sdk.data.paging.MediaDataSource
import com.galraro.app.market.sell.EditListingComposer
import com.galraro.app.market.user.UserSummaryLong
import com.galraro.app.market.user.navigateToUser
import com.galraro.app.market.util.ShareHelper
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.listing.ListingRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The listing screen's view model, on the app's listing repo. */
fun ListingViewModel(state: SharedAppState, listingCode: String, showComments: Boolean): ListingViewModel =
    ListingViewModel(state.marketComponent.listingRepo().get(), listingCode, showComments)

/** The listing's videos, page by page. */
internal fun ListingRepo.videos(listingCode: String) = MediaDataSource(null, this, listingCode)

/**
 * Watches or stops watching the listing; watching needs a user, so a guest is sent to log in.
 */
fun ListingViewModel.toggleSubscribe(state: SharedAppState) {
    // The current sign-in value is read at tap time, so a guest never reaches the suspend call.
    if (!state.viewModel.authBroadcast.value) {
        state.showLogin()
        return
    }
    // The suspend toggle runs on the shared app state's scope, not on a composition scope.
    state.coroutineScope.launch { toggleSubscribe() }
}

fun SharedAppState.showLogin() {
    // launchSingleTop keeps a second login entry off the stack when login is already on top, for
    // example after a double tap.
    navController.navigate(LoginComposer.Auth(true)) {
        launchSingleTop = true
    }
}

/** The top bar names the listing's product once the listing has loaded. */
fun SharedAppState.onListingLoaded(listing: Listing?) {
    viewModel.updateScreenOptions {
        // productName wins over the product's own name; a null listing, or both names missing,
        // leaves the title null.
        update(topAppBarDisplay = TopAppBarDisplay(listing?.productName ?: listing?.product?.name))
    }
}

/** The listing's main action: the seller edits it, anyone else buys it. */
fun SharedAppState.onListingAction(listing: Listing) {
    if (listing.currentSeller) {
        navController.navigate(EditListingComposer.Edit(listing.code))
    } else {
        navController.navigate(BuyComposer.Buy(listing.code))
    }
}

/** Shares the listing's link, titled with its product. */
fun shareListing(context: Context, listing: Listing) {
    // The product name gets a fixed suffix; with no name at all, the title passed on is null.
    val title = (listing.productName ?: listing.product?.name)?.let { "$it on Tradeport" }
    ShareHelper.share(context, listing.url, title, null, "listing", listing.code)
}

/** An icon button that shows a count over its icon when the count is above zero. */
@Composable
fun IconBadge(count: Int, onClick: () -> Unit, icon: @Composable () -> Unit) {
    IconButton(onClick = onClick) {
        BadgedBox(badge = {
            if (count > 0) {
                Badge { Text(count.toString()) }
            }
        }) {
            icon()
        }
    }
}

@Composable
fun ListingComments(state: SharedAppState, model: ListingViewModel) {
    ListingCommentsScreen(state, model)
}

/**
 * The listing's page: photos and videos, the seller's text, dates, attributes, the seller (a tap
 * opens their profile) and policies.
 */
@Composable
fun ListingContent(
    listing: Listing,
    scope: CoroutineScope,
    model: ListingViewModel,
    state: SharedAppState,
    videoItems: LazyPagingItems<VideoLink>
) {
    val controller = state.navController
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only pages loaded so far are in the snapshot, so the carousel starts with the first page
        // of videos and grows as more pages load. With no images and nothing loaded yet, the
        // carousel is left out.
        val videos = videoItems.itemSnapshotList.items
        val images = listing.images ?: emptyList()
        if (videos.isNotEmpty() || images.isNotEmpty()) {
            // The gallery gets the same videos list the carousel drew, so the tapped index is read
            // against the same order.
            ThumbnailCarousel(videos, images, Modifier.padding(top = 8.dp)) { index ->
                controller.navigateToPhotoGallery(listing, index, videos)
            }
        }
        ListingPhotoStockDisclaimer(listing.showPhotoDisclaimer)
        // A non-owner's link opens the comments, while the owner's whole row opens image
        // management for this listing.
        UploadPhotoPrompt(
            isOwner = listing.currentSeller,
            actions = listing.actions,
            onClick = { model.openComments() },
            onMoreClick = { controller.navigate(ImageManagementComposer.Manage(listing.code)) }
        )
        ListingDescription(listing)
        ListingDates(listing)
        ListingAttributeDetails(listing, controller)
        // An empty condition list adds no bullets.
        if (listing.conditionAttributes.isNotEmpty()) {
            PropertyAttributesDescription(listing.conditionAttributes)
        }
        listing.seller.UserSummaryLong(Modifier.padding(12.dp)) { controller.navigateToUser(listing.seller.identifier) }
        ListingPolicies(listing, controller)
    }
}

/**
 * The listing page, and the checkout and thank-you pages reached from it.
 */
fun NavGraphBuilder.listingScreen(state: SharedAppState) {
    // The destinations come from an AppStateFunction made for this state and invoked on this
    // builder.
    AppStateFunction(state, 5).invoke(this)
}

/** The listing graph, which starts at the listing page. */
fun NavGraphBuilder.listingGraph(state: SharedAppState) {
    // Everything listingScreen registers sits inside the ListingGraph route, with the listing page
    // as its start.
    navigation<ListingComposer.ListingGraph>(startDestination = ListingComposer.Listing::class) {
        listingScreen(state)
    }
}

fun NavController.navigateToListing(listingCode: String) {
    // Pushes the listing page for this code onto the back stack.
    navigate(ListingComposer.Listing(listingCode))
}
