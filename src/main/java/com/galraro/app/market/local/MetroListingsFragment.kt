/*
 * Shows a paged list of listings for one metro taken from the navigation arguments, and opens a
 * listing's detail screen when one is tapped. A nested factory builds the view model and gets the
 * repository by injection from the application's component. The fragment collects the view model's
 * paging stream into the recycler view. It then maps the adapter's refresh state onto the
 * binding's loading, error and empty flags. The toolbar shows the passed name and navigates up.
 */
package com.galraro.app.market.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.databinding.FragmentMetroListingsBinding
import com.galraro.app.market.sdk.data.paging.getListingsPaginated
import com.galraro.app.market.sdk.util.generateErrorString
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.local.LocalRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MetroListingsFragment : Fragment(), OnListingSelectedListener {

    private val args: MetroListingsFragmentArgs by navArgs()
    /**
     * The lambda runs only on first access of model. viewModels keeps the instance across
     * configuration changes, so the factory is used only when no model exists yet for this
     * fragment.
     */
    private val model: ListingViewModel by viewModels {
        ListingViewModel.Factory(activity?.application as MarketApplication, args.metro)
    }
    private lateinit var binding: FragmentMetroListingsBinding


    class ListingViewModel(private val repo: LocalRepo, private val metro: String) : ViewModel() {
        suspend fun getListings() = repo.getListingsPaginated(viewModelScope, metro)

        class Factory(private val application: MarketApplication, private val metro: String) :
            ViewModelProvider.NewInstanceFactory() {
            // Injection runs in init, so repo is already set by the time create can be called on
            // this factory.
            init {
                application.marketComponent.inject(this)
            }

            @Inject
            lateinit var repo: LocalRepo
            // Ignores modelClass and always returns a ListingViewModel, so this factory serves
            // only that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ListingViewModel(repo, metro) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMetroListingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listener = this
        // The view shows as loading until the first load-state callback reports otherwise.
        binding.loading = true

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            model.getListings().collectLatest {
                binding.rv.setListingPages(it as PagingData<Listing>)
            }
        }

        binding.rv.setLoadedListener {
            it as CombinedLoadStates
            // Only the refresh state drives the flag, so append and prepend loads never toggle it.
            val loading = it.refresh is LoadState.Loading
            binding.loading = loading
            if (!loading) {
                if (it.refresh is LoadState.Error) {
                    lifecycleScope.launch {
                        binding.errorMessage =
                            activity?.let { a -> a.generateErrorString((it.refresh as LoadState.Error).error) }
                    }
                } else {
                    // A refresh that ends without error and leaves zero items shows the empty
                    // message. A non-zero count, or a null adapter, leaves the comparison false
                    // and marks the list loaded.
                    if (binding.rv.listingAdapter?.itemCount == 0) {
                        binding.empty.setText("No listings available")
                        binding.empty.loadingState = LoadingState.Empty
                    } else {
                        binding.empty.loadingState = LoadingState.Loaded
                    }
                }
            }
        }

        // When no name argument was passed, the title is "Local".
        binding.toolbar.title = args.name ?: "Local"
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }


    /**
     * Only the listing's code is passed on to the detail screen.
     */
    override fun onListingSelected(listing: Listing) {
        findNavController().navigate(
            MetroListingsFragmentDirections.actionGlobalListingFragment(
                listing.code
            )
        )
    }
}
