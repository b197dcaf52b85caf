/*
 * Wraps two form-encoded POST calls on the injected Ktor client. Each call decodes the response
 * body into the model type the function returns, and no state is kept between calls.
 */
package com.galraro.sdk.network.auth

import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.AuthToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

class AuthService(private val client: HttpClient) {

    /**
     * The form field name comes from codeKey, so the caller chooses it for each provider. For
     * example, provider "x" with codeKey "code" posts code=<code> to v1/auth/social/x.
     */
    suspend fun socialLogin(provider: String, code: String, codeKey: String): AuthToken {
        val params = Parameters.build {
            append(codeKey, code)
        }
        return client.post("v1/auth/social/$provider") {
            setBody(FormDataContent(params))
        }.body()
    }

    suspend fun verifyEmail(token: String?): ApiResult {
        val params = Parameters.build {
            // A null token is not an error here: the request is still sent, with an empty form
            // body.
            token?.let { append("token", it) }
        }
        return client.post("v1/register/activate") {
            setBody(FormDataContent(params))
        }.body()
    }
}
