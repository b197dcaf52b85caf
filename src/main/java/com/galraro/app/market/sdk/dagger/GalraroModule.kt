/*
 * Supplies application-level services to the graph. The login chain builds up from these
 * providers: KeyValueManager wraps MppContext, and AppInstallManager combines it with the app-name
 * string and the FCM token retriever. AuthManager takes MppContext and AppInstallManager, and the
 * user repository is then read out of that AuthManager. Every provider is unscoped, so each
 * request rebuilds its whole chain.
 */
package com.galraro.app.market.sdk.dagger

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.galraro.app.market.notification.FcmRetriever
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.user.UserRepo

import dagger.Module
import dagger.Provides

@Module
class GalraroModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application {
        return application
    }

    @Provides
    fun provideServerAppName(): String {
        return "android-market"
    }

    @Provides
    fun provideMppContext(application: Application): MppContext {
        // Uses the application context, so the MppContext never holds an activity context.
        return MppContext(application.applicationContext)
    }

    @Provides
    fun provideAuthManager(mppContext: MppContext, installManager: AppInstallManager): AuthManager {
        return AuthManager(mppContext, installManager)
    }

    @Provides
    fun provideUserRepo(authManager: AuthManager): UserRepo {
        return authManager.userRepo
    }

    @Provides
    fun provideGoogleManager(application: Application): GoogleManager {
        return GoogleManager(application)
    }

    @Provides
    fun provideInstallManager(
        keyValueManager: KeyValueManager,
        appName: String,
        tokenRetriever: FcmTokenRetriever
    ): AppInstallManager {
        return AppInstallManager(keyValueManager, appName, tokenRetriever)
    }

    @Provides
    fun provideTokenRetriever(): FcmTokenRetriever = FcmRetriever()

    @Provides
    fun provideStartManager(): StartManager = StartManager()

    @Provides
    @JvmName("provideAnalytics\$app_prodRelease")
    internal fun provideAnalytics(): FirebaseAnalytics {
        val analytics = Firebase.analytics
        // Collection is switched on every time an instance is provided.
        analytics.setAnalyticsCollectionEnabled(true)
        return analytics
    }

    @Provides
    @JvmName("provideSharedPreferences\$app_prodRelease")
    internal fun provideSharedPreferences(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @JvmName("provideKeyValueManager\$app_prodRelease")
    internal fun provideKeyValueManager(context: MppContext) = KeyValueManager(context)
}
