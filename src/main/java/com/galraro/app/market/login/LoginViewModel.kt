/*
 * Holds login and registration form state as flows for a UI and drives a registration wizard. On
 * creation it collects the auth manager's authBroadcast and copies it into finished, unless a
 * registration is under way without two-factor data. processRegistrationStep moves
 * registerShowStep from -1 up to 2, and step 0 waits for authBroadcast to turn true. register and
 * startSocial call the auth manager and report progress through loadingState.
 */
package com.galraro.app.market.login

import com.galraro.app.market.dagger.DaggerMarketComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.content.Context
import android.util.Log
import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.AuthToken
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import dagger.Lazy
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    googleManager: Lazy<GoogleManager>,
    authManager: Lazy<AuthManager>,
) : ViewModel() {

    lateinit var googleManager: Lazy<GoogleManager>
    internal lateinit var authManager: Lazy<AuthManager>

    /** Built from the app's component, as the shell's view model factories do. */
    @Suppress("UNCHECKED_CAST")
    constructor(component: DaggerMarketComponent.MarketComponentImpl) : this(
        DoubleCheck.lazy<GoogleManager>(component.provideGoogleManagerProvider as Provider<GoogleManager>),
        DoubleCheck.lazy<AuthManager>(component.provideAuthManagerProvider),
    )

    val finished = MutableStateFlow(false)

    val twoFactorAuth = MutableStateFlow<TwoFactorAuth?>(null)

    val registerFirstName = MutableStateFlow("")
    val registerLastName = MutableStateFlow("")

    val emailInput = MutableStateFlow("")
    val passwordInput = TextFieldState()
    val registerSubscribe = MutableStateFlow(false)
    val showPasswordPlaintext = MutableStateFlow(false)

    /**
     * -1 means no registration has begun. processRegistrationStep moves -1 to 0, waits at 0 until
     * authenticated, then goes to 1, moves 1 to 2, and at 2 sets finished.
     */
    val registerShowStep = MutableStateFlow(-1)
    val registerFormErrorMap = MutableStateFlow<Map<String, List<String>>?>(null)

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)


    init {
        // Both arrive lazy (DoubleCheck.lazy from the component's providers): neither manager is
        // created before its first get().
        this.googleManager = googleManager
        this.authManager = authManager
        viewModelScope.launch {
            authManager.get().authBroadcast.collect {
                Log.d("PAT NAV", "Auth state changed: $it")
                Log.d("PAT NAV", "TwoFactorAuth value : ${twoFactorAuth.value}")
                // Once registration has started, for example at step 1 with twoFactorAuth null,
                // broadcasts are ignored here. Completion then comes only from
                // processRegistrationStep at step 2.
                if (twoFactorAuth.value != null || registerShowStep.value < 0) {
                    finished.value = it
                }
            }
        }
    }

    fun processRegistrationStep() {
        when (registerShowStep.value) {
            -1 -> {
                registerShowStep.value = 0
            }
            0 -> {
                viewModelScope.launch {
                    authManager.get().authBroadcast.collect {
                        Log.d("PAT NAV", "Auth State in Process Registration Step function: $it")
                        if (it) {
                            // compareAndSet moves the step only if it is still 0, so a second
                            // collector launched by a repeated call at step 0 cannot push it past
                            // 1. Cancelling stops the collection after the first true value.
                            registerShowStep.compareAndSet(expect = 0, update = 1)
                            this.cancel()
                        }
                    }
                }
            }
            1 -> {
                registerShowStep.value = 2
            }
            2 -> {
                // At step 2, finished is set only if the user is authenticated at that moment.
                // Otherwise the call does nothing.
                if (authManager.get().authBroadcast.value)
                    finished.value = true
            }
        }
    }

    suspend fun register(): Map<String, List<String>>? {
        return try {
            loadingState.emit(LoadingState.Loading)

            val errorMap = authManager.get().register(
                registerFirstName.value,
                registerLastName.value,
                emailInput.value,
                passwordInput.text.toString(),
                registerSubscribe.value
            )
            registerFormErrorMap.emit(errorMap)

            // A null errorMap means success and yields Loaded. Any map, even an empty one, yields
            // an Error with no message while the field errors are kept in registerFormErrorMap.
            errorMap?.let {
                loadingState.emit(LoadingState.Error(null, null))
            } ?: loadingState.emit(LoadingState.Loaded)

            errorMap
        } catch (e: Exception) {
            loadingState.emit(
                LoadingState.Error(
                    (e as? NetworkError)?.displayString ?: "Error registering",
                    e
                )
            )
            // A thrown exception returns an empty map rather than null, so callers never see the
            // success value after a failure.
            mapOf()
        }
    }

    suspend fun startSocial(provider: String, context: Context): AuthToken? {
        return try {
            loadingState.emit(LoadingState.Loading)
            // Only "google-oauth2" selects a manager. Any other provider returns null at once,
            // before login, and loadingState stays at Loading.
            val manager: GoogleManager = when (provider) {
                "google-oauth2" -> googleManager.get()
                else -> null
            } ?: return null
            val token: AuthToken? = authManager.get().login(manager, MppContext(context))
            loadingState.emit(LoadingState.Loaded)
            token
        } catch (e: Exception) {
            Log.d("PAT social auth", "Exception during social auth")
            Log.e("Social auth", "Could not log in: ", e)
            // The error carries the exception's own message, which may be null.
            loadingState.emit(LoadingState.Error(e.message, e))
            null
        }
    }

}
