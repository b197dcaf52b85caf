/*
 * Places the ESN check inside the shared shell and registers its route. The screen's view model
 * comes from an AppStateFunction over the shared state. On entry the screen puts its own title and
 * back icon in the top bar. It then hands EsnCheckContent the live signed-in flag and two
 * callbacks that navigate, on the shared controller, to login or to a product.
 */
package com.galraro.app.market.esn

import com.galraro.app.market.buy.AppStateFunction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.galraro.app.market.R
import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.view.TopAppBarDisplay

/** The ESN check in the app's shell: its top bar, the signed-in state, and where it leads. */
@Composable
fun EsnCheckScreen(
    sharedAppState: SharedAppState,
    viewModel: EsnViewModel = viewModel { AppStateFunction(sharedAppState, 3).invoke(this) as EsnViewModel }
) {
    val context = LocalContext.current
    // Collected as state, so the content recomposes when sign-in changes, for example after coming
    // back from login.
    val isAuthenticated by sharedAppState.viewModel.authBroadcast.collectAsState()
    LaunchedEffect(Unit) {
        // copy keeps every other screen option and replaces only the top bar display.
        sharedAppState.viewModel.updateScreenOptions {
            copy(topAppBarDisplay = TopAppBarDisplay(context.getString(R.string.check_esn), icon = esnCheckTopBarNavIcon))
        }
    }
    EsnCheckContent(
        viewModel,
        isAuthenticated,
        onLogIn = { sharedAppState.navController.navigate(LoginComposer.Auth) },
        onProduct = { sharedAppState.navController.navigate(ProductComposer.Product(it)) }
    )
}

/**
 * Registers the ESN check route, with a deep link so the screen can also be opened from an https
 * link on that base path.
 */
fun NavGraphBuilder.esnGraph(sharedAppState: SharedAppState) {
    composable<EsnCheckComposer.Check>(
        deepLinks = listOf(
            navDeepLink<EsnCheckComposer.Check>(basePath = "https://shop.example/esn")
        )
    ) {
        EsnCheckScreen(sharedAppState)
    }
}
