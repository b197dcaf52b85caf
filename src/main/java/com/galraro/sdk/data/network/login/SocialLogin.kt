/*
 * Declares what a social sign-in provider implements: a flow started from an activity that emits
 * the user, plus a hook for the activity result that flow waits on.
 */
package com.galraro.sdk.data.network.login

import android.content.Intent
import androidx.annotation.StringDef
import androidx.appcompat.app.AppCompatActivity
import com.galraro.sdk.model.UserWrapper
import io.reactivex.Observable

interface SocialLogin {

    fun initLogin(activity: AppCompatActivity): Observable<UserWrapper>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Source-only retention means lint checks these string values at call sites and nothing is
     * kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(Service.GALRARO, Service.GOOGLE, Service.XDA, Service.YAHOO)
    annotation class Service {
        companion object {
            const val GALRARO = "galraro"
            const val GOOGLE = "google-oauth2"
            const val XDA = "xda"
            const val YAHOO = "yahoo"
        }
    }

}
