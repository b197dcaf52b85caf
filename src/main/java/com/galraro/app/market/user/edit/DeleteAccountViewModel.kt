/*
 * Deletes the user's account through the repository and reports each step on loadingState. On
 * success the stored auth token is removed, then the state shows Loaded for two seconds before
 * Completed. Any failure ends in LoadingState.Error.
 */
package com.galraro.app.market.user.edit

import androidx.lifecycle.ViewModel
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteAccountViewModel(
    val repo: UserRepo,
    val authManager: AuthManager
): ViewModel() {
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val submitIsLoading = MutableStateFlow(false)

    suspend fun deleteAccount(description: String) {
        loadingState.emit(LoadingState.Processing)
        try {
            networkFunction(repo.deleteProfile(description))
            //Delete cached auth token for all requests
            authManager.deleteToken()

            loadingState.emit(LoadingState.Loaded)
            // The pause keeps Loaded visible for two seconds before Completed is emitted.
            delay(2000)
            loadingState.emit(LoadingState.Completed)
        } catch (networkError: NetworkError) {
            // A NetworkError with field errors is reported with a generic message, and any other
            // NetworkError with its displayString.
            val message =
                if (networkError.errors != null) "Form errors" else networkError.displayString
            loadingState.emit(LoadingState.Error(message, networkError))
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(e.message, e))
        }
    }
}
