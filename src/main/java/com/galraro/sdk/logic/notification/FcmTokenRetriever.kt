package com.galraro.sdk.logic.notification

/**
 * Interface to get a firebase cloud messaging token.
 */
interface FcmTokenRetriever {
    /**
     * @return **null** if no token could be retrieved,
     * a token, when the token was fetched successfully
     *
     * @throws kotlinx.coroutines.CancellationException when the running task was canceled
     */
    suspend fun retrieveToken(): String?
}
