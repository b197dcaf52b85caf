/*
 * Builds the app's root navigation shell in Compose. NavScreen remembers a SharedAppState built
 * from the nav controller, a coroutine scope, the window size class and the injected component,
 * gives it to the activity, and passes it through the theme into a navigation suite scaffold. The
 * suite chooses a rail, a bar or nothing from the width class and the shared view model's screen
 * options, and selects the item whose route matches the current top-level destination. Inside it,
 * a scaffold holds the top bar, a snackbar host fed by the view model, and the nav host padded by
 * the scaffold.
 */
package com.galraro.app.market.navigation

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.galraro.app.market.view.update
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import androidx.window.core.layout.WindowSizeClass
import coil3.compose.AsyncImage
import com.galraro.app.market.R
import com.galraro.app.market.dagger.DaggerMarketComponent
import com.galraro.app.market.sale.SaleComposerLambda40
import com.galraro.app.market.sdk.util.PermissionsManager
import com.galraro.app.market.ui.theme.MonoTheme

/**
 * The four top-level screens, held in this fixed order.
 */
val navItems: List<Screen> = listOf(Screen.Home, Screen.Catalog, Screen.Support, Screen.Self)

/**
 * The activity's whole content: the shared state of the app's screens, then the themed shell.
 */
@Composable
fun NavScreen(
    activity: Activity,
    marketComponent: DaggerMarketComponent.MarketComponentImpl,
    viewModel: SharedViewModel,
    permissionsManager: PermissionsManager
) {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()
    // Keyed on all five inputs, so a new window size class, for example after a resize, builds a
    // fresh SharedAppState instead of keeping one with a stale width.
    val sharedAppState = remember(navController, coroutineScope, windowSizeClass, marketComponent, viewModel) {
        SharedAppState(navController, coroutineScope, windowSizeClass, marketComponent, viewModel)
    }
    // The activity reads the shell's state when a new intent arrives.
    (activity as? NavActivity)?.appState = sharedAppState
    NavContainer(windowSizeClass, viewModel, marketComponent, sharedAppState)
}

/**
 * Draws the profile item's picture. It is a 24dp circle loaded from the profile image url, or
 * the plain ic_profile icon while no profile is known.
 */
@Composable
fun LoadProfileImageInMenuItem(sharedAppState: SharedAppState) {
    // The initial value is null, so the first frame always takes the icon branch until the
    // profile flow emits.
    val user by sharedAppState.viewModel.profile.collectAsState(initial = null)
    if (user != null) {
        // A profile without an image yields a null url but still takes the image branch. Only a
        // null profile falls back to the icon.
        val url = user!!.profile.image?.url
        AsyncImage(
            model = url,
            contentDescription = "Your profile image",
            modifier = Modifier.clip(CircleShape).size(24.dp),
            placeholder = painterResource(R.drawable.ic_profile),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    } else {
        Icon(painterResource(R.drawable.ic_profile), null)
    }
}

/**
 * Root composable that wraps the shared app content in MonoTheme. windowSizeClass, viewModel
 * and marketComponent are only compared for skipping; the body reads sharedAppState alone.
 */
@Composable
fun NavContainer(
    windowSizeClass: WindowSizeClass,
    viewModel: SharedViewModel,
    marketComponent: DaggerMarketComponent.MarketComponentImpl,
    sharedAppState: SharedAppState
) {
    MonoTheme(false) {
        // The navigation wrapper is built once and then reused for this composition.
        val navigation = remember { ComposeNavigation(sharedAppState.navController) }
        // Every item click goes through the wrapper, so the scaffold never calls the nav
        // controller directly.
        NavSuiteScaffold(sharedAppState) { screen -> navigation.navigate(screen) }
    }
}

/**
 * Picks a rail, a bottom bar or no navigation from the width class and the screen options, and
 * hosts the shared content inside NavigationSuiteScaffold.
 */
@Composable
fun NavSuiteScaffold(sharedAppState: SharedAppState, onNavigate: (Screen) -> Unit) {
    val windowSizeClass = sharedAppState.windowSizeClass
    // With no current top-level destination, Home's route name stands in, so route is never null
    // below.
    val route = sharedAppState.getCurrentTopLevelDestination()?.route ?: Screen.Home.routePath()
    // Used only for the debug log below; the selected item comes from the top-level destination
    // instead.
    val backStackEntry by sharedAppState.navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val backStackRoute = backStackEntry?.destination?.route
    // Keyed on the route string, so the log runs once for each route change rather than on every
    // recomposition.
    LaunchedEffect(backStackRoute) {
        Log.d("Navigation", "Current route: $backStackRoute")
    }
    val screenOptions by sharedAppState.viewModel.screenOptions.collectAsState()
    // Shown and non-compact gives a rail, shown and compact gives a bar, and hidden at any width
    // gives "None".
    val layoutType = when {
        screenOptions.hideNavigation -> NavigationSuiteType.None
        // isWidthAtLeastBreakpoint compares the window width in dp with the medium lower bound,
        // and any narrower window gets a bottom bar.
        !windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) -> NavigationSuiteType.NavigationBar
        else -> NavigationSuiteType.NavigationRail
    }
    // Items come from sharedAppState.navItems in their fixed order. An item is selected when its
    // routePath equals route, so with no top-level destination Home is selected.
    NavigationSuiteScaffold(
        navigationSuiteItems = {
            sharedAppState.navItems.forEach { screen ->
                item(
                    selected = screen.routePath() == route,
                    onClick = { onNavigate(screen) },
                    icon = { NavigationIcon(screen, sharedAppState) },
                    label = { NavigationLabel(screen, sharedAppState) }
                )
            }
        },
        layoutType = layoutType
    ) {
        NavScaffoldContent(sharedAppState)
    }
}

/**
 * The screen area inside the navigation suite: the top bar the current screen asks for, the
 * snackbar host fed by the shared view model, and the nav host.
 */
@Composable
fun NavScaffoldContent(state: SharedAppState) {
    // Kept as a State object and passed whole to the top bar builder.
    val screenOptions = state.viewModel.screenOptions.collectAsState()
    // The snackbar host is created once and survives recomposition, so queued messages are not
    // lost.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the remembered host, so this starts once while the content stays composed. It first
    // publishes the host and then keeps collecting messages until the effect is cancelled.
    LaunchedEffect(snackbarHostState) {
        // Screens that show their own snackbars find this host in the screen options.
        state.viewModel.updateScreenOptions { update(snackbarHostState = snackbarHostState) }
        // showSnackbar suspends until the snackbar is dismissed, so messages from the flow are
        // shown one after another in arrival order.
        state.viewModel.snackbarMessages.collect { (message, duration) ->
            snackbarHostState.showSnackbar(message = message, duration = duration)
        }
    }
    // The ime insets padding lifts the whole scaffold above the on-screen keyboard, so the nav
    // host gets shorter while the keyboard is open.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.ime),
        topBar = { SaleComposerLambda40(screenOptions, 5)() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        // The scaffold's padding goes on the nav host, so screens are laid out inside the space
        // left by the navigation UI.
        GalraroNavHost(state, Modifier.padding(paddingValues), state.navController)
    }
}

/**
 * A title of -1 marks the profile item: signed in shows the profile picture, signed out a
 * placeholder. Other items show their own icon, with the title as content description.
 */
@Composable
fun NavigationIcon(item: Screen, sharedAppState: SharedAppState) {
    if (item.title == -1) {
        // authBroadcast starts as false, so the placeholder shows until the first auth value
        // arrives.
        val logged by sharedAppState.viewModel.authBroadcast.collectAsState(initial = false)
        if (logged) {
            LoadProfileImageInMenuItem(sharedAppState)
        } else {
            Icon(painterResource(R.drawable.ic_profile_navigation), "Profile placeholder")
        }
    } else {
        // The title id serves as the content description, so every screen except the profile item
        // needs a valid string resource as its title.
        Icon(painterResource(item.icon), stringResource(item.title))
    }
}

/**
 * Same -1 rule as the icon: the profile item reads menu_profile when signed in and login
 * otherwise.
 */
@Composable
fun NavigationLabel(item: Screen, sharedAppState: SharedAppState) {
    if (item.title == -1) {
        // The icon and the label each collect authBroadcast separately from false, so both show
        // the signed-out form until the flow emits.
        val logged by sharedAppState.viewModel.authBroadcast.collectAsState(initial = false)
        Text(stringResource(if (logged) R.string.menu_profile else R.string.login))
    } else {
        Text(stringResource(item.title))
    }
}
