/*
 * Signs in with Google through a GoogleApiClient and yields the account's server auth code. The
 * suspend initLogin connects on the IO dispatcher, launches the sign-in intent and parks its
 * continuation in suspended. onActivityResult later resumes that continuation with the code or a
 * UserError, so the host activity must forward its results there. One field holds the
 * continuation, so only one sign-in can wait at a time. The Rx initLogin wraps this and passes the
 * code to DataRepository.socialLogin under serviceName.
 */
package com.galraro.sdk.data.network.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.app.market.R
import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.model.UserError
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.util.DeviceUtils
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxObservable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The manager which handles the social login process through Google.
 */
internal class GoogleManager(application: Application) : AndroidSocialLogin, SocialLogin {

    companion object {
        /**
         * Starts the sign-in intent, and onActivityResult ignores results carrying any other code.
         */
        private const val REQUEST_CODE = 390
    }

    @Inject lateinit var dataHelper: DataRepository
    @Inject lateinit var analytics: FirebaseAnalytics

    private val googleApiClient: GoogleApiClient
    /**
     * Set by initLogin before launching sign-in, then cleared by onActivityResult after it
     * resumes.
     */
    private var suspended: CancellableContinuation<String>? = null

    init {
        // Asks for email, profile and a server auth code for the client id from the app's
        // resources.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestServerAuthCode(application.getString(R.string.galraro_google_client_id), false)
            .build()
        googleApiClient = GoogleApiClient.Builder(application)
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .build()
    }

    override val serviceName: String get() {
        return "google-oauth2"
    }

    /**
     * The legacy AuthManager's entry: the server auth code of the sign-in above, logged in to Galraro.
     */
    override fun initLogin(activity: AppCompatActivity): Observable<UserWrapper> {
        // The auth code from the suspend overload goes into socialLogin, bound to the activity's
        // lifecycleScope.
        return rxObservable { send(initLogin(MppContext(activity))) }
            .flatMap { dataHelper.socialLogin(serviceName, it, activity.lifecycleScope) }
    }

    override suspend fun initLogin(context: MppContext): String {
        return withContext(Dispatchers.IO) {
            // The Play Services check runs on the main thread, and a failure ends the call before
            // any connection is attempted.
            withContext(Dispatchers.Main) {
                if (!DeviceUtils.checkPlayServices(context.context as Activity)) {
                    throw Exception("Google Play Services not available")
                }
            }
            // blockingConnect blocks its thread, which is why this body runs on IO.
            val result = googleApiClient.blockingConnect()
            if (result.isSuccess && googleApiClient.isConnected) {
                val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                // Waits until onActivityResult resumes the continuation or the coroutine is
                // cancelled. The disconnect in also runs only on a normal resume, and an exception
                // passes straight to the caller.
                return@withContext suspendCancellableCoroutine<String> { cont ->
                    suspended = cont
                    (context.context as Activity).startActivityForResult(signInIntent, REQUEST_CODE)
                }.also {
                    if (googleApiClient.isConnected) {
                        googleApiClient.disconnect()
                    }
                }
            } else {
                throw Error("Google client connection unsuccessful")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            // No data counts as a cancel, and no result is parsed.
            if (data == null) {
                suspended?.resumeWithException(UserError("Google sign-in failed: Canceled.", false))
                suspended = null
            }
            data?.let {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(it)
                // A result that arrives with no pending sign-in is ignored.
                if (suspended != null) {
                    if (result != null && result.isSuccess) {
                        // A successful result without an account or server auth code resumes
                        // the caller with an error.
                        val serverAuthCode = result.signInAccount?.serverAuthCode
                        if (serverAuthCode != null) {
                            suspended?.resume(serverAuthCode)
                        } else {
                            suspended?.resumeWithException(UserError("Google sign-in failed: no server auth code.", false))
                        }
                    } else if (result != null){
                        val status = result.status
                        // Example: a timeout status with message "x" gives "Google sign-in failed:
                        // Timeout. x".
                        val errorText = when {
                            status.isCanceled -> "Canceled"
                            status.isInterrupted -> "Interrupted"
                            status.statusCode == Status.RESULT_TIMEOUT.statusCode -> "Timeout"
                            status.statusCode == Status.RESULT_INTERNAL_ERROR.statusCode -> "Server error"
                            status.statusCode == Status.RESULT_DEAD_CLIENT.statusCode -> "Integration issues"
                            else -> "Unknown"
                        }
                        val message = "Google sign-in failed: $errorText. ${status.statusMessage?.let { message -> message } ?: ""}"
                        // The status code and the error are recorded in Crashlytics before the
                        // caller is resumed.
                        FirebaseCrashlytics.getInstance().log("Status code: ${status.statusCode}")
                        UserError(message, false).let { FirebaseCrashlytics.getInstance().recordException(it); suspended?.resumeWithException(it) }
                    }
                    // Cleared so that a repeated result cannot resume the same continuation again.
                    suspended = null
                }
            }

        }
    }


}
