/*
 * Contract for storing a token, with overwrite defaulting to true.
 */
package com.galraro.sdk.network.auth

interface TokenProvider {
    suspend fun saveToken(
        token: String,
        overwrite: Boolean = true
    ): String?
}
