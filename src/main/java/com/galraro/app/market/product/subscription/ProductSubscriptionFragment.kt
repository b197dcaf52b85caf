/*
 * Shows a Compose screen where the user subscribes to or unsubscribes from the product named by
 * the "slug" argument, backed by a nested ViewModel that loads and submits a subscription form
 * through CatalogRepo. The fragment's arguments reach the ViewModel through its Factory. The
 * ViewModel reports progress through shared StateFlows: loadingState, submitIsLoading,
 * currentlySubscribed and navigateUp. The fragment hands loadingState and navigateUp to its
 * Navigator, and on each Completed state it passes the current subscription flag to listener.
 */
package com.galraro.app.market.product.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.sdk.data.network.DataUtils
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProductSubscriptionFragment : Fragment(), BottomNavShowIndicator {
    companion object

    /**
     * Throws a NullPointerException on first access if the arguments or the "slug" entry are
     * missing.
     */
    private val productSlug: String by lazy { arguments?.getString("slug")!! }
    /**
     * A missing "subscribed" entry reads as false; the `!!` fails only when the arguments bundle
     * itself is null.
     */
    private val currentlySubscribed: Boolean by lazy {
        arguments?.getBoolean(
            "subscribed",
            false
        )!!
    }

    /**
     * Created on first access, which is the `ComposeView` setup in onCreateView. It is scoped to
     * this fragment, so it keeps its loaded form and flows across view recreation.
     */
    private val model: SubscriptionViewModel by lazy {
        val appComponent = (activity?.application as MarketApplication).marketComponent
        ViewModelProviders.of(
            this,
            SubscriptionViewModel.Factory(appComponent, productSlug, currentlySubscribed)
        ).get()
    }

    /**
     * Receives the subscription flag each time a subscribe or unsubscribe call completes.
     */
    var listener: ((Boolean) -> Unit)? = null

    @Inject
    lateinit var repo: CatalogRepo

    private val navigator by lazy {
        Navigator(findNavController())
    }

    /**
     * Pops the back stack when NavigationController signals completion; the trigger lives in the
     * base class.
     */
    class Navigator(navController: NavController) : NavigationController(navController) {
        override fun onCompleted() {
            navController.popBackStack()
        }
    }

    /**
     * The bottom navigation stays hidden while this screen is shown.
     */
    override fun showBottomNav(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.application as MarketApplication)
            .marketComponent.inject(this)

        return ComposeView(requireContext()).apply { ProductSubscriptionComposer(this, model) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.start(
            viewLifecycleOwner.lifecycle,
            viewLifecycleOwner.lifecycleScope,
            model.loadingState,
            model.navigateUp
        )

        // Collects only while the view lifecycle is at least STARTED. Because loadingState is a
        // StateFlow, restarting replays its latest value, so a held Completed calls listener
        // again.
        model.loadingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it is LoadingState.Completed)
                    // subscribe and unsubscribe set currentlySubscribed before emitting Completed,
                    // so the listener sees the new value: true after subscribing, false after
                    // unsubscribing.
                    listener?.invoke(model.currentlySubscribed.value)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    class SubscriptionViewModel(
        private val marketComponent: MarketComponent,
        private val slug: String,
        currentlySubscribed: Boolean
    ) : ViewModel() {
        init {
            marketComponent.inject(this)
        }

        @Inject
        lateinit var catalogRepo: CatalogRepo
        /**
         * Caches the form once fetched, so later getForm calls skip the network. subscribe does
         * nothing while this is null.
         */
        private var form: Form? = null

        val currentlySubscribed =
            MutableStateFlow(currentlySubscribed)

        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val submitIsLoading = MutableStateFlow(false)
        val navigateUp = MutableStateFlow(false)
        /**
         * If getSubscribeForm throws, form stays null and Loaded is never emitted; the exception
         * propagates and the next call fetches again.
         */
        suspend fun getForm(): Form {
            if (form != null)
                return form!!

            loadingState.emit(LoadingState.Loading)
            form = catalogRepo.getSubscribeForm(slug)
            // Already subscribed when any field comes back pre-filled
            currentlySubscribed.emit(form?.fields?.find { field -> field.value != null || field.multiValue?.any() == true } != null)
            loadingState.emit(LoadingState.Loaded)
            return form!!
        }

        /**
         * Cold flow, so each collection calls getForm. On failure it emits an Error with a fixed
         * message and completes without emitting a form.
         */
        fun getFormFlow(): Flow<Form> {
            return flow {
                try {
                    emit(getForm())
                } catch (e: Exception) {
                    loadingState.emit(
                        LoadingState.Error(
                            "Something went wrong",
                            e
                        )
                    )
                }
            }
        }

        /**
         * Returns silently unless getForm has succeeded. submitIsLoading brackets the request and
         * is reset on both the success and failure paths.
         */
        suspend fun subscribe() {
            if (form == null)
                return
            submitIsLoading.emit(true)

            try {
                val form = form!!
                // Built inside the try, so a failure while building or casting the map is reported
                // as an Error like a network failure.
                val map =
                    DataUtils.createMultiCapableFieldMap(form.fields) as HashMap<String, Set<String>>
                val formResult = catalogRepo.submitSubscribeForm(slug, map)
                currentlySubscribed.emit(true)
                loadingState.emit(LoadingState.Completed)
            } catch (e: Exception) {
                // NetworkError supplies its own displayString; any other exception uses its
                // message, which may be null.
                loadingState.emit(
                    LoadingState.Error(
                        if (e is NetworkError) e.displayString else e.message,
                        e
                    )
                )
            }

            submitIsLoading.emit(false)
        }

        /**
         * Needs no loaded form, unlike subscribe; only the slug is sent.
         */
        suspend fun unsubscribe() {
            submitIsLoading.emit(true)

            try {
                catalogRepo.unsubscribe(slug)
                currentlySubscribed.emit(false)
                loadingState.emit(LoadingState.Completed)
            } catch (e: Exception) {
                loadingState.emit(
                    LoadingState.Error(
                        if (e is NetworkError) e.displayString else e.message,
                        e
                    )
                )
            }

            submitIsLoading.emit(false)

        }

        /**
         * Ignores modelClass and always builds a SubscriptionViewModel with the fragment's
         * arguments.
         */
        class Factory(
            private val component: MarketComponent,
            private val slug: String,
            private val currentlySubscribed: Boolean
        ) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubscriptionViewModel(component, slug, currentlySubscribed) as T
            }
        }
    }
}
