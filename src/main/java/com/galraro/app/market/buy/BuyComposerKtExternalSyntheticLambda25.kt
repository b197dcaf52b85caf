package com.galraro.app.market.buy

import android.util.Log
import androidx.collection.internal.LruHashMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import coil3.`ComponentRegistry$Builder$$ExternalSyntheticLambda2`
import com.galraro.app.market.catalog.CatalogScreen
import com.galraro.app.market.esn.EsnCheckScreen
import com.galraro.app.market.home.HomeScreen
import com.galraro.app.market.listing.ListingComposer
import com.galraro.app.market.listing.ListingScreen
import com.galraro.app.market.listing.ListingViewModel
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
import com.galraro.app.market.product.ProductComposerKtExternalSyntheticLambda28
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
import com.galraro.app.market.sell.EditListingComposerKtExternalSyntheticLambda21
import com.galraro.app.market.sell.EditListingScreen
import com.galraro.app.market.sell.tradein.TradeinComposer
import com.galraro.app.market.sell.tradein.TradeinScreen
import com.galraro.app.market.settings.SettingsScreen
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.SupportScreen
import com.galraro.app.market.support.faq.FaqListScreen
import io.ktor.util.`ByteChannelsKt$$ExternalSyntheticLambda0`

/**
 * Content of the navigation destinations; [classId] selects which destination is shown.
 */
class BuyComposerKtExternalSyntheticLambda25(
    @JvmField val state: SharedAppState,
    @JvmField val classId: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Each branch draws one destination from its typed route, and branches that cache a value use
     * the Composer remember pattern: compare inputs with changed or changedInstance, reuse
     * rememberedValue while they are unchanged, and replace it when they change or when the slot
     * is still Composer.Empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> {
                // authBroadcast is collected as state, so a change in sign-in status recomposes
                // this branch and swaps between the buy screen and LoginNavigator. The cast
                // requires the flow to emit Boolean.
                if (Updater.collectAsState(state.viewModel.authBroadcast, composer).value as Boolean) {
                    val composer1 = composer as GapComposer
                    // Each side of the sign-in check has its own replace group key, so switching
                    // between the two sides discards the other side's slots instead of reusing
                    // them.
                    composer1.startReplaceGroup(-816218971)
                    val code = entry.toRoute(BuyComposer.Buy::class).code
                    val changedInstance = composer1.changedInstance(state)
                    var remembered = composer1.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = BuyComposerKtExternalSyntheticLambda0(state, 1)
                        composer1.updateRememberedValue(remembered)
                    }
                    BuyScreen(state, code, null, null, remembered as (String) -> Unit, composer1, 0)
                    composer1.end(false)
                } else {
                    val composer1 = composer as GapComposer
                    composer1.startReplaceGroup(-815828092)
                    LoginNavigator(state, composer1, 0)
                    composer1.end(false)
                }
                // Returns early because both sides of the sign-in check have already closed their
                // own groups.
                return
            }
            1 -> {
                val bought = entry.toRoute(BoughtComposer.Bought::class)
                val saleCode = bought.saleCode
                val defaultViewModelCreationExtras = entry.defaultViewModelCreationExtras
                // Keyed by saleCode within this entry, so each sale gets its own BoughtViewModel,
                // and a default factory is used because none is supplied.
                val model = viewModel(BoughtViewModel::class, entry, saleCode, null, defaultViewModelCreationExtras, composer)
                val boughtSaleCode = bought.saleCode
                val composer1 = composer as GapComposer
                // The callback captures both state and the route, so it is rebuilt when either
                // changes.
                val changed = composer1.changedInstance(state) or composer1.changed(bought)
                var remembered = composer1.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = `ComponentRegistry$Builder$$ExternalSyntheticLambda2`(6, state, bought)
                    composer1.updateRememberedValue(remembered)
                }
                BoughtScreen(state, boughtSaleCode, model, remembered as () -> Unit, composer1, 0)
            }
            2 -> CatalogScreen(state, composer, 0)
            3 -> EsnCheckScreen(state, null, composer, 0)
            4 -> HomeScreen(0, composer, null, state)
            5 -> SettingsScreen(state, null, composer, 0)
            6 -> {
                val section = entry.toRoute(SectionHomeComposer.Section::class)
                val slug = section.slug
                val name = section.name
                SectionHomeScreen(state, slug, name, null, null, composer, 0)
            }
            7 -> {
                val listing = entry.toRoute(ListingComposer.Listing::class)
                val productSlug = listing.productSlug
                val code = listing.code
                val showComments = listing.showComments
                ListingScreen(state, code, showComments, null, composer, 0)
            }
            8 -> {
                val parameters = entry.toRoute(PhotoGallery::class).parameters
                val images = parameters.images
                val videos = parameters.videos
                val startIndex = parameters.startIndex
                val listingCode = parameters.listingCode
                PhotoGalleryScreen(state, images, videos, startIndex, listingCode, null, composer, 0)
            }
            9 -> {
                val popSelf = entry.toRoute(LoginComposer.Auth::class).popSelf
                val composer1 = composer as GapComposer
                val changedInstance = composer1.changedInstance(state)
                var remembered = composer1.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = BuyComposerKtExternalSyntheticLambda2(state, 5)
                    composer1.updateRememberedValue(remembered)
                }
                LoginLandingScreen(state, popSelf, null, remembered as () -> Unit, composer1, 0)
            }
            10 -> {
                val composer1 = composer as GapComposer
                val changedInstance = composer1.changedInstance(state)
                var remembered = composer1.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = BuyComposerKtExternalSyntheticLambda2(state, 7)
                    composer1.updateRememberedValue(remembered)
                }
                // The trailing 6 and 4 on these calls are default-argument bitmasks that mark
                // which of the optional parameters were left at their defaults.
                LoginScreen(state, null, null, remembered as () -> Unit, composer1, 0, 6)
            }
            11 -> {
                val token = entry.toRoute(LoginComposer.Register::class).token
                val composer1 = composer as GapComposer
                val changedInstance = composer1.changedInstance(state)
                var remembered = composer1.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = BuyComposerKtExternalSyntheticLambda2(state, 6)
                    composer1.updateRememberedValue(remembered)
                }
                RegistrationScreen(state, token, null, remembered as () -> Unit, composer1, 0, 4)
            }
            12 -> {
                val manage = entry.toRoute(ImageManagementComposer.Manage::class)
                val composer1 = composer as GapComposer
                val changed = composer1.changed(entry)
                var remembered = composer1.rememberedValue()
                val policy = Composer.Empty
                if (changed || remembered === policy) {
                    // getBackStackEntry throws when no Listing entry is on the back stack. This
                    // branch can only be reached on top of a listing destination. Keying the cache
                    // on entry means a new destination instance searches again.
                    remembered = state.navController.getBackStackEntry(ListingComposer.Listing::class)
                    composer1.updateRememberedValue(remembered)
                }
                // The view model is scoped to the listing destination below this one
                val listingEntry = remembered as NavBackStackEntry
                // The listing code comes from the owning Listing route, not from this route. This
                // ties the view model key to the listing that owns it, while manage.code is passed
                // separately.
                val listing = listingEntry.toRoute(ListingComposer.Listing::class)
                val code = listing.code
                // The replace group brackets only the factory construction, so slot positions stay
                // aligned while the initializer is remembered.
                composer1.startReplaceGroup(-708518255)
                val builder = LruHashMap(1)
                val changedListing = composer1.changedInstance(state) or composer1.changed(listing)
                var rememberedInitializer = composer1.rememberedValue()
                if (changedListing || rememberedInitializer === policy) {
                    // The initializer is re-created only when state or the Listing route changes.
                    // While neither changes, the factory reuses one lambda across recompositions.
                    rememberedInitializer = EditListingComposerKtExternalSyntheticLambda21(state, listing, 1)
                    composer1.updateRememberedValue(rememberedInitializer)
                }
                val function = rememberedInitializer as (CreationExtras) -> ListingViewModel
                builder.addInitializer(ListingViewModel::class, function)
                val factory = builder.build()
                composer1.end(false)
                val defaultViewModelCreationExtras = listingEntry.defaultViewModelCreationExtras
                // Passing code as the key together with the listing entry as owner returns the
                // same ListingViewModel that the listing screen created, as long as that screen
                // used the same key.
                val model = viewModel(ListingViewModel::class, listingEntry, code, factory, defaultViewModelCreationExtras, composer1)
                ImageManagementScreen(state, manage.code, model, null, composer1, 0)
            }
            13 -> {
                val parameters = entry.toRoute(VideoPlayer::class).parameters
                val videos = parameters.videos
                val startIndex = parameters.startIndex
                PlayVideoScreen(state, videos, startIndex, null, composer, 0)
            }
            14 -> {
                val slug = entry.toRoute(ProductComposer.Product::class).slug
                ProductScreen(state, slug, null, null, composer, 0)
            }
            15 -> {
                val slug = entry.toRoute(ProductDetailComposer.Detail::class).slug
                ProductDetailScreen(state, slug, null, composer, 0)
            }
            16 -> {
                val detail = entry.toRoute(ProductDetailComposer.Detail::class)
                val composer1 = composer as GapComposer
                val changed = composer1.changed(entry)
                var remembered = composer1.rememberedValue()
                val policy = Composer.Empty
                if (changed || remembered === policy) {
                    // The history screen reads the ProductViewModel owned by the Product entry
                    // beneath it. If no Product entry is on the back stack, getBackStackEntry
                    // throws and the screen fails.
                    remembered = state.navController.getBackStackEntry(ProductComposer.Product::class)
                    composer1.updateRememberedValue(remembered)
                }
                // The view model is scoped to the product destination below this one
                val productEntry = remembered as NavBackStackEntry
                val slug = detail.slug
                composer1.startReplaceGroup(965921276)
                val builder = LruHashMap(1)
                val changedDetail = composer1.changedInstance(state) or composer1.changed(detail)
                var rememberedInitializer = composer1.rememberedValue()
                if (changedDetail || rememberedInitializer === policy) {
                    rememberedInitializer = `ByteChannelsKt$$ExternalSyntheticLambda0`(13, state, detail)
                    composer1.updateRememberedValue(rememberedInitializer)
                }
                val function = rememberedInitializer as (CreationExtras) -> ProductViewModel
                builder.addInitializer(ProductViewModel::class, function)
                val factory = builder.build()
                composer1.end(false)
                val extras = if (productEntry != null) productEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                ProductHistoryScreen(
                    state, slug,
                    viewModel(ProductViewModel::class, productEntry, null, factory, extras, composer1),
                    composer1, 0
                )
            }
            17 -> {
                // Same sign-in check as the buy branch. A signed-out user sees LoginNavigator
                // instead of the subscription screen.
                if (Updater.collectAsState(state.viewModel.authBroadcast, composer).value as Boolean) {
                    val composer1 = composer as GapComposer
                    composer1.startReplaceGroup(-1977158418)
                    val subscribe = entry.toRoute(ProductSubscriptionComposer.Subscribe::class)
                    ProductSubscriptionScreen(state, subscribe.slug, subscribe.subscribed, null, composer1, 0)
                    composer1.end(false)
                } else {
                    val composer1 = composer as GapComposer
                    composer1.startReplaceGroup(-1976971984)
                    LoginNavigator(state, composer1, 0)
                    composer1.end(false)
                }
                return
            }
            18 -> {
                val sale = entry.toRoute(SaleComposer.Sale::class)
                val code = sale.code
                val showComments = sale.showComments
                SaleScreen(state, code, showComments, null, composer, 0)
            }
            19 -> {
                val carrier = entry.toRoute(BrowseCarrierComposer.Carrier::class)
                val slug = carrier.slug
                val title = carrier.title
                BrowseCarrierScreen(state, slug, title, null, composer, 0)
            }
            20 -> {
                val initialQuery = entry.toRoute(SearchComposer.Search::class).initialQuery
                SearchScreen(state, initialQuery, null, composer, 0)
            }
            21 -> {
                val section = entry.toRoute(SearchSectionComposer.Section::class)
                val slug = section.slug
                val sectionTitle = section.sectionTitle
                val query = section.query
                SearchSectionScreen(state, slug, sectionTitle, query, null, composer, 0)
            }
            22 -> {
                val parameters = entry.toRoute(SectionFilters::class).parameters
                val filters = parameters.filters
                // A route without filters is treated as an empty filter map, not as null.
                val map = filters ?: emptyMap()
                val title = parameters.title
                SectionProductsScreen(state, map, title, null, composer, 0)
            }
            23 -> {
                // Creating a listing requires sign-in. The whole authenticated branch lives in one
                // replace group, so its remembered slots are dropped when the user signs out.
                if (Updater.collectAsState(state.viewModel.authBroadcast, composer).value as Boolean) {
                    val composer1 = composer as GapComposer
                    composer1.startReplaceGroup(-1031788166)
                    val create = entry.toRoute(CreateListingComposer.Create::class)
                    val changed = composer1.changed(entry)
                    var remembered = composer1.rememberedValue()
                    val policy = Composer.Empty
                    if (changed || remembered === policy) {
                        // Falls back to this destination when no ProductComposer.Product entry is
                        // on the back stack. The fallback still gives a working ListingsViewModel,
                        // but it is no longer shared with the product screen and is cleared when
                        // this entry is popped.
                        var ownerEntry = entry
                        // getBackStackEntry throws IllegalArgumentException when the route is
                        // missing. Only that exception is caught here, so any other failure still
                        // propagates.
                        try {
                            ownerEntry = state.navController.getBackStackEntry(ProductComposer.Product::class)
                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                "CreateListingGraph",
                                "ProductComposer.Product not found on back stack for slug " + create.slug +
                                    ". Scoping ViewModel to current (CreateListing) destination as fallback.",
                                e
                            )
                        }
                        // The owner entry is remembered per entry, so the back stack is searched
                        // once per destination rather than on every recomposition. A new entry
                        // triggers the search again.
                        composer1.updateRememberedValue(ownerEntry)
                        remembered = ownerEntry
                    }
                    val scopeEntry = remembered as NavBackStackEntry
                    val slug = create.slug
                    val builder = LruHashMap(1)
                    // This initializer is built fresh on every recomposition. It only runs when
                    // the view model does not already exist in the scope entry's store.
                    val initializer = ProductComposerKtExternalSyntheticLambda28(state, slug, 1)
                    builder.addInitializer(ListingsViewModel::class, initializer)
                    val factory = builder.build()
                    val extras = if (scopeEntry != null) scopeEntry.defaultViewModelCreationExtras else CreationExtras.Empty
                    // The slug is used as the key, so each product slug gets its own
                    // ListingsViewModel within the chosen owner.
                    val model = viewModel(ListingsViewModel::class, scopeEntry, slug, factory, extras, composer1)
                    val createSlug = create.slug
                    val title = create.title
                    // The callback is rebuilt whenever the view model instance changes, for
                    // example after the owner entry is re-resolved.
                    val changedModel = composer1.changedInstance(state) or composer1.changedInstance(model)
                    var rememberedCallback = composer1.rememberedValue()
                    if (changedModel || rememberedCallback === policy) {
                        rememberedCallback = BuyComposerKtExternalSyntheticLambda0(state, model)
                        composer1.updateRememberedValue(rememberedCallback)
                    }
                    CreateListingScreen(state, createSlug, title, null, rememberedCallback as (String) -> Unit, composer1, 0)
                    composer1.end(false)
                } else {
                    val composer1 = composer as GapComposer
                    composer1.startReplaceGroup(-1030558334)
                    LoginNavigator(state, composer1, 0)
                    composer1.end(false)
                }
                return
            }
            24 -> {
                val edit = entry.toRoute(EditListingComposer.Edit::class)
                val composer1 = composer as GapComposer
                val changed = composer1.changed(entry)
                var remembered = composer1.rememberedValue()
                val policy = Composer.Empty
                if (changed || remembered === policy) {
                    // Same scoping as the image management branch: edits go through the
                    // ListingViewModel owned by the Listing entry, so changes made here are
                    // visible to the listing screen.
                    remembered = state.navController.getBackStackEntry(ListingComposer.Listing::class)
                    composer1.updateRememberedValue(remembered)
                }
                // The view model is scoped to the listing destination below this one
                val listingEntry = remembered as NavBackStackEntry
                val listing = listingEntry.toRoute(ListingComposer.Listing::class)
                val code = listing.code
                composer1.startReplaceGroup(-1434196969)
                val builder = LruHashMap(1)
                val changedListing = composer1.changedInstance(state) or composer1.changed(listing)
                var rememberedInitializer = composer1.rememberedValue()
                if (changedListing || rememberedInitializer === policy) {
                    // The last argument, 0 here and 1 in the image management branch, selects a
                    // different initializer from the same helper class.
                    rememberedInitializer = EditListingComposerKtExternalSyntheticLambda21(state, listing, 0)
                    composer1.updateRememberedValue(rememberedInitializer)
                }
                val function = rememberedInitializer as (CreationExtras) -> ListingViewModel
                builder.addInitializer(ListingViewModel::class, function)
                val factory = builder.build()
                composer1.end(false)
                val defaultViewModelCreationExtras = listingEntry.defaultViewModelCreationExtras
                val model = viewModel(ListingViewModel::class, listingEntry, code, factory, defaultViewModelCreationExtras, composer1)
                EditListingScreen(state, edit.code, null, model, composer1, 0)
            }
            25 -> {
                val slug = entry.toRoute(TradeinComposer.Tradein::class).slug
                TradeinScreen(state, slug, null, composer, 0)
            }
            26 -> SettingsScreen(state, null, composer, 0)
            27 -> SettingsScreen(state, null, composer, 0)
            28 -> SupportScreen(state, composer, 0)
            else -> {
                val category = entry.toRoute(SupportComposer.Category::class)
                val slug = category.slug
                val title = category.title
                FaqListScreen(state, slug, title, null, composer, 0)
            }
        }
    }
}
