/*
 * Builds the dependency graph when the process starts. onCreate creates both modules from this
 * application and hands them to the generated component builder. It then passes the finished
 * component to the subclass hook.
 */
package com.galraro.app.market.sdk

import android.app.Application

import com.galraro.app.market.sdk.dagger.ApiModule
import com.galraro.app.market.sdk.dagger.ApplicationComponent
import com.galraro.app.market.sdk.dagger.DaggerApplicationComponent
import com.galraro.app.market.sdk.dagger.GalraroModule

abstract class GalraroApplication : Application() {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var galraroModule: GalraroModule
        private set
    protected lateinit var apiModule: ApiModule
        private set

    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()

        galraroModule = GalraroModule(this)
        apiModule = ApiModule(this)

        applicationComponent = DaggerApplicationComponent.builder()
            .galraroModule(galraroModule)
            .apiModule(apiModule)
            .build()

        // Called last, so subclasses can rely on applicationComponent and both modules being
        // initialized here.
        onApplicationComponentCompleted(applicationComponent)
    }

    protected abstract fun onApplicationComponentCompleted(component: ApplicationComponent)
}
