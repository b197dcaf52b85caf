package com.galraro.app.market.login

import kotlinx.coroutines.launch

/**
 * Token callback that launches the social sign-in work in the shared app coroutine scope; the Int
 * field only picks which of two modes that work runs in.
 */
class LoginComposerLambda9(
    val classIdNewAction: com.galraro.app.market.navigation.SharedAppState,
    val bannerDismissed: com.galraro.app.market.login.LoginViewModel,
    val fcmToken: android.content.Context,
    val context: Int
) : Function1<String, Unit> {
    override fun invoke(token: String): Unit {
        when (context) {
            0 -> {
                // Launch returns at once, so the token is processed after invoke has returned.
                classIdNewAction.coroutineScope.launch { startSocialAuthLogged(bannerDismissed, token, fcmToken) }
            }
            else -> {
                classIdNewAction.coroutineScope.launch { startSocialAuth(bannerDismissed, token, fcmToken) }
            }
        }
    }
}
