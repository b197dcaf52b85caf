/*
 * Lets a user edit one listing, identified by the code in the navigation arguments, on a Compose
 * screen, and also activate it, extend it or open its image management. The fragment builds two
 * view models keyed by that code. ListingViewModel loads and submits the edit form and reports
 * progress through state flows, while ListingFragment's view model supplies the listing itself.
 * Navigator and the fragment collect those flows while the view lifecycle is at least started.
 * They act on one-shot Boolean flags by navigating or refreshing, then set the flag back to false.
 * The form load starts as soon as ListingViewModel is created.
 */
package com.galraro.app.market.sell

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentEditListingBinding
import com.galraro.app.market.listing.ListingFragment
import com.galraro.app.market.NavActivity
import com.galraro.app.market.sdk.util.generateErrorString
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.extend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditListingFragment : Fragment(), View.OnClickListener, BottomNavShowIndicator {

    /**
     * Read lazily so the arguments bundle is only required on first use; args.code keys both view
     * models and the repository calls made here.
     */
    private val args: EditListingFragmentArgs by lazy { EditListingFragmentArgs.fromBundle(requireArguments()) }
    lateinit var model: ListingViewModel
    lateinit var listingModel: ListingFragment.ListingViewModel
    lateinit var listingRepo: ListingRepo
    lateinit var binding: FragmentEditListingBinding
    /**
     * Set after a status change so the next loadData fetches a fresh listing instead of the cached
     * listingModel.listing value; each reader resets it to false.
     */
    var invalidateListing = false
    /**
     * Created in onViewCreated for each new view, whose root is the ComposeView created there.
     */
    private lateinit var navigator: Navigator

    /**
     * Injection runs before the view models are built, and both models are created with this
     * fragment as owner and the same listing code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val injector = (activity?.application as MarketApplication).marketComponent
        injector.inject(this)
        model = ViewModelProvider(this, ListingViewModel.Factory(injector, args.code)).get(
            ListingViewModel::class.java
        )
        listingModel =
            ViewModelProvider(this, ListingFragment.ListingViewModel.Factory(injector, args.code)).get(
                ListingFragment.ListingViewModel::class.java
            )
    }

    /**
     * The whole UI is a ComposeView; onViewCreated casts the view back to ComposeView, which holds
     * because this is the only view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator = Navigator(findNavController(), view as ComposeView, args.code)
        navigator.start(viewLifecycleOwner.lifecycle, viewLifecycleOwner.lifecycleScope, model.loadingState, model.navigateUp, model.navigateToImageManagement)
        EditListingFragmentComposer(view as ComposeView, model, listingModel)
        // refreshListing is a one-shot flag: on true the shared updateFragment flag is raised, the
        // listing model reloads, and the flag goes back to false, because a MutableStateFlow drops
        // a value equal to its current one and a second true would otherwise go unseen.
        model.refreshListing.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            if (it) {
                (activity as NavActivity).sharedViewModel.updateFragment.value = true
                listingModel.refreshListing()
                model.refreshListing.emit(false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Handles clicks by view id; other ids and a null view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.post -> sendForm()
            R.id.activate -> lifecycleScope.launch {
                binding.progressActivate.visibility = View.VISIBLE
                binding.activate.isEnabled = false

                try {
                    // With actions.deactivate true this sends false, with it false it sends true,
                    // and with no listing or no actions it sends false.
                    listingRepo.changeStatus(args.code, binding.listing?.actions?.let { !it.deactivate } ?: false)
                } catch (e: Exception) {
                    activity?.let { showErrorDialog(it, e) }
                    binding.progressActivate.visibility = View.GONE
                    binding.activate.isEnabled = true
                    return@launch
                }
                (activity as NavActivity).sharedViewModel.updateFragment.value = true
                // With no form bound yet, loadData reloads the form and, because of this flag, a
                // fresh listing; otherwise only the listing is refreshed in its own coroutine, and
                // failures there are ignored.
                invalidateListing = true
                if (binding.form == null) loadData()
                else {
                    invalidateListing = false
                    lifecycleScope.launch {
                        try {
                            binding.listing = listingModel.refreshListing()
                        } catch (e: Exception) {
                        }
                    }
                }

                // Both branches start their own coroutine, so these run as soon as the reload is
                // launched, not when it finishes.
                binding.progressActivate.visibility = View.GONE
                binding.activate.isEnabled = true
            }
            R.id.extend -> lifecycleScope.launch {
                binding.progressExtend.visibility = View.VISIBLE
                binding.extend.isEnabled = false
                // The result's message is shown in a Snackbar, with a fixed text when the message
                // is null; no Snackbar appears if the fragment has no view.
                val result = try {
                    listingRepo.extend(args.code)
                } catch (e: Exception) {
                    activity?.let { showErrorDialog(it, e) }
                    binding.progressExtend.visibility = View.GONE
                    binding.extend.isEnabled = true
                    return@launch
                }
                (activity as NavActivity).sharedViewModel.updateFragment.value = true
                view?.also {
                    Snackbar.make(
                        it,
                        result.message ?: "Listing extended 7 days from now",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                binding.progressExtend.visibility = View.GONE
                binding.extend.isEnabled = true
            }
            R.id.manageImages -> findNavController().navigate(
                EditListingFragmentDirections.actionEditListingFragmentToImageManagementFragment(
                    args.code
                )
            )
        }
    }

    private fun sendForm() {
        lifecycleScope.launch {
            try {
                // A null result means no form had been loaded yet or the request failed. A form with an error keeps the
                // user on this screen so the errors can be fixed.
                val form = model.sendForm() ?: return@launch
                if (form.error != null) return@launch
                findNavController().popBackStack()
                (activity as NavActivity).sharedViewModel.updateFragment.value = true
            } catch (e: Exception) {
                activity?.let { showErrorDialog(it, e) }
            }
        }
    }

    /**
     * Shows the loading state, binds fees and reloads the form, then binds either the cached
     * listing or, with invalidateListing set, a freshly fetched one. Form and listing failures are
     * handled apart, so a failed form load still lets the listing be bound.
     */
    private fun loadData() {
        binding.setLoading(true)
        lifecycleScope.launch {
            binding.setFees(model.fees)
            try {
                model.getForm()
                binding.setLoading(false)
            } catch (e: Exception) {
                val message = activity?.let { generateErrorString(it, e) }
                // The error text goes into the empty-state view unless it equals "Listing is
                // closed."; loading is cleared either way.
                if (message != "Listing is closed.") binding.progress.empty.text = message
                binding.setLoading(false)
            }
            try {
                binding.listing = if (!invalidateListing) listingModel.listing.value else {
                    invalidateListing = false
                    listingModel.refreshListing()
                }
            } catch (e: Exception) {
                // A listing that cannot be fetched is only logged, and the previous binding stays.
                Log.e("Listing", "Could not download listing.", e)
            }
        }
    }

    override fun showBottomNav(): Boolean = false

    /**
     * Holds the edit form and UI state for one listing code as state flows. refreshListing and
     * navigateToImageManagement are one-shot flags that the fragment's observers set back to
     * false. submitIsLoading is true while a submit, status change or extension runs.
     */
    class ListingViewModel(marketComponent: MarketComponent, private val code: String) : ViewModel() {
        lateinit var repo: ListingRepo

        val form = MutableStateFlow<Form?>(null)
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val submitIsLoading = MutableStateFlow(false)
        val navigateUp = MutableStateFlow(false)
        val navigateToImageManagement = MutableStateFlow(false)
        val refreshListing = MutableStateFlow(false)

        /**
         * Injection fills repo before the load starts, and the load runs in viewModelScope, so it
         * is cancelled when the model is cleared.
         */
        init {
            marketComponent.inject(this)
            viewModelScope.launch {
                getForm()
            }
        }

        val fees: BigDecimal get() = repo.fees

        /**
         * Sets loadingState to Loading, then to Loaded after storing the form, or to Error: a
         * NetworkError keeps its display string and any other exception gets a fixed message.
         * Callers see no exception from a failed load, and an earlier form stays in place.
         */
        suspend fun getForm() {
            loadingState.emit(LoadingState.Loading)
            try {
                val form = repo.getEditForm(code)
                this.form.tryEmit(form)
                loadingState.emit(LoadingState.Loaded)
            } catch (e: NetworkError) {
                loadingState.emit(LoadingState.Error(e.displayString, e))
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error("Could not retrieve edit form", e))
            }
        }

        suspend fun sendForm(): Form? {
            // Returns null without touching any state if no form has been loaded, and null if the
            // request fails. Otherwise it returns the current form, into which server-side field
            // errors are written.
            val form = form.value ?: return null
            submitIsLoading.emit(true)
            try {
                // The server gets one flat list: the fields of every group in order, then the
                // top-level fields; for example, groups of 3 and 2 fields plus 1 top-level field
                // send 6 fields.
                val result = repo.editListing(code, form.groups.flatMap { it.fields } + form.fields)
                if (result.error != null) {
                    // The returned error is copied onto the current form for the UI to show; the
                    // !! relies on form.value having been non-null when the method began.
                    this.form.update { it!!.copy(error = result.error) }
                    loadingState.emit(LoadingState.Error("Fix form errors", null))
                } else {
                    refreshListing()
                    loadingState.emit(LoadingState.Completed)
                }
            } catch (e: Exception) {
                // submitIsLoading is cleared here too, because the return skips the reset after
                // the try.
                loadingState.emit(LoadingState.Error(if (e is NetworkError) e.displayString else e.message, e))
                submitIsLoading.emit(false)
                return null
            }
            submitIsLoading.emit(false)
            return this.form.value
        }

        fun refreshListing() {
            refreshListing.tryEmit(true)
        }

        /**
         * tryEmit on a MutableStateFlow always succeeds, so this and navigateToImageManagement
         * return true.
         */
        fun navigateUp() = navigateUp.tryEmit(true)

        fun navigateToImageManagement() = navigateToImageManagement.tryEmit(true)

        /**
         * Shared by reactivate and deactivate. It marks work in progress, changes the status, and
         * then either raises the refresh flag or writes the error into loadingState, clearing
         * submitIsLoading in both cases.
         */
        private suspend fun activate(activate: Boolean) {
            submitIsLoading.emit(true)

            try {
                repo.changeStatus(code, activate)
                refreshListing()
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error(if (e is NetworkError) e.displayString else e.message, e))
            }

            submitIsLoading.emit(false)
        }

        suspend fun reactivate() = activate(true)

        suspend fun deactivate() = activate(false)

        /**
         * Follows the same steps as activate but extends the listing.
         */
        suspend fun extend() {
            submitIsLoading.emit(true)

            try {
                repo.extend(code)
                refreshListing()
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error(if (e is NetworkError) e.displayString else e.message, e))
            }

            submitIsLoading.emit(false)
        }

        class Factory(private val marketComponent: MarketComponent, private val code: String) :
            ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always builds a ListingViewModel for the stored component and
             * code, hence the unchecked cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ListingViewModel(marketComponent, code) as T
            }
        }
    }

    /**
     * Adds to NavigationController the disposal of the composition before leaving the screen, and
     * a route to image management driven by a third flag.
     */
    class Navigator(navController: NavController, private val composeView: ComposeView, private val code: String) : NavigationController(navController) {

        override fun onCompleted() {
            composeView.disposeComposition()
            navController.popBackStack()
        }

        private fun navigateToImageManagement() {
            composeView.disposeComposition()
            navController.navigate(
                EditListingFragmentDirections.actionEditListingFragmentToImageManagementFragment(
                    code
                )
            )
        }

        fun start(
            lifecycle: Lifecycle,
            coroutineScope: CoroutineScope,
            loadingStateFlow: StateFlow<LoadingState>,
            navigateUpFlow: StateFlow<Boolean>,
            navigateToImageManagementFlow: MutableStateFlow<Boolean>
        ) {
            // The base class takes the loading state and navigate-up flows; only the image
            // management flag is collected here, while the lifecycle is at least started.
            super.start(lifecycle, coroutineScope, loadingStateFlow, navigateUpFlow)
            navigateToImageManagementFlow.flowWithLifecycle(lifecycle).onEach {
                if (it) {
                    navigateToImageManagement()
                    // Resetting to false lets a later true be emitted again.
                    navigateToImageManagementFlow.tryEmit(false)
                }
            }.launchIn(coroutineScope)
        }
    }
}
