/*
 * Routes navigation-graph setup, navigation actions and view-model construction for the market app
 * through one function object. Each AppStateFunction pairs the shared app state with an integer
 * id, and invoke switches on that id. Graph branches cast the argument to a NavGraphBuilder and
 * register destinations whose content is another id-selected object. Action branches take a string
 * or listing and drive the state's NavController, while factory branches take CreationExtras and
 * return a new view model built from the state's component or view model. Some graph branches nest
 * other AppStateFunction instances as sub-graph builders, and the caller must pair each id with
 * the argument type its branch casts to.
 */
package com.galraro.app.market.buy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.catalog.CatalogComposer
import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.esn.EsnViewModelStartJob
import com.galraro.app.market.esn.esnGraph
import com.galraro.app.market.home.HomeComposer
import com.galraro.app.market.home.rowGraph
import com.galraro.app.market.listing.ListingComposer
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.listing.photo.photoGalleryGraph
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.login.LoginViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.navItems
import com.galraro.app.market.navigation.showSnackbar
import com.galraro.app.market.photo.ImageManagementComposer
import com.galraro.app.market.product.ListingsViewModel
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.product.detail.ProductDetailComposer
import com.galraro.app.market.product.detail.ProductHistoryComposer
import com.galraro.app.market.product.subscription.ProductSubscriptionComposer
import com.galraro.app.market.sale.SaleComposer
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.search.SearchSectionComposer
import com.galraro.app.market.search.SearchViewModel
import com.galraro.app.market.sell.CreateListingComposer
import com.galraro.app.market.sell.EditListingComposer
import com.galraro.app.market.sell.tradein.TradeinComposer
import com.galraro.app.market.settings.SettingsComposer
import com.galraro.app.market.settings.SettingsViewModel
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.faq.FaqSearchViewModel
import com.galraro.app.market.user.SubscribedListingsViewModel
import com.galraro.app.market.user.SubscribedProductsViewModel
import com.galraro.app.market.user.UserAppStateContent
import com.galraro.app.market.user.UserComposer
import com.galraro.app.market.user.UserViewModel
import com.galraro.app.market.user.userDestinations
import com.galraro.app.market.user.address.AddressListComposer
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.editAddressGraph
import com.galraro.app.market.user.edit.DeleteAccountViewModel
import com.galraro.app.market.user.edit.EditProfileViewModel
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.app.market.sdk.data.repository.EsnRepository
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Function bound to the shared app state; [classId] selects which navigation graph,
 * navigation action or view model factory it runs.
 */
class AppStateFunction(
    val state: SharedAppState,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * The view model argument is not kept; the instance becomes the listing-navigation action of
     * branch 15.
     */
    constructor(state: SharedAppState, model: ListingsViewModel) : this(state, 15)

    /**
     * Dispatches on classId and casts value to the type that branch needs, so a mismatched
     * argument throws ClassCastException before any side effect. Graph and navigation branches
     * return Unit, and factory branches return the new view model. Any id not matched below, such
     * as 26 or -1, lands in the else branch and is treated as an edit-profile factory.
     */
    override fun invoke(value: Any?): Any? {
        when (this.classId) {
            0 -> {
                // The extras are only type-checked; the address view model gets its repository
                // from the shared view model, not from the extras.
                value as CreationExtras
                val userRepo = state.viewModel.userRepo
                return AddressViewModel(userRepo)
            }
            1 -> {
                // The string becomes the Bought route's argument, so "abc" navigates to
                // Bought("abc").
                val s = value as String
                val navController = state.navController
                val bought = BoughtComposer.Bought(s)
                // The purchase replaces the checkout on the back stack; branch 15 uses other
                // options, so the two routes differ in back stack handling.
                navController.navigate(bought) { popUpTo<BuyComposer.Buy> { inclusive = true } }
                return Unit
            }
            2 -> {
                val builder = value as NavGraphBuilder
                // Every destination in this class is registered with an empty typeMap and, unless
                // a deep link is listed, no deep links, so route arguments must be types
                // Navigation handles without a custom NavType. The id given to AppStateContent (2
                // here) picks the screen it draws, and the integer before it is passed on as the
                // composable lambda key.
                builder.composable<CatalogComposer.Catalog>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-1318093866, AppStateContent(state, 2))
                )
                // Lets the row and ESN extensions add their destinations to this same builder,
                // between the catalog and search screens.
                builder.rowGraph(state)
                builder.composable<SearchComposer.Search>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-251777106, AppStateContent(state, 20))
                )
                builder.composable<SearchSectionComposer.Section>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(11934310, AppStateContent(state, 21))
                )
                builder.esnGraph(state)
                return Unit
            }
            3 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                // Builds the ESN view model by hand, assigning its repository and state flows as
                // fields rather than through a constructor.
                val model = EsnViewModel()
                val events = EsnRepository()
                @Suppress("UNCHECKED_CAST")
                events.esnService = DoubleCheck.lazy(marketComponent.provideEsnRepoProvider) as dagger.Lazy<EsnRepo>
                model.repo = events
                marketComponent.analyticsManager()
                // Starts the model's start job in viewModelScope, so the job is cancelled when the
                // view model is cleared.
                model.viewModelScope.launch(
                    block = EsnViewModelStartJob(model, null, 0)
                )
                // Initial flow values are empty ESN text, no extracted options, zero image-read
                // attempts, no text taken from an image, and a null check, task and credit count.
                model.esn = MutableStateFlow("")
                model.extractedEsnOptions = MutableStateFlow(emptyList())
                model.imageReadAttempts = MutableStateFlow(0)
                model.esnTextExtractedFromImage = MutableStateFlow(false)
                model.esnCheck = MutableStateFlow(null)
                model.currentTask = MutableStateFlow(null)
                model.credits = MutableStateFlow(null)
                model.loadingState = MutableStateFlow(LoadingState.Start)
                return model
            }
            4 -> {
                val builder = value as NavGraphBuilder
                // Home graph with the home and settings screens, plus the same row and ESN
                // extensions that branch 2 applies to its builder.
                builder.composable<HomeComposer.Home>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1614506382, AppStateContent(state, 4))
                )
                builder.composable<SettingsComposer.Settings>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(405064069, AppStateContent(state, 5))
                )
                builder.rowGraph(state)
                builder.esnGraph(state)
                return Unit
            }
            5 -> {
                val builder = value as NavGraphBuilder
                // The listing screen also answers a deep link; Navigation appends the route's
                // arguments to the base path and fills them from the matched URI, so an external
                // link opens this screen directly.
                builder.composable<ListingComposer.Listing>(
                    typeMap = emptyMap(),
                    deepLinks = listOf(
                        navDeepLink<ListingComposer.Listing>(basePath = "https://market.example/listing/view")
                    ),
                    content = destinationContent(-1475976789, AppStateContent(state, 7))
                )
                builder.photoGalleryGraph(state)
                // Checkout, address editing, the purchase result, listing editing and image
                // management are all registered in this same listing graph.
                builder.composable<BuyComposer.Buy>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-338250130, AppStateContent(state, 0))
                )
                builder.editAddressGraph(state)
                builder.composable<BoughtComposer.Bought>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-2099817026, AppStateContent(state, 1))
                )
                builder.composable<EditListingComposer.Edit>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(463311536, AppStateContent(state, 24))
                )
                builder.composable<ImageManagementComposer.Manage>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1483059946, AppStateContent(state, 12))
                )
                // Nests the user graph, which opens on the User screen and is filled by
                // userDestinations.
                builder.navigation<UserComposer.UserGraph>(startDestination = UserComposer.User::class) {
                    userDestinations(state)
                }
                return Unit
            }
            6 -> {
                val builder = value as NavGraphBuilder
                // Auth graph content; branch 22 installs this branch as the builder of its nested
                // AuthGraph, whose start destination is Auth.
                builder.composable<LoginComposer.Auth>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(2058000838, AppStateContent(state, 9))
                )
                builder.composable<LoginComposer.Login>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(2042700399, AppStateContent(state, 10))
                )
                // The register deep link carries a token path placeholder, which Navigation
                // extracts from the matched URI as the argument named token.
                builder.composable<LoginComposer.Register>(
                    typeMap = emptyMap(),
                    deepLinks = listOf(
                        navDeepLink<LoginComposer.Register>(
                            basePath = "https://market.example/registration/activate/{token}/"
                        )
                    ),
                    content = destinationContent(-1997877490, AppStateContent(state, 11))
                )
                return Unit
            }
            // Branches 7, 8 and 9 each build a LoginViewModel from the component, so every call
            // yields its own new instance.
            7 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return LoginViewModel(marketComponent)
            }
            8 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return LoginViewModel(marketComponent)
            }
            9 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return LoginViewModel(marketComponent)
            }
            10 -> {
                val builder = value as NavGraphBuilder
                // Lets each entry in navItems register its own graph on this builder in list
                // order; an empty navItems leaves the builder untouched.
                for (screen in navItems) {
                    screen.navGraph(builder, state)
                }
                return Unit
            }
            11 -> {
                val builder = value as NavGraphBuilder
                builder.composable<ProductComposer.Product>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-1007972480, AppStateContent(state, 14))
                )
                builder.composable<ProductSubscriptionComposer.Subscribe>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1997552602, AppStateContent(state, 17))
                )
                builder.composable<ProductDetailComposer.Detail>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(987920142, AppStateContent(state, 15))
                )
                builder.composable<ProductHistoryComposer.History>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(246814892, AppStateContent(state, 16))
                )
                builder.composable<CreateListingComposer.Create>(
                    typeMap = emptyMap(),
                    deepLinks = listOf(navDeepLink<CreateListingComposer.Create>(basePath = "https://market.example/listing/new")),
                    content = destinationContent(-2112557072, AppStateContent(state, 23))
                )
                builder.composable<TradeinComposer.Tradein>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1440400619, AppStateContent(state, 25))
                )
                // At runtime both AppStateFunction and NavGraphBuilder.() -> Unit are Function1,
                // so the cast succeeds and Navigation calls invoke with the nested builder,
                // running branch 5. The nested listing graph starts at its Listing destination.
                builder.navigation<ListingComposer.ListingGraph>(
                    startDestination = ListingComposer.Listing::class,
                    builder = AppStateFunction(state, 5) as NavGraphBuilder.() -> Unit
                )
                // The settings graph names its start as a Settings route value rather than a class
                // and holds the settings and licenses screens with content ids 26 and 27, while
                // branch 4 registers a Settings screen with id 5 on its own builder.
                builder.navigation<SettingsComposer.SettingsGraph>(
                    startDestination = SettingsComposer.Settings,
                    typeMap = emptyMap()
                ) {
                    composable<SettingsComposer.Settings>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = destinationContent(2014073282, AppStateContent(state, 26))
                    )
                    composable<SettingsComposer.Licenses>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = destinationContent(1514829625, AppStateContent(state, 27))
                    )
                }
                return Unit
            }
            12 -> {
                val s = value as String
                // Shows the string through the shared snackbar helper with this app state.
                showSnackbar(state, s)
                return Unit
            }
            13 -> {
                val listing = value as Listing
                // Navigates by the listing's code alone; no other field of the listing is passed
                // on.
                state.navController.navigateToListing(listing.code)
                return Unit
            }
            14 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return SearchViewModel(marketComponent)
            }
            15 -> {
                val s = value as String
                val navController = state.navController
                val listing = ListingComposer.Listing(s)
                // launchSingleTop stops a second Listing entry being pushed when a Listing
                // destination is already on top; branch 1 instead pops back through Buy.
                navController.navigate(listing) { launchSingleTop = true }
                return Unit
            }
            16 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                val model = SettingsViewModel()
                // Dependencies come from component providers and are cast to concrete types, so a
                // provider returning another type throws here.
                model.manager = marketComponent.provideKeyValueManagerProvider.get() as KeyValueManager
                model.application = marketComponent.galraroModule.provideApplication() as MarketApplication
                model.authManager = marketComponent.provideAuthManagerProvider.get() as AuthManager
                model.analyticsManager = marketComponent.analyticsManager()
                val persister = model.manager.persister
                // Stored preferences become the initial values: a missing "notifications" entry
                // gives true, and a missing "startScreen" entry gives false.
                model.notifications = MutableStateFlow(
                    persister.getBoolean("notifications", true)
                )
                model.profile = MutableStateFlow(
                    persister.getBoolean("startScreen", false)
                )
                val stringOrNull = model.manager.persister.getStringOrNull("dark")
                // A missing "dark" entry yields null, so the theme starts as "default"; any stored
                // string is used unchanged.
                model.theme = MutableStateFlow(stringOrNull ?: "default")
                MutableStateFlow(LoadingState.Start)
                return model
            }
            17 -> {
                val builder = value as NavGraphBuilder
                builder.composable<SupportComposer.Support>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1515390112, AppStateContent(state, 28))
                )
                builder.composable<SupportComposer.Category>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1818274441, AppStateContent(state, 29))
                )
                // The search and question screens draw their content from UserAppStateContent ids
                // 1 and 2 rather than AppStateContent.
                builder.composable<SupportComposer.Search>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1134044136, UserAppStateContent(state, 1))
                )
                builder.composable<SupportComposer.Question>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(449813831, UserAppStateContent(state, 2))
                )
                return Unit
            }
            18 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                val model = FaqSearchViewModel()
                // The FAQ search model starts with null questions and LoadingState.Start.
                model.supportRepo = marketComponent.provideSupportRepoProvider.get() as SupportRepo
                model.questions = MutableStateFlow(null)
                model.loadingState = MutableStateFlow(LoadingState.Start)
                return model
            }
            19 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return SubscribedListingsViewModel(marketComponent)
            }
            20 -> {
                value as CreationExtras
                val marketComponent = state.marketComponent
                return SubscribedProductsViewModel(marketComponent)
            }
            21 -> {
                value as CreationExtras
                // The user view model is built from the auth manager's user repository, with its
                // other two arguments null.
                val userRepo = state.viewModel.authManager.userRepo
                return UserViewModel(userRepo, null, null)
            }
            22 -> {
                val builder = value as NavGraphBuilder
                // User-area graph covering subscriptions, profile edit and delete, the sale screen
                // with its deep link, the user destinations, the address list and editing, and a
                // nested auth graph.
                builder.composable<UserComposer.SubscribedProducts>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(-1660345751, UserAppStateContent(state, 0))
                )
                builder.composable<UserComposer.SubscribedListings>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1425179232, UserAppStateContent(state, 7))
                )
                builder.composable<UserComposer.Edit>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1674457633, UserAppStateContent(state, 8))
                )
                builder.composable<UserComposer.Delete>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(1923736034, UserAppStateContent(state, 4))
                )
                builder.composable<SaleComposer.Sale>(
                    typeMap = emptyMap(),
                    deepLinks = listOf(
                        navDeepLink<SaleComposer.Sale>(basePath = "https://market.example/sale/view")
                    ),
                    content = destinationContent(-719686927, AppStateContent(state, 18))
                )
                builder.userDestinations(state)
                builder.composable<AddressListComposer.Addresses>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = destinationContent(2093607343, UserAppStateContent(state, 9))
                )
                builder.editAddressGraph(state)
                // Uses the same Function1 cast as branch 11: Navigation invokes branch 6 with the
                // nested builder, and the auth graph starts at Auth.
                builder.navigation<LoginComposer.AuthGraph>(
                    startDestination = LoginComposer.Auth::class,
                    builder = AppStateFunction(state, 6) as NavGraphBuilder.() -> Unit
                )
                return Unit
            }
            23 -> {
                value as CreationExtras
                // Branches 23 and 24 build address view models from the auth manager's user
                // repository, while branch 0 reads the shared view model's userRepo directly.
                val userRepo = state.viewModel.authManager.userRepo
                return AddressViewModel(userRepo)
            }
            24 -> {
                value as CreationExtras
                val userRepo = state.viewModel.authManager.userRepo
                return AddressViewModel(userRepo)
            }
            25 -> {
                value as CreationExtras
                val authManager = state.viewModel.authManager
                val userRepo = authManager.userRepo
                // The delete view model receives both the repository and the auth manager it was
                // taken from.
                return DeleteAccountViewModel(userRepo, authManager)
            }
            else -> {
                // Reached for every id without its own branch; any value other than CreationExtras
                // makes this cast throw.
                value as CreationExtras
                val viewModel = state.viewModel
                val userRepo = viewModel.authManager.userRepo
                // The edit-profile model also receives the shared view model itself.
                return EditProfileViewModel(userRepo, viewModel)
            }
        }
    }
}

/**
 * A destination's content as the Compose compiler keys a composable lambda. The lambda implements
 * every arity, and a Kotlin cast to a function type checks only the first one it finds, so the
 * lambda is handed on through an unchecked generic instead.
 */
private fun destinationContent(key: Int, block: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    erased(composableLambdaInstance(key, true, block))

/**
 * Because T is erased, this cast performs no runtime check, so a value of the wrong type fails
 * only where the caller first uses it as the expected function.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T
