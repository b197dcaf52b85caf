/*
 * Defines the serializable route types of the log-in flow and the top-bar pieces its screens
 * share. skipBack is the single way out of the flow, and it removes the whole auth graph from the
 * back stack. popSelf, carried in Auth and passed to skipBack, decides whether the entry below the
 * graph is removed as well.
 */
package com.galraro.app.market.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import kotlinx.serialization.Serializable

/**
 * Routes of the log-in flow. AuthGraph nests Auth (the landing with the sign-in choices), Login
 * (e-mail and password, then the two-factor code) and Register (the registration steps; its token
 * comes from the e-mailed activation link).
 */
class LoginComposer {
    /**
     * The nested graph's route. skipBack pops back to this type, so every auth screen above and
     * including it is removed in one call.
     */
    @Serializable
    data object AuthGraph

    /**
     * popSelf: leaving the landing without logging in pops only the landing; otherwise the screen
     * that sent the user here (which needs a log-in) is skipped too.
     */
    @Serializable
    data class Auth(val popSelf: Boolean = false)

    // Login and Register are also the landing's detail-pane keys, which the pane navigator saves
    // with the activity's state.
    @Serializable
    data object Login : java.io.Serializable

    /**
     * token is null when registration is opened from the landing screen. It is non-null when
     * registration is opened with an activation token.
     */
    @Serializable
    data class Register(val token: String? = null) : java.io.Serializable
}

/** Top-bar icon of the log-in screens. */
val authNavIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close")
}

/** Top-bar actions of the log-in screens: none. */
val authActions: @Composable RowScope.() -> Unit = {}

/**
 * Back out of the log-in flow: pops the auth graph, and unless [popSelf], also the screen under it
 * that asked for a log-in (it would only send the user back here).
 */
fun skipBack(navController: NavController, popSelf: Boolean) {
    // Inclusive, so the graph's own entry is removed along with every log-in screen above it.
    navController.popBackStack<LoginComposer.AuthGraph>(inclusive = true)
    if (!popSelf) {
        // Removes one more entry, the screen that led into the flow. For example, a back stack of
        // Home, Sell, Auth becomes Home.
        navController.popBackStack()
    }
}
