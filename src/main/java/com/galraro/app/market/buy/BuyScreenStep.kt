/*
 * Configures the shared top bar or moves the navigation stack for one numbered step of the buy and
 * account flows. A BuyScreenStep is built with the shared app state and a step number, and calling
 * it runs one branch. Most branches rewrite the top bar settings in the view model's screen
 * options flow. The rest push or pop destinations on the navigation controller. Nothing is stored
 * between calls, so the effect depends only on the step number.
 */
package com.galraro.app.market.buy

import com.galraro.app.market.login.LoginComposer
import com.galraro.app.market.login.authActions
import com.galraro.app.market.login.authNavIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sell.tradein.tradeinNavIcon
import com.galraro.app.market.user.UserComposer
import com.galraro.app.market.user.userNavIcon
import com.galraro.app.market.user.address.AddressListComposer
import com.galraro.app.market.user.address.addressListNavIcon
import com.galraro.app.market.user.edit.editProfileNavIcon
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

import kotlinx.coroutines.flow.update

private class BuyScreenStep(
    private val appState: SharedAppState,
    private val step: Int
) {
    /**
     * The when is an expression, so the inferred return type is Any: step 4 yields the Boolean
     * from popBackStack and every other branch yields Unit.
     */
    operator fun invoke() = when(step) {

        // Product checkout
        0 -> {
            // MutableStateFlow.update applies the lambda atomically and retries it if another
            // writer changed the value first, so the lambda must build the new options only from
            // the value it receives.
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "Checkout",
                        navIcon = checkoutNavIcon,
                        actions = {
                            actions(appState = appState)
                        },
                    ),
                    showTopBar = true
                )
            }
        }

        // Steps 1, 2, 5 and 7 build the same bar, except that step 1 passes an empty title where
        // the others pass null; any visible difference comes from how TopAppBarDisplay treats
        // those two values.
        1 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "",
                        showNavIcon = true
                    ),
                    showTopBar = true
                )
            }
        }

        2 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = null,
                        showNavIcon = true
                    ),
                    showTopBar = true
                )
            }
        }

        // Login
        3 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = null,
                        navIcon = authNavIcon,
                        showNavIcon = true,
                        actions = authActions
                    ),
                    showTopBar = true
                )
            }
        }

        // Back to the login screen
        4 -> {
            try {
                // Pops back to the Auth destination and keeps it on the stack, because inclusive
                // is false.
                appState.navController.popBackStack(LoginComposer.Auth, false)
            } catch (e: Exception) {
                // If the route-based pop throws, a single plain pop runs instead, so the current
                // screen is still left.
                appState.navController.popBackStack()
            }
        }

        5 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = null,
                        showNavIcon = true
                    ),
                    showTopBar = true
                )
            }
        }

        // Paypal-Account
        6 -> {
            // Unlike its neighbours, this bar sets showNavIcon to false, so no navigation icon
            // shows while the shared actions still do.
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "Connect PayPal account",
                        showNavIcon = false,
                        actions = {
                            actions(appState)
                        }
                    ),
                    showTopBar = true
                )
            }
        }

        7 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = null,
                        showNavIcon = true
                    ),
                    showTopBar = true
                )
            }
        }

        // Trade-in
        8 -> {
            // Steps 8, 9, 15 and 16 leave showTopBar out of the update call, so bar visibility
            // follows whatever the view update extension does when that argument is omitted.
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "Trade-in",
                        navIcon = tradeinNavIcon,
                        actions = {
                            actions(appState = appState)
                        },
                    )
                )
            }
        }

        // User
        9 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = null,
                        navIcon = userNavIcon,
                        showNavIcon = true
                    )
                )
            }
        }
        // Login
        10 -> {
            // launchSingleTop stops a second login destination from being pushed when one is
            // already on top, for example when step 10 runs twice in a row.
            appState.navController.navigate(route = LoginComposer.Auth(true)) {
                launchSingleTop = true
            }
        }

        // Subscribed products
        11 -> {
            // Steps 11 to 14 and the else branch only navigate and leave the screen options
            // untouched, so the bar keeps its current settings.
            appState.navController.navigate(route = UserComposer.SubscribedProducts)
        }

        // Subscriptions
        12 -> {
            appState.navController.navigate(route = UserComposer.SubscribedListings)
        }

        // Edit Profile
        13 -> {
            appState.navController.navigate(route = UserComposer.Edit)
        }

        // Addresses
        14 -> {
            appState.navController.navigate(route = AddressListComposer.Addresses)
        }

        // My addresses
        15 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "My addresses",
                        navIcon = addressListNavIcon,
                        actions = {
                            actions(appState = appState)
                        },
                    )
                )
            }
        }

        // Delete Profile
        16 -> {
            appState.viewModel._screenOptions.update {
                it.update(
                    topBarDisplay = TopAppBarDisplay(
                        title = "Delete account",
                        navIcon = editProfileNavIcon,
                        actions = {
                            actions(appState)
                        },
                    )
                )
            }
        }

        // Delete
        else -> {
            // Also reached for any step above 16 or below 0, so an out-of-range number opens the
            // Delete destination.
            appState.navController.navigate(route = UserComposer.Delete)
        }
    }
}
