/*
 * Provides app-level services: analytics, default shared preferences, the MppContext wrapper and
 * the managers built on it. Several methods take the Application as a parameter instead of using
 * the stored field, so they use whatever instance the caller passes.
 */
package com.galraro.sdk.dagger

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.app.market.notification.FcmRetriever
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext

class GalraroModule(private val application: Application) {
    fun provideApplication() = application

    @JvmName("provideAnalytics\$sdk_prodRelease")
    internal fun provideAnalytics(): FirebaseAnalytics {
        // Collection is switched on each time this is called, whatever was set before.
        return Firebase.analytics.also { it.setAnalyticsCollectionEnabled(true) }
    }

    fun provideAuthManager(mppContext: MppContext): AuthManager {
        // Builds its own KeyValueManager from the given MppContext instead of calling
        // provideKeyValueManager, so the AuthManager holds a separate instance from the one
        // provided there.
        return AuthManager(mppContext, AppInstallManager(KeyValueManager(mppContext), "android-market", FcmRetriever()))
    }

    fun provideGoogleManager(application: Application): GoogleManager {
        return GoogleManager(application)
    }

    @JvmName("provideKeyValueManager\$sdk_prodRelease")
    internal fun provideKeyValueManager(context: MppContext): KeyValueManager {
        return KeyValueManager(context)
    }

    fun provideMppContext(application: Application): MppContext {
        return MppContext(application.applicationContext)
    }

    @JvmName("provideSharedPreferences\$sdk_prodRelease")
    internal fun provideSharedPreferences(application: Application): SharedPreferences {
        // Returns the package's default preferences store, the same one any other
        // getDefaultSharedPreferences call on this application sees.
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    fun provideStartManager(): StartManager {
        return StartManager()
    }
}
