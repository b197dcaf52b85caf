/*
 * Shows the FAQ categories as a list and routes from it to a category's questions, to FAQ search,
 * or to a support contact. The fragment hands itself to the binding as both the category listener
 * and the button listener. Its data comes from the nested FaqCategoryViewModel, which its Factory
 * builds and the application's component injects. That view model keeps the loaded categories so
 * later calls skip the repository, and it must be obtained in onActivityCreated before onClick can
 * use its managers.
 */
package com.galraro.app.market.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentFaqCategoryBinding
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.support.faq.QuestionCategoryRecyclerView
import com.galraro.app.market.util.IntentUtils
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.QuestionCategory
import com.galraro.sdk.network.support.SupportRepo

import javax.inject.Inject

import kotlinx.coroutines.launch

class FaqCategoryFragment : Fragment(), QuestionCategoryRecyclerView.OnCategoryClickedListener, View.OnClickListener {
    lateinit var binding: FragmentFaqCategoryBinding
    lateinit var viewModel: FaqCategoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaqCategoryBinding.inflate(inflater, container, false)
        // Category taps arrive in onCategoryClicked, and button taps arrive in onClick.
        binding.listener = this
        binding.buttonListener = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(
            this, FaqCategoryViewModel.Factory(requireActivity().application as MarketApplication)
        ).get(FaqCategoryViewModel::class.java)

        // Loading runs in the lifecycle scope. A failure shows an error dialog if still attached
        // and leaves the categories unbound.
        lifecycleScope.launch {
            try {
                binding.categories = viewModel.loadCategories()
            } catch (exception: Exception) {
                activity?.let { activity ->
                    showErrorDialog(activity, exception)
                }
            }
        }

        binding.toolbar.inflateMenu(R.menu.search)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Only the search item is consumed; returning false leaves any other item to default
        // handling.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_search) {
                val filterAction = FaqCategoryFragmentDirections.actionFaqCategoryFragmentToFaqSearchFragment()
                findNavController().navigate(filterAction)
                true
            } else {
                false
            }
        }
    }

    override fun onCategoryClicked(category: QuestionCategory) {
        // The slug and title are passed as navigation arguments to the question list.
        findNavController().navigate(
            FaqCategoryFragmentDirections.actionFaqCategoryFragmentToFaqListFragment(
                category.slug,
                category.title
            )
        )
    }

    override fun onClick(v: View?) {
        // Only the support button is handled; any other or null view does nothing.
        when(v?.id) {
            R.id.support -> {
                activity?.let {
                    IntentUtils.contactSupport(
                        it,
                        viewModel.analyticsManager,
                        R.string.support_email,
                        R.string.support_subject,
                        viewModel.authManager.getCurrentUser()
                    )
                }
            }
        }
    }

    /**
     * Holds the injected repository, the managers and the category cache. Its constructor takes
     * the application, so the default no-argument factory cannot build it and Factory is needed.
     */
    class FaqCategoryViewModel(private val application: MarketApplication) : ViewModel() {
        @Inject
        lateinit var supportRepo: SupportRepo
        @Inject
        lateinit var authManager: AuthManager
        @Inject
        lateinit var analyticsManager: AnalyticsManager

        /**
         * Null means not yet loaded; once set, the list is reused for the view model's lifetime,
         * even if it is empty.
         */
        private var categories: List<QuestionCategory>? = null

        init {
            application.marketComponent.inject(this)
        }

        /**
         * Returns the cache when present; otherwise it fetches from supportRepo and stores the
         * result. If the fetch throws, nothing is stored, so the next call retries.
         */
        suspend fun loadCategories() =
            categories ?: supportRepo.getCategories()
                .also {
                    categories = it
                }

        class Factory(private val application: MarketApplication) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always builds a FaqCategoryViewModel, so it only suits that
             * class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FaqCategoryViewModel(application) as T
        }
    }
}
