/*
 * Builds the app's two dependency graphs and applies the saved light or dark theme.
 * attachBaseContext runs first, reading the theme preference and passing it to setDarkMode, which
 * maps it to an AppCompat night mode. onCreate then creates one GalraroModule and one ApiModule,
 * builds both components from them and injects this instance. The lateinit fields stay unset until
 * onCreate runs, so reading them earlier throws.
 */
package com.galraro.app.market

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import com.galraro.app.market.dagger.DaggerMarketComponent
import com.galraro.app.market.sdk.dagger.ApiModule
import com.galraro.app.market.sdk.dagger.ApplicationComponent
import com.galraro.app.market.sdk.dagger.DaggerApplicationComponent
import com.galraro.app.market.sdk.dagger.GalraroModule
import com.squareup.moshi.Moshi

class MarketApplication : Application() {

    lateinit var marketComponent: DaggerMarketComponent.MarketComponentImpl
    lateinit var applicationComponent: ApplicationComponent
    lateinit var galraroModule: GalraroModule
    lateinit var apiModule: ApiModule

    /** Set through MarketApplication_MembersInjector.injectMoshi. */
    lateinit var moshi: Moshi

    /**
     * JvmName is needed because the marketComponent property already generates a
     * getMarketComponent getter, and the two would clash on the JVM.
     */
    @JvmName("requireMarketComponent")
    fun getMarketComponent(): DaggerMarketComponent.MarketComponentImpl = marketComponent

    companion object {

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

            // The mode is set for the whole process, not just this context.
            AppCompatDelegate.setDefaultNightMode(newMode)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so the theme is in place before any activity is created.
        setDarkMode(base,PreferenceManager.getDefaultSharedPreferences(base).getString(base.getString(R.string.pref_key_dark), null))
    }

    /**
     * Both components are built from the same two modules, so the SDK graph and the app graph
     * share their configuration.
     */
    override fun onCreate() {
        super.onCreate()
        // Nearly every provider takes one of these two modules, so they are created first.
        galraroModule = GalraroModule(this)
        apiModule = ApiModule(this)
        applicationComponent = DaggerApplicationComponent.builder().galraroModule(galraroModule).apiModule(apiModule).build()
        // The cast ties the field to the generated implementation type and throws if build returns
        // anything else.
        marketComponent = DaggerMarketComponent.builder().galraroModule(galraroModule).apiModule(apiModule).build()
            as DaggerMarketComponent.MarketComponentImpl
        marketComponent.inject(this)
    }
}
