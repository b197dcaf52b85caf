/*
 * A named social sign-in service whose suspending initLogin returns a string or null.
 */
package com.galraro.sdk.logic.login

import com.galraro.sdk.network.auth.MppContext

interface SocialLogin {
    val serviceName: String

    /**
     * @throws kotlinx.coroutines.CancellationException
     */
    suspend fun initLogin(context: MppContext): String?
}
