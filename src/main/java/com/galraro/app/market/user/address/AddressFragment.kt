/*
 * Shows the user's saved addresses as Compose content and routes list actions to the view model or
 * to navigation. The view model is scoped to the nav_address graph, so destinations in that graph
 * share one instance. It is built from the injected UserRepo, so injection in onCreate must run
 * before the model is first read. onViewCreated starts loading addresses and gives the model's
 * loading, navigate-up and navigate-to-edit streams to Navigator, tied to the view lifecycle.
 * Set-as-main and remove run in coroutines that report any exception instead of letting it crash
 * the app.
 */
package com.galraro.app.market.user.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Suppress("unused")
class AddressFragment : Fragment(), EditAddressListener, BottomNavShowIndicator {

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * The factory lambda runs lazily on first access to model, which must come after userRepo is
     * injected.
     */
    private val model: AddressViewModel by navGraphViewModels(R.id.nav_address) {
        AddressViewModel.Factory(userRepo)
    }

    /**
     * Lazy because findNavController only works once the fragment is attached to a navigation
     * host.
     */
    private val navigator: Navigator by lazy {
        Navigator(findNavController())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as MarketApplication).marketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The trailing lambda is the add-new action: it opens the edit screen with the
                // default id 0.
                AddressFragmentContent(model, this@AddressFragment) {
                    findNavController().navigate(AddressFragmentDirections.actionAddressFragmentToEditAddressFragment())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getAddressList()

        // Using the view lifecycle and scope stops these collections when the view is destroyed
        // and restarts them with a new view.
        navigator.start(
            lifeCycle = viewLifecycleOwner.lifecycle,
            scope = viewLifecycleOwner.lifecycleScope,
            loading = model.loadingState,
            navigateUp = model.navigateUp,
            navigateTo = model.navigateToEditAddress
        )
    }

    override fun showBottomNav(): Boolean = false

    private fun getAddressList() {
        viewLifecycleOwner.lifecycleScope.launch {
            model.getAddresses().collectLatest {

            }
        }
    }

    override fun onEdit(address: Address, position: Int) {
        // A null address id is sent as 0, the same value the add-new action passes.
        findNavController().navigate(
            AddressFragmentDirections.actionAddressFragmentToEditAddressFragment(address.id ?: 0)
        )
    }

    override fun onSetAddressAsMain(address: Address, position: Int) {
        // These calls use the fragment's lifecycleScope, not the view's, so they are cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            try {
                model.edit(address)
            } catch (e: Exception) {
                reportErrorToFirebase(e)
            }
        }
    }

    override fun onRemove(address: Address, position: Int) {
        lifecycleScope.launch {
            try {
                model.remove(address)
            } catch (e: Exception) {
                reportErrorToFirebase(e)
            }
        }
    }

}
