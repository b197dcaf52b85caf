/*
 * Turns a decoded response map into a UserWrapper for an RxJava chain: the "profile" entry is
 * parsed with Moshi and marked as the current user; otherwise it throws a UserError carrying the
 * response's "message", or, when there is none, logs the whole map to Crashlytics and records the
 * error before throwing.
 */
package com.galraro.sdk.data.rx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserError
import com.galraro.sdk.model.UserWrapper

import io.reactivex.functions.Function

/**
 * This class handles the extraction of the user.
 */
internal class ExtractUserFunc(private val moshi: Moshi) : Function<Map<String, Any?>, UserWrapper> {

    override fun apply(map: Map<String, Any?>): UserWrapper {

        val user = moshi.adapter(User::class.java).fromJsonValue(map["profile"])

        if (null != user) {
            user.isCurrentUser = true
            return UserWrapper("bull", user)
        }

        val msg: String? = map["message"] as String?

        if (null != msg) {
            throw UserError(msg, success = false)
        } else {
            FirebaseCrashlytics.getInstance().log(map.toString())
            val exception = UserError(null, success = false)
            FirebaseCrashlytics.getInstance().recordException(exception)
            throw exception
        }
    }
}
