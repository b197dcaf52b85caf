package com.galraro.sdk.logic.login

import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.model.AuthDevice
import com.galraro.sdk.model.AuthToken
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.NetworkClientFactory
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.auth.AuthFactory
import com.galraro.sdk.network.auth.AuthRepo
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.auth.TokenRepo
import com.galraro.sdk.network.user.UserFactory
import com.galraro.sdk.network.user.UserRepo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AuthManager(
    val context: MppContext,
    val appInstallManager: AppInstallManager
) {

    val authRepository: AuthRepo
    val tokenRepository: TokenRepo
    val userRepo: UserRepo
    val keyValueManager: KeyValueManager
    /**
     * State of user authentication
     *
     * - `true`: Authentication succeed.
     * - `false`: Authentication has logged out.
     */
    val authBroadcast: MutableStateFlow<Boolean>

    init {
        val factory = NetworkClientFactory(this.context)
        val tokenClient = factory.tokenClient
        val globalClient = factory.globalClient
        val auth = AuthFactory(globalClient, tokenClient)
        this.authRepository = auth.authRepo
        this.tokenRepository = auth.tokenRepo
        this.userRepo = UserFactory(globalClient).userRepo
        this.keyValueManager = KeyValueManager(this.context, globalClient)
        // This must follow the keyValueManager assignment, because isLoggedIn reads from it; the
        // flow starts with the stored login state.
        this.authBroadcast = MutableStateFlow(this.isLoggedIn())

        // Logged in, but the push registration has not been sent yet
        if (this.isLoggedIn() &&
            !this.keyValueManager.persister.getBoolean("com.galraro.sdk.gcm.sent", false)
        ) {
            // This is fire-and-forget on GlobalScope, so the update is not cancelled with any
            // caller and its failures do not reach init.
            GlobalScope.launch {
                try {
                    appInstallManager.onAuthToken()
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * Register user in authentication server.
     *
     * @param subscribe Sign the user up for the newsletter.
     * @return The field errors of a rejected form, or null when the account was created.
     */
    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        subscribe: Boolean
    ): Map<String, List<String>>? = this.tokenRepository.register(firstName, lastName, email, password, subscribe)


    /**
     * Verify a user account in authentication server.
     *
     * @param code Verification code.
     * @return [AuthToken] object.
     */
    suspend fun verify(code: String?): AuthToken? {
        // The activation result is discarded; only its success matters. The token then comes
        // from the bypass flow, which also stores it.
        this.authRepository.verifyEmail(code)
        return this.loginBypass()
    }

    /**
     * Login user with Google sign-in.
     *
     * @param googleManager Google manager used for the sign-in.
     * @param bond Context used for the sign-in, defaults to this manager's context.
     */
    suspend fun login(googleManager: GoogleManager, bond: MppContext?): AuthToken? {
        val firToken = googleManager.initLogin(bond ?: this.context)

        return this.authRepository.socialLogin(firToken).also {
                    // The token is stored and observers are notified before the AuthToken is
                    // returned, so callers already see the logged-in state.
                    this.onSuccessfulLogin(it.token)
                }
    }

    /**
     * Complete login process with the given token.
     *
     * @param token User token.
     */
    suspend fun completeLogin(token: String): AuthToken? {
        this.tokenRepository.completeLogin(token).also {
            this.onSuccessfulLogin(it.token)
            return it
        }
    }

    /**
     * Login through the bypass flow of the token repository.
     */
    suspend fun loginBypass(): AuthToken {
        return this.tokenRepository.loginBypass().also {
            this.onSuccessfulLogin(it.token)
        }
    }

    /**
     * Login user to server.
     *
     * @param username Username.
     * @param password Password.
     */
    suspend fun login(username: String, password: String): AuthDevice? {
        // Unlike the other logins, this one does not call onSuccessfulLogin, so no token is stored
        // and authBroadcast does not change.
        return this.tokenRepository.login(username, password)
    }

    /**
     * Sends a new push token to the server install of a logged-in user; logged out, the token goes
     * up with the next log-in (onSuccessfulLogin → onAuthToken).
     */
    suspend fun updatePushToken(token: String) {
        if (this.isLoggedIn()) this.appInstallManager.onNewFcmToken(token)
    }

    /**
     * Logout user from server.
     */
    suspend fun logout() {
        // Failure to log out remotely is swallowed so that local credentials are always cleared.
        try {
            this.appInstallManager.logout()
        } catch (e: Exception) {
            // ignore
        }
        this.deleteToken()
    }

    /**
     * Local state is cleared first and authBroadcast is set to false last, so observers reacting
     * to false find no token, user code or profile.
     */
    suspend fun deleteToken() {
        this.keyValueManager.tokenManager.deleteToken()
        this.keyValueManager.setUserCode(null)
        this.userRepo.clearUserProfileFlow()
        this.authBroadcast.value = false
    }

    /** The signed-in user's code as stored at log-in (KeyValueManager.setUserCode), or null. */
    fun getCurrentUser(): String? = this.keyValueManager.persister.getStringOrNull(KeyValueManager.USER_CODE)

    /**
     * Indicate authentication state
     *
     * - `true`: User is logged in.
     * - `false`: User is logged out.
     */
    fun isLoggedIn(): Boolean =
        this.keyValueManager.persister.getStringOrNull("com.galraro.sdk.user.code") != null ||
                this.keyValueManager.tokenManager.options
                    .getStringOrNull("com.galraro.sdk.auth") != null

    /**
     * Order matters here. If updateUserCode throws, the token is already stored but authBroadcast
     * stays unchanged and onAuthToken is not called.
     */
    suspend fun onSuccessfulLogin(token: String) {
        this.keyValueManager.tokenManager.setToken(token)
        // The new token is set before the profile request in updateUserCode.
        this.keyValueManager.tokenManager.resetClientToken()
        this.updateUserCode()
        this.authBroadcast.value = true
        this.appInstallManager.onAuthToken()
    }

    suspend fun updateUserCode() {
        // The profile is fetched only when no user code is cached, so an existing code is never
        // refreshed here.
        if (this.keyValueManager.persister.getStringOrNull("com.galraro.sdk.user.code") == null)
            this.keyValueManager.setUserCode(
                networkFunction { this.userRepo.getProfile() }.profile.code
            )
    }
}
