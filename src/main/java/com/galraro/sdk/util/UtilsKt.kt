/*
 * Exposes the Utils error helpers as top-level functions under the JVM class name UtilsKt, using
 * the default Moshi instances of Utils. It also adds a Crashlytics reporting extension for
 * throwables.
 */
@file:JvmName("UtilsKt")

package com.galraro.sdk.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.request

suspend fun generateErrorString(
    context: Context,
    e: Throwable,
) = Utils.generateErrorString(context, e)

/**
 * For ktor client or server response exceptions, logs a breadcrumb with the status code, the
 * message and the encoded request path before recording the exception. Any other throwable is only
 * recorded.
 */
fun Throwable.reportErrorToFirebase() {
    if (this is ClientRequestException || this is ServerResponseException) {
        val message: String? =
            (this as? ClientRequestException)?.message ?: (this as? ServerResponseException)?.message
        val response = (this as? ClientRequestException)?.response ?: (this as? ServerResponseException)?.response
        FirebaseCrashlytics.getInstance().log(
            "${response?.status?.value}: $message -- URL = ${
                response?.request?.url?.encodedPath

            }"
        )
    }
    FirebaseCrashlytics.getInstance().recordException(this)
}

suspend fun showErrorDialog(context: Context, e: Throwable) = Utils.showErrorDialog(context, e)
