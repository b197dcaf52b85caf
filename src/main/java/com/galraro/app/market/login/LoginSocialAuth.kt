package com.galraro.app.market.login

import android.content.Context
import android.util.Log

/**
 * Starts social login with the given provider.
 */
internal suspend fun startSocialAuth(viewModel: LoginViewModel, socialProvider: String, context: Context) {
    viewModel.startSocial(socialProvider, context)
}

/**
 * Starts social login with the given provider and logs any failure.
 */
internal suspend fun startSocialAuthLogged(viewModel: LoginViewModel, socialProvider: String, context: Context) {
    try {
        startSocialAuth(viewModel, socialProvider, context)
    } catch (e: Exception) {
        // The failure is logged and not rethrown, so callers continue as if the login start
        // returned normally.
        Log.e("Social auth", "Could not log into $socialProvider", e)
    }
}
