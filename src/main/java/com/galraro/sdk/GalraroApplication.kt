/*
 * Builds the app-wide dependency graph at startup: onCreate makes both modules from this
 * Application and passes them to the generated component builder. It stores the result, and only
 * then calls the abstract hook, so a subclass can rely on the finished component.
 */
package com.galraro.sdk

import android.app.Application
import com.galraro.sdk.dagger.ApiModule
import com.galraro.sdk.dagger.ApplicationComponent
import com.galraro.sdk.dagger.DaggerApplicationComponent
import com.galraro.sdk.dagger.GalraroModule

abstract class GalraroApplication: Application() {
    /**
     * This is lateinit, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent
        private set
    protected lateinit var galraroModule: GalraroModule
        private set
    protected lateinit var apiModule: ApiModule
        private set

    override fun onCreate() {
        super.onCreate()

        galraroModule = GalraroModule(this)
        apiModule = ApiModule(this)

        applicationComponent = DaggerApplicationComponent.builder()
            .galraroModule(galraroModule)
            .apiModule(apiModule)
            .build()

        //hands the built component to the subclass
        onApplicationComponentCompleted(applicationComponent)
    }

    protected abstract fun onApplicationComponentCompleted(applicationComponent: ApplicationComponent)
}
