// Stand-in for androidx.credentials.CredentialManager (Credential Manager, Google sign-in): the
// library waits forever for the system's credential service under Robolectric. This one answers
// for the device: the Google account signed in on it is the ID token named by the system property
// "galraro.google.idToken" (none set: no account, NoCredentialException). Only the members the
// app calls (create, getCredential).
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            // Any request gets this Google ID token credential; the library returns only
            // credentials that match the request's options.
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                val idToken = System.getProperty("galraro.google.idToken") ?: throw NoCredentialException()
                return GetCredentialResponse(
                    GoogleIdTokenCredential.Builder().setId("device-account").setIdToken(idToken).build()
                )
            }
        }
    }
}
