package com.galraro.app.market.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.coroutines.launch

/**
 * Builds the app's navigation graph; the start destination defaults to the home route.
 */
@Composable
internal fun GalraroNavHost(
    state: SharedAppState,
    modifier: Modifier = Modifier,
    navController: NavHostController = state.navController,
    startDestination: Any = Screen.Home.route
) {


    NavHost(
        navController = navController,
        startDestination = startDestination,

        modifier = modifier
    ) {
        // Each nested graph helper is given its own start route, separate from the host's start
        // destination.
        homeScreenNavigation(
            startDestination = Screen.Home.route,
            state = state
        )

        listingDetailsNavigation(
            startDestination = Screen.ListingDetailHome.route,
            navController = state.navController,
            state = state
        )

        composable<LoginSampleRoute> {

            LoginSample(sharedAppState = state)
        }


        buyNavigation(
            startDestination = Screen.BuyHome.route,
            navController = state.navController,
            state = state
        )

        // toRoute decodes the LoginScreen arguments stored in the back stack entry, so AccountHome
        // receives the typed route object.
        composable<LoginScreen> { backStackEntry ->
            AccountHome(sharedAppState = state, handle = backStackEntry.toRoute<LoginScreen>(), marketComponent = state.marketComponent)
        }

        composable<UserProfileRoute> {
            UserProfileScreen(
                navController = state.navController,
                userRepo = state.marketComponent.userInfoRepo(),
            )
        }

        composable<RateSeller> {
            RateUserScreen(sharedViewModel = state.viewModel)
        }

        composable<MarketListingRoute> {
            MarketGoListingViewer(navController = state.navController)
        }


    }
}

/**
 * Launched in the state's scope so callers need not be inside a coroutine; the message is queued
 * through the shared view model, which shows it for the given duration.
 */
fun showSnackbar(state: SharedAppState, message: String, duration: SnackbarDuration = SnackbarDuration.Short) {
    state.coroutineScope.launch {
        state.viewModel.showSnackbar(message = message, duration = duration)
    }
}
