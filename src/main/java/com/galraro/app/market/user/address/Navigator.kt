/*
 * Connects an address screen's view-model flows to navigation. Loading and up go through
 * NavigationController.start, and navigateTo is collected in scope while the lifecycle is at least
 * STARTED, so each emission becomes either a back step or the opening of the address form.
 */
package com.galraro.app.market.user.address

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.galraro.app.market.util.NavigationController
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The address list's navigator (AddressFragment); the form screen has its own. */
class Navigator(navController: NavController) : NavigationController(navController)

/**
 * The start the older address screens call, by their parameter names: loading and navigateUp go
 * to NavigationController.start; a value of navigateTo is an address, whose form opens, or true,
 * which leaves the screen.
 */
fun NavigationController.start(
    lifeCycle: Lifecycle,
    scope: CoroutineScope,
    loading: StateFlow<LoadingState>,
    navigateUp: StateFlow<Boolean> = MutableStateFlow(false),
    navigateTo: Flow<Any?> = emptyFlow(),
) {
    start(lifeCycle, scope, loading, navigateUp)
    navigateTo.flowWithLifecycle(lifeCycle)
        .onEach {
            // Only true and Address values act; false, null and any other value are ignored. An
            // address with a null id opens the form with id 0.
            when (it) {
                true -> onUpPressed()
                is Address -> navController.navigate(
                    AddressFragmentDirections.actionAddressFragmentToEditAddressFragment(it.id ?: 0)
                )
            }
        }
        .launchIn(scope)
}
