/*
 * Shows one FAQ answer, chosen by the "slug" argument, and lets the user rate it. onCreateView
 * inflates the binding and toolbar. onActivityCreated then builds the view model through its
 * Factory, which passes the application's component so the model can inject SupportRepo in init.
 * The loaded answer is bound to the layout, and its first category title replaces the toolbar
 * title. A load failure hides the progress bar and shows an error dialog, while ratings from the
 * layout go through onRated to the model.
 */
package com.galraro.app.market.support.faq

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
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentFaqDetailBinding
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.support.RateUsView
import com.galraro.sdk.model.Answer
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.support.SupportRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class FaqDetailFragment : Fragment(), RateUsView.OnRatedListener {

    /**
     * Read lazily on first use; the !! throws if the arguments carry no "slug" string.
     */
    val slug: String by lazy { requireArguments().getString("slug")!! }

    lateinit var binding: FragmentFaqDetailBinding
    lateinit var viewModel: AnswerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentFaqDetailBinding.inflate(inflater, container, false)
        // Gives the layout this fragment as its listener; the fragment implements
        // RateUsView.OnRatedListener.
        binding.setListener(this)

        /* Inflate Menu */
        binding.toolbar.inflateMenu(R.menu.search)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.toolbar.setOnMenuItemClickListener {
            if (it?.itemId == R.id.menu_search) {
                // Navigates only while this fragment is still the current destination, so a second
                // quick tap does not look up the action from the search screen.
                if (findNavController().currentDestination?.id == R.id.faqDetailFragment) {
                    findNavController().navigate(
                        FaqDetailFragmentDirections.actionFaqDetailFragmentToFaqSearchFragment()
                    )
                }
            } else {
                // Unknown menu items are reported as unhandled.
                return@setOnMenuItemClickListener false
            }

            true
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val application = requireActivity().application as MarketApplication
        // Scoped to this fragment, so the same model and its cached answer survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this, AnswerViewModel.Factory(application, slug)).get(AnswerViewModel::class.java)

        // Shows the caller's title, possibly null, until the answer has loaded.
        binding.toolbar.title = arguments?.getString("title")

        lifecycleScope.launch {
            try {
                val answer = viewModel.loadAnswer()
                binding.answer = answer
                // An answer with no categories throws here, and the catch below treats that like a
                // load failure.
                binding.toolbar.title = answer.categories[0].title

            } catch (e: Exception) {
                binding.progress.progress.visibility = View.GONE
                activity?.let { showErrorDialog(it, e) }
            }
        }
    }

    override fun onRated(ratedUp: Boolean) {
        lifecycleScope.launch {
            viewModel.rate(ratedUp)
        }
    }

    class AnswerViewModel(
        private val component: MarketComponent,
        private val slug: String
    ) : ViewModel() {

        @Inject
        lateinit var supportRepo: SupportRepo

        /**
         * Starts at Start and is changed only by getAnswerFlow when loading fails.
         */
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        private var answer: Answer? = null

        init {
            this.component.inject(this)
        }

        suspend fun loadAnswer(): Answer {
            // Caches the first successful result, so later calls skip the network; a failed call
            // leaves the cache null and the next call retries.
            return answer ?: supportRepo.getAnswer(slug).also { answer = it }
        }

        /**
         * Each collection calls loadAnswer; on failure it emits nothing and puts an Error into
         * loadingState instead of throwing to the collector.
         */
        fun getAnswerFlow() = flow {
            try {
                emit(loadAnswer())
            } catch (e: Exception) {
                loadingState.tryEmit(LoadingState.Error(null, e))
            }
        }

        suspend fun rate(rating: Boolean) {
            try {
                supportRepo.rateAnswer(slug, rating)
            } catch (e: Exception) {
                // Failures are only reported, so the coroutine launched in onRated does not fail.
                reportErrorToFirebase(e)
            }
        }

        class Factory(private val application: MarketApplication, private val slug: String) : ViewModelProvider.NewInstanceFactory() {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Builds an AnswerViewModel whatever modelClass is requested, hence the unchecked
                // cast.
                return AnswerViewModel(application.marketComponent, slug) as T
            }
        }
    }
}
