/*
 * Turns a token callback into a coroutine launch: each invoke starts one job in the shared app
 * scope, running startSocialAuthLogged when classId is 0 and startSocialAuth for any other value,
 * always with the stored model and context.
 */
package com.galraro.app.market.login

import kotlinx.coroutines.launch

/**
 * Token callback that launches the social sign-in work in the shared app coroutine scope; the Int
 * field only picks which of two modes that work runs in.
 */
class SocialAuthAction(
    val appState: com.galraro.app.market.navigation.SharedAppState,
    val model: com.galraro.app.market.login.LoginViewModel,
    val context: android.content.Context,
    val classId: Int
) : Function1<String, Unit> {
    override fun invoke(token: String): Unit {
        when (classId) {
            0 -> {
                // Launch returns at once, so the token is processed after invoke has returned.
                appState.coroutineScope.launch { startSocialAuthLogged(model, token, context) }
            }
            else -> {
                appState.coroutineScope.launch { startSocialAuth(model, token, context) }
            }
        }
    }
}
