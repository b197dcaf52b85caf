/*
 * Saves each settings choice to the key-value persister and then mirrors it into a state flow, so
 * observers see the stored value. Logout is passed straight to the auth manager.
 */
package com.galraro.app.market.settings

import androidx.lifecycle.ViewModel
import android.app.Application
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.KeyValueManager
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel : ViewModel() {
    /**
     * Every lateinit field must be assigned before any setter or logout runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    lateinit var manager: KeyValueManager
    lateinit var analyticsManager: AnalyticsManager
    lateinit var authManager: AuthManager
    
    /**
     * Each flow holds the last value its setter wrote.
     */
    lateinit var theme: MutableStateFlow<String>
    lateinit var profile: MutableStateFlow<Boolean>
    lateinit var notifications: MutableStateFlow<Boolean>

    /** Stores the theme's key (it is applied by the caller). */
    fun setTheme(key: String) {
        // The theme key is stored under the "dark" entry.
        manager.persister.putString("dark", key)
        theme.value = key
    }

    fun setNotifications(on: Boolean) {
        manager.persister.putBoolean("notifications", on)
        notifications.value = on
    }

    /** Whether the app opens on the user's profile. */
    fun setProfileStart(on: Boolean) {
        manager.persister.putBoolean("startScreen", on)
        profile.value = on
    }

    /**
     * Suspends until AuthManager.logout returns.
     */
    suspend fun logout() {
        authManager.logout()
    }
}
