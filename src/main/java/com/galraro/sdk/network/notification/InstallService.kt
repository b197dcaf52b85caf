/*
 * Registers and removes this install's push data on the server, both through the injected
 * HttpClient at the relative path v1/auth/token: fcmUpdate PATCHes a ServerInstall wrapping the
 * data as JSON and decodes the reply, while logout sends a DELETE.
 */
package com.galraro.sdk.network.notification

import com.galraro.sdk.model.notification.FcmData
import com.galraro.sdk.model.notification.ServerInstall

import io.ktor.http.encodedPath
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class InstallService(private val client: HttpClient) {
    suspend fun fcmUpdate(
        fcmData: FcmData
    ): ServerInstall {
        return client.patch {
            contentType(ContentType.Application.Json)
            setBody(ServerInstall(metaData = fcmData))
            url.encodedPath = "v1/auth/token"
        }.body()
    }

    /**
     * Asking body() for an HttpResponse returns the response itself, so callers read its status
     * directly.
     */
    suspend fun logout(): HttpResponse {
        return client.delete {
            url.encodedPath = "v1/auth/token"
        }.body()
    }
}
