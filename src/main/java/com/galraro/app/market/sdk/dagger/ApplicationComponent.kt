/*
 * Declares the graph built from ApiModule and GalraroModule and the three types it can fill with
 * @Inject fields. Each inject overload populates the fields of the instance passed in, so callers
 * must invoke it before reading those fields.
 */
package com.galraro.app.market.sdk.dagger

import com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity
import com.galraro.app.market.sdk.util.ImageChoosingManager

import dagger.Component

@Component(modules = [ApiModule::class, GalraroModule::class])
interface ApplicationComponent {
    fun inject(socialLoginActivity: WebSocialLoginActivity)
    fun inject(worker: ImageChoosingManager.ImageUploadWorker)
    fun inject(model: ImageChoosingManager.ImageUploadViewModel)
}
