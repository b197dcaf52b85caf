package com.galraro.app.market.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
