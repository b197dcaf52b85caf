/*
 * Shows an account-deletion screen that sends the user's password to the profile deletion call,
 * clears the stored token on success, and pops back afterwards. The fragment injects the
 * repository and auth manager in onCreate, and this must happen before the view model is first
 * read, because its factory captures both. The view model publishes progress through a state flow.
 * onViewCreated hands that flow and the navigateUp flag to a Navigator, along with the fragment's
 * lifecycle and scope.
 */
package com.galraro.app.market.user.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteAccountFragment : Fragment(), BottomNavShowIndicator {

    @set:Inject
    lateinit var repo: UserRepo

    @set:Inject
    lateinit var authManager: AuthManager

    /**
     * Injection fills the lateinit repo and authManager. Reading viewModel before this runs would
     * throw, because its factory reads both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        (activity?.application as MarketApplication)
            .marketComponent
            .inject(this)
    }

	override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext())

    class DeleteAccountViewModel(
        private val repo: UserRepo,
        private val authManager: AuthManager
    ) : ViewModel() {
        class Factory(private val repo: UserRepo, private val authManager: AuthManager) :
            ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DeleteAccountViewModel(repo, authManager) as T
        }

        // Begins at Start. deleteAccount moves it to Processing, then Loaded, then Completed after
        // two seconds. On failure it goes from Processing to Error.
        val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Start)
        val navigateUp: MutableStateFlow<Boolean> = MutableStateFlow(false)

        suspend fun deleteAccount(password: String) {
            loadingState.emit(LoadingState.Processing)
            try {
                networkFunction(repo.deleteProfile(password))
                // The token is deleted only if the network call returns without throwing, so a
                // failed deletion leaves the stored token in place.
                authManager.deleteToken()
                loadingState.emit(LoadingState.Loaded)
                // Keeps Loaded showing for 2000 ms before Completed is emitted.
                delay(2000)
                loadingState.emit(LoadingState.Completed)
            } catch (e: NetworkError) {
                // When the error carries field errors, the generic "Form errors" text replaces the
                // display string. The exception is kept in the state in both cases.
                loadingState.emit(
                    LoadingState.Error(
                        if (e.errors != null) "Form errors" else e.displayString, e
                    )
                )
            } catch (e: Exception) {
                // Any other exception, including one from deleteToken, becomes Error with its
                // message, which may be null.
                loadingState.emit(LoadingState.Error(e.message, e))
            }
        }
    }

    /**
     * Lazy, so findNavController is first called in onViewCreated, once the view exists.
     */
    private val navigator: Navigator by lazy { Navigator(findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.start(
            lifecycle,
            lifecycleScope,
            viewModel.loadingState,
            viewModel.navigateUp
        )
    }

    val viewModel: DeleteAccountViewModel by viewModels {
        DeleteAccountViewModel.Factory(repo, authManager)
    }

    class Navigator(navController: NavController) : NavigationController(navController) {
        /**
         * Pops this screen off the back stack when the base controller calls onCompleted.
         */
        override fun onCompleted() {
            navController.popBackStack()
        }
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun showBottomNav(): Boolean = false
}
