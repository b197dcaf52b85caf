/*
 * Holds data shared across screens: home rows, catalog sections, FAQ categories and the signed-in
 * profile. Each list is loaded once at creation, in its own coroutine, and paired with a
 * LoadingState flow that screens observe. It also keeps the current screen options and a queue of
 * snackbar messages that any screen can write to. Home rows are reloaded each time the auth
 * broadcast emits false. The nested Factory passes in the repositories and managers, since the
 * constructor takes arguments.
 */
package com.galraro.app.market.navigation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.QuestionCategory
import com.galraro.sdk.model.Row
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.user.UserRepo
import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharedViewModel(
    private val marketRepo: MarketRepo,
    val userRepo: UserRepo,
    private val catalogRepo: CatalogRepo,
    private val supportRepo: SupportRepo,
    val authManager: AuthManager,
    private val analyticsManager: AnalyticsManager?
) : ViewModel() {

    /**
     * Null until the first successful load, and it stays null if that load fails, so screens
     * should read homeLoadingState to tell "not yet" apart from "failed".
     */
    private val _homeRows = MutableStateFlow<List<Row>?>(null)
    val homeRows = _homeRows.asStateFlow()

    private val _catalogSections = MutableStateFlow<List<Browse>?>(null)
    val catalogSections = _catalogSections.asStateFlow()

    private val _faqCategories = MutableStateFlow<List<QuestionCategory>?>(null)
    val faqCategories = _faqCategories.asStateFlow()

    /**
     * Starts with viewModelScope and an empty top bar; after that, only updateScreenOptions
     * replaces it.
     */
    private val _screenOptions = MutableStateFlow(
        ComposeScreenOptions(
            viewModelScope,
            null,
            null,
            TopAppBarDisplay(null)
        )
    )
    val screenOptions = _screenOptions.asStateFlow()

    /**
     * Read through authManager's userRepo rather than the userRepo constructor parameter.
     */
    val profile = authManager.userRepo.profileBroadcast

    /**
     * Each state begins at Start, moves to Loading when its fetch begins, then to Loaded or to
     * Error.
     */
    val homeLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val catalogLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val faqLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val profileLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

    val authBroadcast = authManager.authBroadcast

    init {
        MutableLiveData<Int>().apply {
            value = -1
        }

        MutableLiveData<Boolean>().apply {
            value = false
        }

        // The four fetches run in separate coroutines, so a slow call does not hold up the others,
        // and each one catches its own exceptions.
        viewModelScope.launch {
            getHomeRows()
        }

        viewModelScope.launch {
            getCatalogSections()
        }

        viewModelScope.launch {
            getFaqCategories()
        }

        viewModelScope.launch {
            getProfile()
        }

        // Because collectLatest is used, a new auth value cancels a home reload that is still
        // running from the previous value.
        viewModelScope.launch {
            authBroadcast.collectLatest {
                if (!it) {
                    getHomeRows()
                }
            }
        }
    }

    /**
     * If the fetch fails, the sections keep their previous value and only the loading state
     * changes to Error.
     */
    private suspend fun getCatalogSections() {
        try {
            catalogLoadingState.emit(LoadingState.Loading)
            _catalogSections.emit(catalogRepo.getSections())
            catalogLoadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            catalogLoadingState.emit(
                LoadingState.Error(
                    "Something went wrong",
                    e
                )
            )
        }
    }

    private suspend fun getFaqCategories() {
        try {
            faqLoadingState.emit(LoadingState.Loading)
            _faqCategories.emit(supportRepo.getCategories())
            faqLoadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            faqLoadingState.emit(
                LoadingState.Error(
                    "Something went wrong",
                    e
                )
            )
        }
    }

    /**
     * CancellationException is rethrown here, so when collectLatest or the scope cancels a reload,
     * it ends quietly instead of showing as an Error state.
     */
    private suspend fun getHomeRows() {
        try {
            homeLoadingState.emit(LoadingState.Loading)
            _homeRows.emit(marketRepo.getHome())
            homeLoadingState.emit(LoadingState.Loaded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Home", "Exception getting home row", e)
            // An Error state that is already present is kept as it is, rather than being replaced
            // by a new one.
            if (homeLoadingState.value is LoadingState.Error) {
                return
            }
            homeLoadingState.emit(
                LoadingState.Error(
                    "Something went wrong",
                    e
                )
            )
        }
    }

    /**
     * Public so screens can refresh the profile. When the user is logged out, it clears the
     * profile flow and leaves profileLoadingState unchanged.
     */
    suspend fun getProfile() {
        if (!authManager.isLoggedIn()) {
            userRepo.clearUserProfileFlow()
            return
        }

        try {
            profileLoadingState.emit(LoadingState.Loading)
            // The return value is not kept here.
            userRepo.getProfile()
            profileLoadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            Log.e("Profile", "Exception getting profile", e)
            profileLoadingState.emit(
                LoadingState.Error(
                    "Something went wrong",
                    e
                )
            )
        }
    }

    /**
     * The lambda receives the current options and returns their replacement. update may run it
     * more than once under contention, so it should have no side effects.
     */
    fun updateScreenOptions(option: ComposeScreenOptions.() -> ComposeScreenOptions) {
        _screenOptions.update { it.option() }
    }

    /**
     * Replay is zero, so a message emitted while nothing is collecting is dropped. While a
     * collector is active, up to 8 messages can wait; a ninth suspends its sender until the
     * collector takes one.
     */
    private val _snackbarMessages = MutableSharedFlow<Pair<String, SnackbarDuration>>(extraBufferCapacity = 8)

    /** Messages for the shell's snackbar host, shown one after another. */
    val snackbarMessages = _snackbarMessages.asSharedFlow()

    /**
     * Suspends only when the 8-slot buffer is full.
     */
    suspend fun showSnackbar(message: String, duration: SnackbarDuration) {
        _snackbarMessages.emit(message to duration)
    }

    class Factory(
        private val marketRepo: MarketRepo,
        private val userRepo: UserRepo,
        private val catalogRepo: CatalogRepo,
        private val supportRepo: SupportRepo,
        private val authManager: AuthManager,
        private val analyticsManager: AnalyticsManager?
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is never checked. Every request gets a SharedViewModel through an unchecked
         * cast, so this factory is only valid when SharedViewModel is the class asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SharedViewModel(
                authManager = authManager,
                analyticsManager = analyticsManager,
                marketRepo = marketRepo,
                userRepo = userRepo,
                catalogRepo = catalogRepo,
                supportRepo = supportRepo
            ) as T
        }
    }
}
