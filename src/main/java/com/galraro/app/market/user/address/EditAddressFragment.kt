/*
 * Hosts the address edit form as a Compose view with the bottom navigation hidden. The form model
 * is built from the injected user repository and the id argument. It feeds its loading state and
 * navigate-up signal to Navigator, which disposes the composition and pops back on completion.
 * Each non-null saved address it emits goes to an AddressViewModel kept in the nav_address back
 * stack entry, or in nav_buy when that entry is absent. Injection must run first in onCreateView,
 * since the form model's factory reads userRepo.
 */
package com.galraro.app.market.user.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditAddressFragment : Fragment(), BottomNavShowIndicator, View.OnClickListener {

    private lateinit var model: AddressViewModel

    class Navigator(
        navController: NavController,
        private val composeView: ComposeView
    ): NavigationController(navController) {
        override fun onCompleted() {
            composeView.disposeComposition()
            navController.popBackStack()
        }
    }

    @Inject
    lateinit var userRepo: UserRepo

    private val args: EditAddressFragmentArgs by navArgs()
    /**
     * Created on first access, and the factory reads userRepo, so this must not be touched before
     * the injection at the start of onCreateView.
     */
    private val formModel: EditAddressViewModel by viewModels {
        EditAddressViewModel.Factory(
            userRepo,
            args.id
        )
    }

    private val navigator by lazy {
        // Lazy because requireView only works once onCreateView has returned; the cast holds
        // because that method always returns a ComposeView.
        Navigator(findNavController(), requireView() as ComposeView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity().application as MarketApplication).marketComponent.inject(this)
        // The form and its save button (EditAddressScreen); saving ends in Completed, on which the
        // navigator leaves, and the saved address reaches the shared model through notifyAddress.
        return ComposeView(requireContext()).apply {
            setContent { EditAddressScreen(ComposeScreenOptions(rememberCoroutineScope()), formModel) {} }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle holds collection until the lifecycle reaches STARTED, which comes
        // after onViewCreated returns, so model is assigned before the first value is handled.
        formModel.notifyAddress
            .flowWithLifecycle(lifecycle)
            .onEach {
                // Null emissions are skipped, so only an actual saved address reaches the shared
                // model.
                it?.let {
                    model.notifyAddOrEdit(it)
                }
            }
            .launchIn(lifecycleScope)

        navigator.start(
            lifecycle,
            lifecycleScope,
            loading = formModel.loadingState,
            navigateTo = formModel.navigateUp
        )

        // The address view model is shared with whichever graph hosts this screen
        val tabNav = try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // back stack; if nav_buy is missing too, that exception propagates out of
            // onViewCreated.
            findNavController().getBackStackEntry(R.id.nav_address)
        } catch (e: IllegalArgumentException) {
            findNavController().getBackStackEntry(R.id.nav_buy)
        }

        val viewModelFactory = AddressViewModel.Factory(userRepo)
        // Scoped to the graph's back stack entry rather than this fragment, so it outlives this
        // screen and is the same instance other destinations in that graph get from the store.
        model = ViewModelProvider(tabNav.viewModelStore, viewModelFactory).get(AddressViewModel::class.java)
    }

    // click save
    override fun onClick(v: View?) {
        if (v?.id == R.id.save) {
            lifecycleScope.launch {
                sendForm()
            }
        }
    }


    suspend fun sendForm() {}


    /**
     * Returning false keeps the bottom navigation hidden while the form is shown.
     */
    override fun showBottomNav(): Boolean = false
}
