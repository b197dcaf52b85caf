/*
 * Signs in with a Google ID token through the Credential Manager in up to two passes. initLogin
 * first asks only among accounts already authorized for this app, with auto-select on, and retries
 * with all accounts only when that pass throws NoCredentialException. recursiveGoogleAuth builds
 * the request, shows the system UI and maps the returned credential to a token string or null.
 * Both options use the same server client ID, read from string resources.
 */
package com.galraro.app.market.sdk.data.network.login

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.galraro.app.market.R
import com.galraro.sdk.network.auth.MppContext

class GoogleManager(application: Application) {

    private val credentialManager = CredentialManager.create(application)

    /**
     * First pass: only authorized accounts, with auto-select, so a returning user may be signed in
     * without choosing an account.
     */
    private val firstAttempt  = GetGoogleIdOption.Builder()
        .setServerClientId(application.getString(R.string.galraro_google_client_id))
        .setFilterByAuthorizedAccounts(true)
        .setAutoSelectEnabled(true)
        .build()

    /**
     * Fallback pass: any account on the device, and the user must pick one.
     */
    private val secondAttempt = GetGoogleIdOption.Builder()
        .setServerClientId(application.getString(R.string.galraro_google_client_id))
        .setFilterByAuthorizedAccounts(false)
        .setAutoSelectEnabled(false)
        .build()

    /**
     * Returns the token or throws if both passes fail. A null result from the first pass does not
     * trigger the second pass, and exceptions other than NoCredentialException reach the caller.
     */
    suspend fun initLogin(context: MppContext): String {
        var token: String? = null
        try {
            token = recursiveGoogleAuth(firstAttempt, context.context)
        } catch (e: NoCredentialException) {
            Log.e("GoogleManager", "Authorized credential fetch failed", e)
            try {
                token = recursiveGoogleAuth(secondAttempt, context.context)
            } catch (e: NoCredentialException) {
                Log.e("GoogleManager", "Second credential fetch failed", e)
            }
        }

        if (token != null) {
            return token
        } else {
            throw Exception("No Google auth token retrieved")
        }
    }

    suspend fun recursiveGoogleAuth(
        googleIdOption: GetGoogleIdOption,
        context: Context,
    ): String? {
        // Use googleIdOption to create a GetCredentialRequest
        val request = GetCredentialRequest(listOf(googleIdOption))

        // Launch Credential Manager UI
        val result = credentialManager.getCredential(
            context = context,
            request = request
        )

        val credential = result.credential
        Log.d("GoogleManager", "Credential: " + credential.type)

        // Extract credential from the result returned by Credential Manager
        return when (credential) {

            // Passkey credential
            is PublicKeyCredential  -> {
                ""
            }




            // Password credential
            is PasswordCredential   -> {
                // Password credentials carry no ID token, so this case yields null.
                null
            }

            // Custom Google Id Token Credential
            is CustomCredential     -> {
                // Only this custom type holds an ID token; any other custom type yields null.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Parse the Google ID token credential
                        val credential = GoogleIdTokenCredential.createFrom(credential.data)

                        credential.idToken
                    } catch (e: GoogleIdTokenParsingException) {
                        // A malformed payload is logged and turned into null, so initLogin throws
                        // instead of trying the second pass.
                        Log.e("GoogleManager", "Received an invalid google id token response", e)
                        null
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    null.also {
                        Log.e("GoogleManager", "Unexpected type of credential")
                    }
                }
            }

            else                    -> {
                // Catch any unrecognized credential type here.
                null.also {
                    Log.e("GoogleManager", "Unexpected type of credential")
                }
            }


        }
    }
}
