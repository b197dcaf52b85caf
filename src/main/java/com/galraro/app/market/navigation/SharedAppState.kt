/*
 * Holds the navigation controller, coroutine scope, window size class, component and shared view
 * model for the app's UI. It also works out which top-level screen the current destination belongs
 * to. isTopLevelDestination matches a destination whose route string equals the serial name of a
 * navItems screen's route class. getCurrentTopLevelDestination reads the back stack as Compose
 * state and climbs parent graphs until it finds such a match.
 */
package com.galraro.app.market.navigation

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.window.core.layout.WindowSizeClass
import com.galraro.app.market.dagger.DaggerMarketComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class SharedAppState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSizeClass: WindowSizeClass,
    val marketComponent: DaggerMarketComponent.MarketComponentImpl,
    val viewModel: SharedViewModel
) {

    val navItems: List<Screen> = com.galraro.app.market.navigation.navItems

    @OptIn(InternalSerializationApi::class)
    fun isTopLevelDestination(destination: NavDestination): Boolean {
        val topLevelScreenData = navItems.find { screen ->
            Log.d("Navigation dest", "Nav item: ${screen.route::class.serializer().descriptor.serialName}")
            Log.d("Navigation dest", "Destination: ${destination.route}")
            // This is exact string equality, so a destination with a null route never matches.
            screen.route::class.serializer().descriptor.serialName == destination.route
        }
        Log.d("Navigation dest", "Top level screen: $topLevelScreenData")
        return topLevelScreenData != null
    }

    @Composable
    fun getCurrentTopLevelDestination(): NavDestination? {
        // Collecting as state recomposes the caller on each back stack change. Before the first
        // entry arrives the value is null, so the method returns null.
        val currentDestination = navController.currentBackStackEntryFlow.collectAsState(initial = null).value?.destination
        var topLevelDestination: NavDestination = currentDestination ?: return null

        while (!isTopLevelDestination(topLevelDestination)) {
            // The climb stops at the root graph, which has no parent.
            val parent = topLevelDestination.parent ?: break
            Log.d("Navigation dest", "Find top level destination: $parent")
            topLevelDestination = parent
        }
        // This is checked again because the loop also ends at the root without having found a
        // match.
        return if (isTopLevelDestination(topLevelDestination)) {
            topLevelDestination
        } else {
            null
        }

    }


}
