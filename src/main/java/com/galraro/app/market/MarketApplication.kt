package com.galraro.app.market

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import com.google.android.gms.internal.mlkit_vision_common.zzky
import com.google.android.gms.tasks.zzs
import com.google.mlkit.vision.text.zzc
import com.galraro.app.market.analytics.AnalyticsManager_Factory
import com.galraro.app.market.dagger.DaggerMarketComponent
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideCatalogRepoFactory
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideEsnRepoFactory
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideAuthManagerFactory

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import io.ktor.events.EventDefinition
import io.ktor.events.Events
import io.sentry.DiagnosticLogger
import io.sentry.RequestDetails
import io.sentry.SentryExecutorService
import io.sentry.hints.SessionEndHint

import org.slf4j.helpers.NOPMDCAdapter

class MarketApplication : Application() {

    lateinit var marketComponent: DaggerMarketComponent.MarketComponentImpl
    lateinit var applicationComponent: zzky
    lateinit var galraroModule: zzs
    lateinit var apiModule: SessionEndHint

    companion object {

        /**
         * Maps a stored preference value to an AppCompat night mode and applies it to the whole
         * process.
         */
        fun setDarkMode(context: Context?, mode: String?) {
            // unknown or missing preference values fall back to the system default
            val newMode: Int
            when (mode) {
                context?.resources?.getString(R.string.pref_key_dark) -> newMode = AppCompatDelegate.MODE_NIGHT_YES
                context?.resources?.getString(R.string.pref_key_light) -> newMode = AppCompatDelegate.MODE_NIGHT_NO
                else -> newMode = if (Build.VERSION.SDK_INT < 28) {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                } else {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            }

            AppCompatDelegate.setDefaultNightMode(newMode)
        }
    }

    /**
     * Setting the night mode here, before onCreate, means it is already in place when the first
     * activity is created.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The value is read under pref_key_dark. When nothing is stored it is null, which takes
        // the default branch.
        setDarkMode(base,PreferenceManager.getDefaultSharedPreferences(base).getString(base.getString(R.string.pref_key_dark), null))
    }

    /**
     * The provider graph is wired by hand in order. Each provider reads fields assigned earlier,
     * so moving a line above its inputs leaves them unset.
     */
    override fun onCreate() {
        super.onCreate()
        // Nearly every provider below takes one of these two modules, so they are created first.
        galraroModule = zzs(11, this)
        apiModule = SessionEndHint(6)
        applicationComponent = zzky(0)
        applicationComponent.zza = Events(galraroModule)
        // DoubleCheck.provider creates the value once, on the first get(), and returns that
        // instance afterwards.
        applicationComponent.zzb = DoubleCheck.provider(zzs(galraroModule, applicationComponent.zza as  Events))
        val analyticsProvider = DoubleCheck.provider(AnalyticsManager_Factory(apiModule, applicationComponent.zzb as Provider<*>, 1))
        applicationComponent.zzc = DoubleCheck.provider(
            ApiModule_ProvideCatalogRepoFactory(
                apiModule,
                analyticsProvider, 1
            )
        )
        applicationComponent.zzd = DoubleCheck.provider(
            DiagnosticLogger(
                galraroModule,
                applicationComponent.zzb as Provider<*>,
                applicationComponent.zzc  as Provider<*>
            )
        )
        applicationComponent.zzf = EventDefinition(galraroModule)
        val mdcProvider = DoubleCheck.provider(NOPMDCAdapter(galraroModule))
        // Needs zzd, zzf, mdcProvider and zzb, so all four must already be assigned.
        val executorProvider = DoubleCheck.provider(SentryExecutorService(
            galraroModule,
            applicationComponent.zzd  as Provider<*>,
            applicationComponent.zzf  as EventDefinition,
            mdcProvider,
            applicationComponent.zzb  as Provider<*>
        ))
        // Takes executorProvider, and zzk further down reads zze.
        applicationComponent.zze = DoubleCheck.provider(GalraroModule_ProvideAuthManagerFactory(
            galraroModule,
            applicationComponent.zzb as Provider<*>,
            executorProvider,
            0
        ))
        val esnRepoProvider = DoubleCheck.provider(ApiModule_ProvideEsnRepoFactory(
            galraroModule,
            applicationComponent.zza  as Events,
            3
        ))
        applicationComponent.zzg = DoubleCheck.provider(RequestDetails(
            7,
            esnRepoProvider,
            applicationComponent.zza  as Events
        ))
        applicationComponent.zzh = DoubleCheck.provider(zzc(galraroModule))
        applicationComponent.zzi = DoubleCheck.provider(AnalyticsManager_Factory(
            apiModule,
            applicationComponent.zzc  as Provider<*>,
            2
        ))
        applicationComponent.zzj = DoubleCheck.provider(AnalyticsManager_Factory(
            apiModule,
            applicationComponent.zzc  as Provider<*>,
            3
        ))
        applicationComponent.zzk = DoubleCheck.provider(ApiModule_ProvideCatalogRepoFactory(
            galraroModule,
            (applicationComponent.zze as Provider<*>),
            4
        ))
        marketComponent = DaggerMarketComponent.MarketComponentImpl(galraroModule, apiModule)
        marketComponent
    }
}
