/*
 * Keeps user values in one Settings store under the fixed keys of the companion object, and hands
 * that same store to the token manager, so both read and write one set of persisted entries.
 */
package com.galraro.sdk.network

import com.russhwolf.settings.Settings
import com.galraro.sdk.network.auth.MppContext
import io.ktor.client.HttpClient

class KeyValueManager(
    context: MppContext,
    val globalClient: HttpClient = com.galraro.sdk.network.globalClient
) {
    val persister: Settings = Settings()
    val tokenManager = OAuth2AuthenticationTokensManager(persister) { globalClient }

    /** Set once the push token was handed over after a first launch (the older shell). */
    var oneTime: Boolean
        get() = persister.getBoolean(ONE_TIME, false)
        set(value) = persister.putBoolean(ONE_TIME, value)

    fun setUserCode(code: String?) {
        // A null code removes the stored entry instead of writing a value, so later reads find no
        // user code at all.
        if (code == null) {
            persister.remove(USER_CODE)
        } else  {
            persister.putString(USER_CODE, code)
        }
    }

    companion object {
        const val USER_CODE = "com.galraro.sdk.user.code"
        const val ONE_TIME = "com.galraro.sdk.fcm.one_time"
    }
}
