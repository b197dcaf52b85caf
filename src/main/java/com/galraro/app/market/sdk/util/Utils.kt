/*
 * Turns throwables into error text and dialogs, and reports them to Crashlytics. showErrorDialog
 * uses a NetworkError's own full display string directly. Any other throwable goes through
 * generateErrorString, and if that yields no text, no dialog is shown. The top-level functions and
 * Context extensions only forward to the Utils object.
 */
package com.galraro.app.market.sdk.util

import android.content.Context
import com.galraro.app.market.R
import com.galraro.app.market.sdk.view.ErrorDialog
import com.galraro.sdk.logic.extractFullDisplayString
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.error.generateNetworkError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.request

object Utils {

    /**
     * Returns null when no network error can be built from throwable. The flag is true unless
     * galraro_api_logging equals galraro_api_loggingNone.
     */
    suspend fun generateErrorString(context: Context, throwable: Throwable): String? {
        // A throwable that is not an Exception, such as an Error, is wrapped, so the receiver is
        // always an Exception.
        return (throwable as? Exception ?: Exception(throwable)).generateNetworkError(
            context.resources.getInteger(R.integer.galraro_api_logging) != context.resources.getInteger(R.integer.galraro_api_loggingNone)
        )?.displayString
    }

    suspend fun showErrorDialog(context: Context, throwable: Throwable) {
        if (throwable is NetworkError) {
            ErrorDialog.createAndShow(
                context,
                throwable.extractFullDisplayString()
            )
        } else {
            // When generateErrorString returns null, this branch shows nothing and returns
            // quietly.
            generateErrorString(context, throwable)?.let { errDisplayText ->
                ErrorDialog.createAndShow(
                    context,
                    errDisplayText
                )
            }
        }
    }

}

suspend fun generateErrorString(context: Context, throwable: Throwable): String? =
    Utils.generateErrorString(context, throwable)

/**
 * The extension and the plain function would both compile to a static generateErrorString(Context,
 * Throwable, Continuation) in the same class. The distinct JVM name avoids that clash.
 */
@JvmName("generateErrorStringFor")
suspend fun Context.generateErrorString(throwable: Throwable): String? =
    Utils.generateErrorString(this, throwable)

suspend fun showErrorDialog(context: Context, throwable: Throwable) =
    Utils.showErrorDialog(context, throwable)

@JvmName("showErrorDialogIn")
suspend fun Context.showErrorDialog(throwable: Throwable) =
    Utils.showErrorDialog(this, throwable)

/**
 * Records every exception; for Ktor HTTP errors it first logs status, message and request path as
 * context, e.g. "404: <message> -- URL = /items" (missing parts show as "null").
 */
fun reportErrorToFirebase(exec: Throwable) {
    if (exec is ClientRequestException || exec is ServerResponseException) {
        // Only one of the two safe casts can succeed, so message and response come from whichever
        // HTTP exception type exec is.
        val message = (exec as? ClientRequestException)?.message ?: (exec as? ServerResponseException)?.message
        val response = (exec as? ClientRequestException)?.response ?: (exec as? ServerResponseException)?.response
        FirebaseCrashlytics.getInstance().log("${response?.status?.value}: $message -- URL = ${response?.request?.url?.encodedPath}")
    }
    // This runs for every throwable, HTTP or not, after any context line has been logged.
    FirebaseCrashlytics.getInstance().recordException(exec)
}

/**
 * The JVM name differs from reportErrorToFirebase(Throwable), because both would otherwise have
 * the same static signature.
 */
@JvmName("reportToFirebase")
fun Throwable.reportErrorToFirebase() = reportErrorToFirebase(this)
