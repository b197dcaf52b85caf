/*
 * Sends the log-in and registration forms and decodes the JSON replies. Log-in takes two calls:
 * login, then completeLogin with the token the user was mailed. loginBypass returns a token in a
 * single call. The client must already carry the base URL and JSON setup from defaultHttpClient.
 */
package com.galraro.sdk.network.auth

import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.model.AuthToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

/**
 * Log-in, two-factor completion, bypass and registration, on the client without the user's token.
 * Forms go form-urlencoded; paths are relative to the Ktor base URL.
 */
class TokenService(private val client: HttpClient) {

    /** Starts a log-in; the server mails the code that completeLogin takes. */
    suspend fun login(email: String, password: String): AuthDevice =
        client.post("v1/auth/login") {
            // FormDataContent sends the pairs URL-encoded, so passwords containing & or = arrive
            // intact.
            setBody(FormDataContent(Parameters.build {
                append("email", email)
                append("password", password)
            }))
        }.body()

    suspend fun completeLogin(token: String): AuthToken =
        client.post("v1/auth/login/complete") {
            setBody(FormDataContent(Parameters.build { append("token", token) }))
        }.body()

    suspend fun loginBypass(email: String, password: String): AuthToken? =
        client.post("v1/auth/login/bypass") {
            setBody(FormDataContent(Parameters.build {
                append("email", email)
                append("password", password)
            }))
        }.body()

    /** A rejected form comes back as a 4xx reply (ClientRequestException) carrying the field errors. */
    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password1: String,
        password2: String,
        subscribe: Boolean
    ) {
        // The reply body is not read, and a 2xx reply is taken as success. This relies on the
        // client throwing for other codes, as defaultHttpClient sets up.
        client.post("v1/auth/register") {
            setBody(FormDataContent(Parameters.build {
                append("first_name", firstName)
                append("last_name", lastName)
                append("email", email)
                append("password1", password1)
                append("password2", password2)
                // The flag goes as the text true or false.
                append("subscribe", subscribe.toString())
            }))
        }
    }
}
