/*
 * Draws the content of every destination in the app's navigation graph from one class: each
 * instance holds the shared app state and a classId, and invoking it with an entry runs the branch
 * for that id. Because invoke takes the animated scope, the back stack entry, the composer and the
 * changed flags, an instance can stand where a destination's composable content is expected.
 * Branches read their arguments from the entry's typed route, scope view models to back stack
 * entries, and gate sign-in-only screens on the shared authBroadcast flow. listingModel and
 * leaveAuth are helpers shared by the branches that edit a listing or close the log-in flow.
 */
package com.galraro.app.market.buy

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.toRoute
import com.galraro.app.market.catalog.CatalogScreen
import com.galraro.app.market.esn.EsnCheckScreen
import com.galraro.app.market.home.HomeScreen
import com.galraro.app.market.listing.ListingComposer
import com.galraro.app.market.listing.ListingScreen
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.listing.photo.PhotoGallery
import com.galraro.app.market.listing.photo.PhotoGalleryScreen
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.login.LoginLandingScreen
import com.galraro.app.market.login.LoginNavigator
import com.galraro.app.market.login.LoginScreen
import com.galraro.app.market.login.RegistrationScreen
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.photo.ImageManagementComposer
import com.galraro.app.market.photo.ImageManagementScreen
import com.galraro.app.market.photo.PlayVideoScreen
import com.galraro.app.market.photo.VideoPlayer
import com.galraro.app.market.product.ListingsViewModel
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.product.ProductScreen
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.product.detail.ProductDetailComposer
import com.galraro.app.market.product.detail.ProductDetailScreen
import com.galraro.app.market.product.detail.ProductHistoryScreen
import com.galraro.app.market.product.subscription.ProductSubscriptionComposer
import com.galraro.app.market.product.subscription.ProductSubscriptionScreen
import com.galraro.app.market.sale.SaleComposer
import com.galraro.app.market.sale.SaleScreen
import com.galraro.app.market.search.BrowseCarrierComposer
import com.galraro.app.market.search.BrowseCarrierScreen
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.search.SearchScreen
import com.galraro.app.market.search.SearchSectionComposer
import com.galraro.app.market.search.SearchSectionScreen
import com.galraro.app.market.section.SectionFilters
import com.galraro.app.market.section.SectionHomeComposer
import com.galraro.app.market.section.SectionHomeScreen
import com.galraro.app.market.section.SectionProductsScreen
import com.galraro.app.market.sell.CreateListingComposer
import com.galraro.app.market.sell.CreateListingScreen
import com.galraro.app.market.sell.EditListingComposer
import com.galraro.app.market.sell.EditListingScreen
import com.galraro.app.market.sell.tradein.TradeinComposer
import com.galraro.app.market.sell.tradein.TradeinScreen
import com.galraro.app.market.settings.LicensesScreen
import com.galraro.app.market.settings.SettingsScreen
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.SupportScreen
import com.galraro.app.market.support.faq.FaqListScreen

/**
 * Content of the navigation destinations; [classId] selects which destination is shown.
 */
class AppStateContent(
    @JvmField val state: SharedAppState,
    @JvmField val classId: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The animated scope is not used; the composer and flags are passed on unchanged, so Content
     * joins the caller's composition.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Int) =
        composeWith(composer, changedFlags) { Content(entry) }

    // A composable lambda compiles to (Composer, Int) -> Unit; run it with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Each branch draws one destination from its typed route; values that a branch keeps across
     * recompositions are remembered with their inputs as keys.
     */
    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // classId picks the screen; ids 5 and 26 both draw SettingsScreen, and any id not listed,
        // such as 29, falls to the FAQ list branch.
        when (classId) {
            0 -> {
                // authBroadcast is collected as state, so a change in sign-in status recomposes
                // this branch and swaps between the buy screen and LoginNavigator.
                if (state.viewModel.authBroadcast.collectAsState().value) {
                    // The Buy route's code names the listing being bought and is passed to
                    // BuyScreen as its listId.
                    val code = entry.toRoute<BuyComposer.Buy>().code
                    // Remembered per state so recompositions reuse one AppStateFunction;
                    // BuyScreen's completion callback passes the sale code into it.
                    val onBought = remember(state) { AppStateFunction(state, 1) }
                    BuyScreen(state, code) { saleCode -> onBought(saleCode) }
                } else {
                    // LoginNavigator replaces only what this branch draws; nothing in this branch
                    // navigates, so the Buy entry stays where it is.
                    LoginNavigator(state)
                }
            }
            1 -> {
                val bought = entry.toRoute<BoughtComposer.Bought>()
                // Keyed by saleCode within this entry, so each sale gets its own BoughtViewModel,
                // and a default factory is used because none is supplied.
                val model = viewModel(BoughtViewModel::class, entry, bought.saleCode)
                // Done pops this entry and returns to whatever lies beneath it on the back stack.
                BoughtScreen(state, bought.saleCode, model) { state.navController.popBackStack() }
            }
            // Screens that take only the shared state read nothing from the entry.
            2 -> CatalogScreen(state)
            3 -> EsnCheckScreen(state)
            4 -> HomeScreen(state)
            5 -> SettingsScreen(state)
            6 -> {
                val section = entry.toRoute<SectionHomeComposer.Section>()
                SectionHomeScreen(state, section.slug, section.name)
            }
            7 -> {
                val listing = entry.toRoute<ListingComposer.Listing>()
                ListingScreen(state, listing.code, listing.showComments)
            }
            8 -> {
                // One route object carries the gallery's images, videos, start index and listing
                // code together.
                val parameters = entry.toRoute<PhotoGallery>().parameters
                PhotoGalleryScreen(state, parameters.images, parameters.videos, parameters.startIndex, parameters.listingCode)
            }
            9 -> {
                val popSelf = entry.toRoute<LoginComposer.Auth>().popSelf
                // The three log-in branches each pass a remembered lambda, so every screen keeps
                // the same onDone instance across recompositions; all three end in leaveAuth.
                LoginLandingScreen(state, popSelf, onDone = remember(state) { { leaveAuth() } })
            }
            10 -> LoginScreen(state, onDone = remember(state) { { leaveAuth() } })
            11 -> {
                // The registration token arrives through the Register route and is handed on
                // unchanged.
                val token = entry.toRoute<LoginComposer.Register>().token
                RegistrationScreen(state, token, onDone = remember(state) { { leaveAuth() } })
            }
            12 -> {
                val manage = entry.toRoute<ImageManagementComposer.Manage>()
                // The image manager edits through the same ListingViewModel as the listing screen
                // below it, found by listingModel.
                ImageManagementScreen(state, manage.code, listingModel(entry))
            }
            13 -> {
                val parameters = entry.toRoute<VideoPlayer>().parameters
                // Only the videos and start index of the route's parameters are passed to the
                // player.
                PlayVideoScreen(state, parameters.videos, parameters.startIndex)
            }
            14 -> ProductScreen(state, entry.toRoute<ProductComposer.Product>().slug)
            15 -> ProductDetailScreen(state, entry.toRoute<ProductDetailComposer.Detail>().slug)
            // This branch reuses the Detail route type of branch 15; only classId tells the detail
            // and history screens apart.
            16 -> {
                val detail = entry.toRoute<ProductDetailComposer.Detail>()
                // The history screen reads the ProductViewModel owned by the Product entry
                // beneath it. If no Product entry is on the back stack, getBackStackEntry
                // throws and the screen fails.
                val productEntry = remember(entry) { state.navController.getBackStackEntry<ProductComposer.Product>() }
                ProductHistoryScreen(
                    state, detail.slug,
                    viewModel(productEntry, factory = viewModelFactory {
                        initializer { ProductViewModel(state.marketComponent.provideCatalogRepo(), detail.slug) }
                    })
                )
            }
            17 -> {
                // Same sign-in check as the buy branch. A signed-out user sees LoginNavigator
                // instead of the subscription screen.
                if (state.viewModel.authBroadcast.collectAsState().value) {
                    val subscribe = entry.toRoute<ProductSubscriptionComposer.Subscribe>()
                    // Both the slug and the subscribed flag come from the route and go to the
                    // screen unchanged.
                    ProductSubscriptionScreen(state, subscribe.slug, subscribe.subscribed)
                } else {
                    LoginNavigator(state)
                }
            }
            18 -> {
                val sale = entry.toRoute<SaleComposer.Sale>()
                // As in branch 7, the route's showComments flag goes to the screen along with the
                // code.
                SaleScreen(state, sale.code, sale.showComments)
            }
            19 -> {
                val carrier = entry.toRoute<BrowseCarrierComposer.Carrier>()
                BrowseCarrierScreen(state, carrier.slug, carrier.title)
            }
            20 -> SearchScreen(state, entry.toRoute<SearchComposer.Search>().initialQuery)
            21 -> {
                val section = entry.toRoute<SearchSectionComposer.Section>()
                // Search sections carry a slug, a title and the query, all passed on as read.
                SearchSectionScreen(state, section.slug, section.sectionTitle, section.query)
            }
            22 -> {
                val parameters = entry.toRoute<SectionFilters>().parameters
                // A route without filters is treated as an empty filter map, not as null.
                SectionProductsScreen(state, parameters.filters ?: emptyMap(), parameters.title)
            }
            23 -> {
                // Creating a listing requires sign-in.
                if (state.viewModel.authBroadcast.collectAsState().value) {
                    val create = entry.toRoute<CreateListingComposer.Create>()
                    // Falls back to this destination when no ProductComposer.Product entry is
                    // on the back stack. The fallback still gives a working ListingsViewModel,
                    // but it is no longer shared with the product screen and is cleared when
                    // this entry is popped.
                    val scopeEntry = remember(entry) {
                        // getBackStackEntry throws IllegalArgumentException when the route is
                        // missing. Only that exception is caught here, so any other failure still
                        // propagates.
                        try {
                            state.navController.getBackStackEntry<ProductComposer.Product>()
                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                "CreateListingGraph",
                                "ProductComposer.Product not found on back stack for slug " + create.slug +
                                    ". Scoping ViewModel to current (CreateListing) destination as fallback.",
                                e
                            )
                            entry
                        }
                    }
                    // The slug is used as the key, so each product slug gets its own
                    // ListingsViewModel within the chosen owner.
                    val model: ListingsViewModel = viewModel(scopeEntry, create.slug, viewModelFactory {
                        initializer { ListingsViewModel(state.marketComponent.provideCatalogRepo(), create.slug) }
                    })
                    // The new listing replaces the form, and the product's listings are loaded again.
                    val onCreated: (String) -> Unit = remember(state, model) {
                        { code ->
                            model.applyFilter()
                            // The form is popped before the listing is opened, so going back from
                            // the new listing passes over the form instead of returning to it.
                            state.navController.popBackStack()
                            // navigateToListing receives the code that the create screen reports
                            // for the new listing.
                            state.navController.navigateToListing(code)
                        }
                    }
                    // createSellCallback is the remembered onCreated, so the screen gets the same
                    // callback across recompositions.
                    CreateListingScreen(state, create.slug, create.title, createSellCallback = onCreated)
                } else {
                    LoginNavigator(state)
                }
            }
            24 -> {
                val edit = entry.toRoute<EditListingComposer.Edit>()
                // Same scoping as the image management branch: edits go through the
                // ListingViewModel owned by the Listing entry, so changes made here are
                // visible to the listing screen.
                EditListingScreen(state, edit.code, listingModel = listingModel(entry))
            }
            25 -> TradeinScreen(state, entry.toRoute<TradeinComposer.Tradein>().slug)
            26 -> SettingsScreen(state)
            27 -> LicensesScreen(state)
            28 -> SupportScreen(state)
            else -> {
                // The fallback branch reads a support category route and lists its FAQs by slug
                // under the category title.
                val category = entry.toRoute<SupportComposer.Category>()
                FaqListScreen(state, category.slug, category.title)
            }
        }
    }

    /**
     * The ListingViewModel owned by the Listing entry below this destination. getBackStackEntry
     * throws when no Listing entry is on the back stack; these branches are only reached on top
     * of a listing destination. Passing the listing code as the key together with the listing
     * entry as owner returns the same model that the listing screen created.
     */
    @Composable
    private fun listingModel(entry: NavBackStackEntry): ListingViewModel {
        // The lookup runs once per entry, so later recompositions do not search the back stack
        // again.
        val listingEntry = remember(entry) { state.navController.getBackStackEntry<ListingComposer.Listing>() }
        // The code is read from the listing entry's own route, not from this destination's, so
        // both screens agree on which listing is edited.
        val listing = listingEntry.toRoute<ListingComposer.Listing>()
        // If no model is stored under that code yet, the factory creates one here, passing false
        // as the third argument.
        return viewModel(listingEntry, listing.code, viewModelFactory {
            initializer { ListingViewModel(state, listing.code, false) }
        })
    }

    /**
     * Leaves the log-in flow once the user is logged in: back to where it was opened from. The code
     * screen and the landing's finished state both call it; only a call made inside the flow leaves.
     */
    private fun leaveAuth() {
        // The hierarchy includes parent graphs, so any destination nested in AuthGraph counts; a
        // null current destination also returns.
        if (state.navController.currentDestination?.hierarchy?.any { it.hasRoute<LoginComposer.AuthGraph>() } != true) return
        // Pops up to and including the Auth entry, so for example [Home, Auth, Login] becomes
        // [Home]; if no Auth entry is on the stack, only the top entry is popped.
        if (!state.navController.popBackStack<LoginComposer.Auth>(inclusive = true)) state.navController.popBackStack()
    }
}
