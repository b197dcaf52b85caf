/*
 * Turns the Facebook SDK login callback into an RxJava stream that swaps the Facebook access token
 * for a UserWrapper through the repository. initLogin starts the Facebook login, registers the
 * shared callback on a new CallbackManager and returns a deferred stream. Subscribing to that
 * stream creates the AsyncSubject that the callback later fills. The host activity must pass its
 * results to onActivityResult so the CallbackManager can reach the callback. initLogin must run
 * before onActivityResult, because callbackManager and coroutineScope are lateinit and reading
 * them earlier throws.
 */
package com.galraro.sdk.data.network.login

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.model.UserError
import com.galraro.sdk.model.UserWrapper
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.AsyncSubject
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

internal class FacebookManager(application: Application):SocialLogin {

    companion object {
        private val PERMISSIONS = listOf("public_profile", "email", "user_website")
    }

    @Inject lateinit var dataHelper: DataRepository
    @Inject lateinit var analytics: FirebaseAnalytics

    private lateinit var callbackManager: CallbackManager
    /**
     * Stays null until the stream is subscribed, so any callback result that arrives before then
     * is dropped. AsyncSubject emits only its last value, and only once completed, which is why
     * onSuccess calls onNext and then onComplete.
     */
    private var subscriber: AsyncSubject<String>? = null
    private lateinit var coroutineScope: CoroutineScope

    init {
        FacebookSdk.sdkInitialize(application)
    }

    protected fun getPermissions(): Collection<String> {
        return PERMISSIONS
    }

    private val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            subscriber?.apply {
                onNext(loginResult.accessToken.token)
                onComplete()
            }
        }

        // Cancel completes without a token, so the login chain ends empty and galraroLogin is never
        // called.
        override fun onCancel() {
            subscriber?.apply {
                onComplete()
            }
        }

        // The Facebook error is wrapped in a UserError, so subscribers get an error of that type
        // instead of the SDK exception.
        override fun onError(error: FacebookException) {
            subscriber?.apply {
                onError(UserError(error.message, false))
            }
        }
    }

    /**
     * Runs through Observable.defer, so each subscription creates a fresh subject and overwrites
     * the field. From then on the callback only feeds the most recent subscriber.
     */
    private val tokenFunc = object : Callable<Observable<String>> {
        override fun call(): AsyncSubject<String> {
            subscriber = AsyncSubject.create()
            return subscriber!!
        }
    }

    private val loginToGalraroFunc = object : Function<String, Observable<UserWrapper>> {
        override fun apply(token: String): Observable<UserWrapper> {
            return galraroLogin(token)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun initLogin(activity: AppCompatActivity): Observable<UserWrapper> {
        // Kept so that galraroLogin can hand the activity's lifecycle scope to the repository
        // call.
        coroutineScope = activity.lifecycleScope
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(activity, getPermissions())
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
        // Nothing is created until subscription. flatMap then runs galraroLogin once for each
        // token emitted, which happens at most once because the subject completes.
        return Observable.defer<String>(tokenFunc).flatMap(loginToGalraroFunc)
    }

    /**
     * {@inheritDoc}
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the galraro authentication response.
     */
    private fun galraroLogin(token: String): Observable<UserWrapper> {
        return dataHelper.socialLogin("facebook", token, coroutineScope)
    }
}
