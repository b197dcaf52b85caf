/*
 * Loads home rows, catalog sections and the user profile from repositories, caches each after its
 * first fetch, and exposes them as suspend getters and as cold flows. The profile cache is the
 * value of profileBroadcast itself, so observers see every fill or clear. A collector started at
 * construction clears the profile on logout and records the latest auth status. The flows turn
 * non-cancellation failures into an Error on the matching loading-state flow and then end without
 * emitting. Factory builds the view model from the same dependencies.
 */
package com.galraro.app.market

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Row
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SharedViewModel(
    private val marketRepo: MarketRepo,
    private val userRepo: UserRepo,
    private val catalogRepo: CatalogRepo,
    private val supportRepo: SupportRepo,
    val authManager: AuthManager
) : ViewModel() {

    private var homeRows: List<Row>? = null
    private var catalogSections: List<Browse>? = null
    private var profileStateFlow = MutableStateFlow<UserWrapper?>(null)
    /**
     * Reads the LiveData value, so the cache and what observers see never differ; null means
     * nothing is loaded.
     */
    private val profile get() = profileBroadcast.value

    var homeLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        private set
    private var catalogLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    private var faqLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    var profileLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        private set

    val versionBannerForUpdate = MutableLiveData<Int>().apply { value = -1 }
    val authBroadcast: MutableSharedFlow<Boolean> = authManager.authBroadcast
    var lastAuthStatusLoggedIn = false
    val profileBroadcast = MutableLiveData<UserWrapper?>()
    val updateFragment = MutableLiveData<Boolean>().apply { value = false }

    init {
        // Drop the cached profile whenever the user logs out.
        viewModelScope.launch {
            authManager.authBroadcast.collectLatest {
                // Clearing here makes the next getProfile call fetch again instead of returning
                // the old user.
                if (!it) setProfile(null)
                lastAuthStatusLoggedIn = it
            }
        }
    }

    private fun setProfile(it: UserWrapper?) {
        profileBroadcast.value = it
    }

    // The following loaders cache the first result and reuse it afterwards.
    suspend fun getHomeRows(): List<Row>? {
        // A null result is stored as null, so the next call fetches again; only a non-null result
        // is reused.
        return homeRows ?: marketRepo.getHome().also { homeRows = it }
    }

    suspend fun getCatalogSections(): List<Browse>? {
        return catalogSections ?: catalogRepo.getSections().also { catalogSections = it }
    }

    suspend fun getProfile(): UserWrapper? {
        return profile ?: userRepo.getProfile().also { setProfile(it) }
    }

    suspend fun refreshProfile(): UserWrapper? {
        // Clearing first forces getProfile past the cache, so observers briefly receive null
        // before the new user.
        setProfile(null)
        return getProfile()
    }

    fun getHomeFlow() = flow {
        val rows = try {
            getHomeRows()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector ends the flow instead of being reported as
            // a load error.
            throw e
        } catch (e: Exception) {
            Log.e("Home", "Exception getting home row", e)
            // Only a change into Error is emitted; later failures while the state is already Error
            // emit nothing.
            if (homeLoadingState.value !is LoadingState.Error) {
                homeLoadingState.emit(LoadingState.Error("Something went wrong", e))
            }
            // On failure the flow completes with no rows, so collectors learn of the error only
            // through homeLoadingState.
            return@flow
        }
        emit(rows)
    }

    fun getProfileFlow(): Flow<UserWrapper?> = flow {
        val user = try {
            getProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Profile", "Exception getting profile", e)
            // Unlike the home flow, every failure emits Error here, even when the state is already
            // Error.
            profileLoadingState.emit(LoadingState.Error("Something went wrong", e))
            return@flow
        }
        emit(user)
    }

    class Factory(
        private val marketRepo: MarketRepo,
        private val userRepo: UserRepo,
        private val catalogRepo: CatalogRepo,
        private val supportRepo: SupportRepo,
        private val authManager: AuthManager
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: whatever modelClass asks for, a SharedViewModel is returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SharedViewModel(
                marketRepo,
                userRepo,
                catalogRepo,
                supportRepo,
                authManager
            ) as T
        }
    }
}
