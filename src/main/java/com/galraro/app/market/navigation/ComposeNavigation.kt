package com.galraro.app.market.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@Composable
fun GalraroNavHost(
    appState: SharedAppState,
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: Any = Screen.Home.route
) {
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Every nav item adds its graph to this host, so the start destination must be among the
        // registered routes.
        navItems.forEach { it.navGraph(this, appState) }
    }
}

fun Screen.routePath(): String =
    route::class.routeName()

/**
 * Returns the serial name of the route class, which navigation uses as the route pattern; the
 * class must be serializable or serializer() throws.
 */
@OptIn(InternalSerializationApi::class)
fun <T : Any> KClass<T>.routeName(): String = serializer().descriptor.serialName

/**
 * Navigates between the top-level screens, with the same back-stack rules for every tab switch.
 */
class ComposeNavigation(val navController: NavHostController) {
    fun navigate(screen: Screen) {
        navController.navigate(screen.route) {
            // Pops back to the graph's start destination and keeps it, so switching tabs does not
            // pile up entries. findStartDestination follows nested start destinations down to a
            // leaf.
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = false
                // saveState with restoreState keeps each tab's own stack across switches.
                saveState = true
            }
            // launchSingleTop avoids a second copy when the current tab is chosen again.
            launchSingleTop = true
            restoreState = true
        }
    }
}
