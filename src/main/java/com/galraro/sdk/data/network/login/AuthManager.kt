package com.galraro.sdk.data.network.login

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import retrofit2.HttpException
import com.galraro.sdk.XdaManager
import com.galraro.sdk.YahooManager
import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.data.network.HttpUrlException
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.data.rx.LoginAnalyticsAction
import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.util.AnalyticsManager
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.rx2.rxObservable
import okhttp3.ResponseBody

/**
 * Manages the authentication and authorization workflow for authenticating against
 * Galraro and Social Login(s) (i.e. Yahoo, Xda, etc.)
 *
 * @param preferencesManager a [SharedPreferencesManager] used to check on the current
 * login state of a user.
 */
@Singleton
class AuthManager @Inject constructor(private val preferencesManager: SharedPreferencesManager) {

    /**
     * Each dependency is wrapped in Lazy, so it is only built on the first get() call; a login
     * through one service never constructs the other managers.
     */
    @Inject
    internal lateinit var dataRepository: Lazy<DataRepository>

    @Inject
    internal lateinit var xdaManager: Lazy<XdaManager>

    @Inject
    internal lateinit var yahooManager: Lazy<YahooManager>

    @Inject
    internal lateinit var googleManager: Lazy<GoogleManager>

    @Inject
    internal lateinit var analyticsManager: Lazy<AnalyticsManager>

    /**
     * The social login implementation currently being used to authenticate
     */
    private var currentService: SocialLogin? = null

    /**
     * Provides a [LiveData] that can be observed.  Whenever you login or log out,
     * this [LiveData] notifies observers with the current state of the user being logged in.
     *
     * True = Successfully logged in.
     * False = Logged out after calling [logout].
     *
     * The initial value is posted from [isLoggedIn].
     */
    val authBroadcast: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        // This runs during construction, so it reads the stored user code before any login call;
        // postValue delivers it asynchronously on the main thread.
        postValue(isLoggedIn())
    }

    /**
     * @return The current user code of the logged in user.  Or `null` if not currently logged into an account.
     */
    fun getCurrentUser() = preferencesManager.userCode

    /**
     * Login state is derived only from the stored user code, not from the current social service
     * or the broadcast value.
     */
    fun isLoggedIn() = getCurrentUser() != null

    /**
     * Attempts to login via a Social Login.
     *
     * @param service the service string.  Use [SocialLogin.Service]
     * @param activity the activity to be used for in case the service needs to startup an Activity for result.  Equivalent
     * to [AppCompatActivity.startActivityForResult] or other methods that require an [Activity].
     *
     * @see SocialLogin
     */
    fun login(@SocialLogin.Service service: String, activity: AppCompatActivity):
            Observable<UserWrapper> {

        // An unknown service string throws synchronously, before any Observable exists, so callers
        // get the exception directly rather than through onError.
        val login = when (service) {
            SocialLogin.Service.YAHOO -> yahooManager.get()
            SocialLogin.Service.XDA -> xdaManager.get()
            SocialLogin.Service.GOOGLE -> googleManager.get()
            else -> throw IllegalArgumentException("Service must be a valid SocialLogin.Service String.")
        }
        // This is kept until onActivityResult, which needs the same instance that started the flow
        // to receive the result.
        currentService = login

        val wrapperObservable: Observable<UserWrapper> = login.initLogin(activity)

        // XDA and Yahoo logins fetch a fresh user from the repository
        val flatMapWrapper = if (service == SocialLogin.Service.XDA || service == SocialLogin.Service.YAHOO) {
            // The social result is discarded for these services; each emission triggers a fresh
            // user fetch and only that user is emitted downstream.
            wrapperObservable.flatMap {
                rxObservable<UserWrapper> {
                    send(dataRepository.get().callUserFresh(null)!!)
                }
            }
        } else {
            wrapperObservable
        }

        // Analytics and the true broadcast run once per emitted user, after the XDA and Yahoo
        // refetch, so they reflect the fetched user.
        return flatMapWrapper
                .doOnNext(LoginAnalyticsAction(service, analyticsManager.get()))
                .doOnNext {
                    authBroadcast.postValue(true)
                }
    }

    /**
     * Attempts to login via a Galraro credential combination.
     *
     * @param email the Email to be used to login.
     * @param password the password to be used to login.
     */
    @ExperimentalCoroutinesApi
    fun login(email: String, password: String, coroutineScope: CoroutineScope): Observable<UserWrapper> {
        // Unlike the social login, this chain is subscribed on the io scheduler and observed on
        // the main thread.
        return dataRepository.get().login(email, password, coroutineScope)
                .onErrorResumeNext(Function<Throwable, Observable<UserWrapper>> {
                    // On a 400 response, log out and retry the login once
                    if ((it is HttpUrlException && it.cause is HttpException &&
                                    (it.cause as HttpException).code() == 400) ||
                            (it is HttpException && it.code() == 400)) {
                        // Both the wrapped and the bare HttpException forms of a 400 are matched.
                        // The retry is not guarded again, so a second 400 is passed through as an
                        // error.
                        rxObservable<ResponseBody> {
                            send(logout())
                        }.flatMap { dataRepository.get().login(email, password, coroutineScope) }
                    } else {
                        // Any other error, including non-400 HTTP codes, is passed on unchanged
                        // and no broadcast is posted.
                        Observable.error(it)
                    }
                })
                .doOnNext(LoginAnalyticsAction(SocialLogin.Service.GALRARO, analyticsManager.get()))
                .doOnNext {
                    authBroadcast.postValue(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Registers a new user
     *
     * @param firstName the new user's first name.
     * @param lastName the new user's last name.
     * @param email the new user's email.
     * @param password the new user's password.
     * @param subscribe boolean signifying whether the end user
     * should be subscribed to the newsletter.
     */
    fun register(firstName: String, lastName: String, email: String, password: String,
                 subscribe: Boolean): Observable<ApiResult> {
        return dataRepository.get().register(firstName, lastName, email, password, subscribe)
                .doOnNext {
                    // Registration counts as logged in; true is broadcast on each emitted result
                    // without checking its content.
                    analyticsManager.get().logSignUpEvent("galraro_register")
                    authBroadcast.postValue(true)
                }
    }

    /**
     * Android method to be called to check for the result of an authorization intent.
     * Forwards the result to the social login currently in progress, then clears it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentService?.let {
            // The service is cleared only when a flow is active; later results with no pending
            // login are ignored.
            it.onActivityResult(requestCode, resultCode, data)
            currentService = null
        }
    }

    /**
     * Logs out of the current user if one is logged in.
     */
    suspend fun logout(): ResponseBody {
        val response = dataRepository.get().logout()
        // False is posted only after the repository call returns; if it throws, no broadcast
        // happens.
        authBroadcast.postValue(false)
        return response
    }

}
