/*
 * Maps an error from the network layer or the app to a user-facing message and can show that
 * message in a dialog. generateErrorString first unwraps a FormErrorException, keeping its raw
 * body. It then picks the last HTTP exception out of an RxJava CompositeException. It chooses the
 * message from the API error body, the HTTP status, the exception type or a generic fallback. A
 * null result means no message, and showErrorDialog then shows nothing. Unrecognised errors and
 * some server statuses are also sent to Crashlytics.
 */
package com.galraro.sdk.util

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.galraro.app.market.R
import com.galraro.sdk.model.ApiError
import com.galraro.sdk.model.FormErrorException
import com.galraro.sdk.model.UserError
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.view.ErrorDialog
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object Utils {
    suspend fun generateErrorString(
        context: Context,
        e: Throwable,
        moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    ): String? {
        var errorMessage: String? = null
        var error: Throwable? = e
        var errorBodyString: String? = null
        // The raw body saved by FormErrorException is kept for parsing below, and its cause is
        // what gets classified.
        if (error is FormErrorException) {
            errorBodyString = error.errorBodyString
            error = error.cause
        }
        if (error is CompositeException) {
            // If no combined exception is an HTTP one, the composite itself is classified and
            // falls through to the else branch.
            val clientException = error.exceptions.lastOrNull { it is ClientRequestException || it is ServerResponseException }
            if (clientException != null) {
                error = clientException
            }
        }
        // Logging is on whenever the configured logging level differs from the none level.
        val isLoggingEnabled = context.resources.getInteger(R.integer.galraro_api_logging) !=
                context.resources.getInteger(R.integer.galraro_api_loggingNone)
        if (isLoggingEnabled) Log.e("Utils.showErrorDialog", "RxErrorReport", error)
        when (error) {
            is ClientRequestException, is ServerResponseException -> {
                val apiErrorFromBody = try {
                    val apiError = when (error) {
                        is ClientRequestException -> error.response.body<ApiError?>()
                        else -> (error as ServerResponseException).response.body<ApiError?>()
                    }
                    // This return ends the whole function with null, so an HTTP error with neither
                    // a saved body nor a parsable response body yields no message.
                    if (errorBodyString == null && apiError == null) return null
                    // The message comes from the saved raw body when there is one, else from the
                    // parsed body; an unparsable raw body ends in the catch and falls back to the
                    // status code.
                    if (errorBodyString == null) apiError
                    else moshi.adapter(ApiError::class.java).fromJson(errorBodyString)
                } catch (ignored: Exception) {
                    // Any failure to read or parse the body leaves null, which sends control to
                    // the status code fallback.
                    null
                }

                if (apiErrorFromBody != null) {
                    errorMessage = apiErrorFromBody.message
                } else {
                    // Example: a ServerResponseException with status 503 and no usable body gives
                    // the maintenance message. Any status other than 403, 404, 500 or 503 leaves
                    // errorMessage null.
                    when (error.response.status.value) {
                        403, 404, 500 -> {
                            error.reportErrorToFirebase()
                            errorMessage = context.getString(R.string.error_message_server)
                        }
                        503 -> {
                            errorMessage = context.getString(R.string.error_message_server_maintenance)
                        }
                    }
                }
            }
            is UserError -> {
                errorMessage = error.message
            }
            is UnknownHostException,
            is ConnectException,
            is SocketException,
            is SocketTimeoutException -> {
                errorMessage = context.getString(R.string.error_no_connection)
            }
            else -> {
                // An UnknownHostException wrapped one level deep is still treated as no
                // connection.
                if (error?.cause is UnknownHostException) {
                    errorMessage = context.getString(R.string.error_no_connection)
                } else if (error is CancellationException) {
                    // Cancellation is only logged and leaves the message null, so no dialog
                    // follows.
                    if (isLoggingEnabled) Log.e("Utils.showErrorDialog", "CancellationException", error)
                } else {
                    // Probably an error unknown by the app and the API,
                    // report it to Firebase for further analysis
                    errorMessage = context.getString(R.string.error_unidentified)
                    FirebaseCrashlytics.getInstance().log("Unidentified and unhandled error")
                    // The original e is recorded, not the unwrapped error that was classified.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        return errorMessage
    }

    /**
     * Shows an [ErrorDialog] for [e] when a message can be derived from it.
     *
     * @param context The [Context]
     */
    suspend fun showErrorDialog(
        context: Context, e: Throwable,
        moshi: Moshi = Moshi.Builder().build()
    ) {
        // A NetworkError skips generateErrorString. Its displayString, then its message, then a
        // fixed text is shown, so it always produces a dialog.
        if (e is NetworkError) {
            ErrorDialog.createAndShow(context, e.displayString ?: e.message ?: "Unidentified error")
            return
        }
        // The Moshi passed on here defaults to a builder without KotlinJsonAdapterFactory, unlike
        // the default generateErrorString builds for itself.
        val errorMessage = generateErrorString(context, e, moshi)
        if (errorMessage != null) {
            ErrorDialog.createAndShow(context, errorMessage)
        }
    }

}
