/*
 * Android-side social login that must also receive activity results.
 */
package com.galraro.app.market.sdk.data.network.login

import android.content.Intent
import com.galraro.sdk.logic.login.SocialLogin

interface AndroidSocialLogin : SocialLogin {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}
