/*
 * Three suspend actions on the shared app state: two identical ones ask the view model to fetch
 * the profile, and one logs out through its auth manager.
 */
package com.galraro.app.market.user

import com.galraro.app.market.navigation.SharedAppState

@Suppress("SpellCheckingInspection")
private val refreshProfileAction: suspend (SharedAppState) -> Unit = lambda@{ appState ->
    appState.viewModel.getProfile()
}

@Suppress("SpellCheckingInspection")
private val reloadProfileAction: suspend (SharedAppState) -> Unit = lambda@{ appState ->
    appState.viewModel.getProfile()
}

@Suppress("SpellCheckingInspection")
private val logoutAction: suspend (SharedAppState) -> Unit = lambda@{ appState -> appState.viewModel.authManager.logout() }
