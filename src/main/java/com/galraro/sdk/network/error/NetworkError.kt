/*
 * Turns a thrown exception into a NetworkError that carries a user-facing message, a map of fields
 * to error messages, and the original exception. generateNetworkError first unwraps form-error
 * wrappers to collect field errors. For HTTP status exceptions it then reads the response body and
 * status code; for any other exception it picks a fixed message. toLoadingState reuses
 * displayString when the exception is already a NetworkError.
 */
package com.galraro.sdk.network.error

import com.galraro.sdk.model.ApiError
import com.galraro.sdk.model.FormErrorException
import com.galraro.sdk.model.FormErrorsException
import com.galraro.sdk.model.UserError
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Returns null only when no message, no URL and no field errors were found, for example for a
 * plain cancellation.
 */
suspend fun Exception.generateNetworkError(logRawError: Boolean = false): NetworkError? {
    var errorsMap: Map<String, List<String>>? = null
    var urlString: String? = null
    var displayString: String? = null
    // cause follows the exception being examined as wrappers are peeled off, but the NetworkError
    // still keeps this as its cause.
    var cause: Throwable? = this
    if (this is FormErrorException) {
        this.errorBodyString
        // form.error takes precedence over form.errors?.map when both are set.
        errorsMap = form.error ?: form.errors?.map
        cause = this.cause
    }
    // This checks cause, so it matches a FormErrorsException thrown directly or wrapped in a
    // FormErrorException, and its map replaces any found above.
    if (cause is FormErrorsException) {
        errorsMap = cause.error
        cause = cause.cause
    }
    if (cause is ClientRequestException || cause is ServerResponseException) {
        val response: HttpResponse =
            if (cause is ClientRequestException) cause.response else (cause as ServerResponseException).response
        // A body that fails to decode gives null instead of propagating the decoding error.
        val apiError: ApiError? = try {
            response.body<ApiError?>()
        } catch (e: Throwable) {
            null
        }
        // Without an ApiError body, try reading the body as a plain field-to-messages map.
        if ((apiError == null || apiError.isEmpty) && errorsMap == null)
            try {
                errorsMap = response.body()
            } catch (e: Throwable) {
                println(e)
            }
        // Setting urlString means every HTTP failure produces a NetworkError, even one with no
        // message and no field errors.
        urlString = response.request.url.toString()
        displayString = when {
            // The server's message wins unless the status is 401. For example, a 422 with an
            // errorMessage shows that message, while a 401 always shows the credentials text.
            // Non-null apiError.errors replace errorsMap.
            apiError != null && !apiError.isEmpty && response.status.value != 401 -> {
                println("We will parse displayString: ${apiError.errorMessage}")
                apiError.errorMessage.also {
                    if (apiError.errors != null) errorsMap = apiError.errors
                }
            }

            else -> when (response.status.value) {
                // Statuses not listed, such as 400 or 502, get no message unless the body supplied
                // one.
                403, 404 -> "Server error."
                401 -> "Something went wrong reading your credentials. Please login again."
                500 -> "Server error."
                503 -> "The server is down for maintenance."
                else -> null
            }
        }
    } else {
        // Timeouts and I/O failures share the offline message, and cancellation gives null.
        displayString = when (cause) {
            is UserError -> cause.message
            is ConnectTimeoutException, is SocketTimeoutException, is HttpRequestTimeoutException, is IOException -> "No internet connection"
            is CancellationException -> null
            else -> "Something went wrong."
        }
    }
    return when {
        displayString == null && urlString == null && errorsMap == null -> null
        else -> NetworkError(
            displayString = displayString,
            cause = this,
            errorsMap = errorsMap
        )
    }
}

/**
 * Uses "Error" when the exception is not a NetworkError or its displayString is null; the
 * exception itself is kept in the state.
 */
fun Exception.toLoadingState() = LoadingState.Error(
    (this as? NetworkError)?.displayString ?: "Error", this
)

/**
 * An [Exception] for a failed network request.
 * It contains a display string and a mapping of error keys to error messages.
 */
class NetworkError(
    @JvmField val displayString: String?,
    cause: Throwable?,
    errorsMap: Map<String, List<String>>?
) : Exception(cause) {
    // Null when no form, body or ApiError field errors were found.
    @JvmField val errors: Map<String, List<String>>? = errorsMap
}
