/*
 * Pops the back stack down through the Auth route, removing Auth as well.
 */
package com.galraro.app.market.login

import com.galraro.app.market.navigation.SharedAppState

internal suspend fun popToAuth(appState: SharedAppState) {
    try {
        appState.navController.popBackStack<LoginComposer.Auth>(inclusive = true)
    } catch (e: Exception) {
        // If that typed pop throws, a single plain pop is done instead.
        appState.navController.popBackStack()
    }
}
