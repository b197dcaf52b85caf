/*
 * Wraps the token service's login, registration and bypass calls, each run through
 * networkFunction. Login and register keep the email and password in loginInfo, and completeLogin
 * and loginBypass clear it after they return. So loginBypass needs a login or register call on the
 * same instance first.
 */
package com.galraro.sdk.network.auth

import com.russhwolf.settings.Settings
import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.model.AuthToken
import com.galraro.sdk.model.FormErrorMessage
import com.galraro.sdk.network.OAuth2AuthenticationTokensManager
import com.galraro.sdk.network.networkFunction
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException

class TokenRepo(private val authService: TokenService, client: HttpClient) {

    val tokenManager = OAuth2AuthenticationTokensManager(Settings()) { client }

    // Credentials kept from login or registration for the no-arg bypass login.
    private var loginInfo: Triple<String, String, String>? = null

    suspend fun login(email: String, password: String): AuthDevice {
        return networkFunction {
            authService.login(email, password)
        }.also {
            // it.id is the device id the service returns; register stores an empty string in its
            // place.
            loginInfo = Triple(email, password, it.id)
        }
    }

    suspend fun completeLogin(token: String): AuthToken {
        return networkFunction {
            authService.completeLogin(token)
        }.also {
            loginInfo = null
        }
    }

    suspend fun loginBypass(): AuthToken {
        return networkFunction {
            print("LoginInfo: ${if (loginInfo == null) "none" else "present"}")
            // Throws IllegalStateException when no credentials were stored or the service returns
            // null.
            val info = loginInfo ?: error("No-arg bypass is only for after registration.")
            authService.loginBypass(info.first, info.second)
                ?: error("No-arg bypass is only for after registration.")
        }.also {
            loginInfo = null
        }
    }

    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        subscribe: Boolean
    ): Map<String, List<String>>? {
        return networkFunction {
            try {
                // The password is sent twice, as password and confirmation.
                authService.register(firstName, lastName, email, password, password, subscribe)
                null
            }catch (ex: ClientRequestException){
                // A 4xx response maps each field to error objects; only their message strings are
                // kept, still keyed by field.
                ex.response.body<Map<String, List<FormErrorMessage>>>().mapValues { it.value.map { it.message } }
            }
        }.also {
            // This runs for both outcomes, so credentials are kept even when field errors come
            // back.
            loginInfo = Triple(email, password, "")
        }
    }
}
