/*
 * Each class is a small no-argument callback that captures a Context and performs one action when
 * invoked. The actions are opening the device-info settings screen, passing the context to a
 * navigation-controller factory and returning its result, starting the password-reset flow, or
 * opening a fixed help-article URL through IntentUtils.launchUrl.
 */
package com.galraro.app.market.esn

import android.content.Context
import android.content.Intent

import com.google.android.gms.internal.mlkit_vision_common.zzis
import com.galraro.app.market.login.LoginComposerKt
import com.galraro.app.market.util.IntentUtils

class EsnCheckActionLambda(
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        val intent = Intent("android.settings.DEVICE_INFO_SETTINGS")
        // The activity is started only when some app can handle this settings action. Without this
        // check, startActivity would throw ActivityNotFoundException on devices that lack that
        // screen.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

}

class EsnCheckActionLambda_2(
    private val context: Context,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return zzis.`createNavController$NavHostControllerKt__NavHostController_androidKt`(context)
    }

}

class EsnCheckActionLambda_3(
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        LoginComposerKt.resetPassword(context)
    }

}

class EsnCheckActionLambda_4(
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        LoginComposerKt.resetPassword(context)
    }

}

class EsnCheckActionLambda_5(
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        IntentUtils.launchUrl(
            context,
            "https://www.paypal.com/us/smarthelp/article/how-do-i-confirm-my-email-address-faq1485",
        )
    }

}
