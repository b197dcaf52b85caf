/*
 * Runs the FAQ search screen. A query submitted in the toolbar goes to FaqSearchViewModel.search,
 * which asks SupportRepo for matches, and the returned list is set on the binding's questions
 * variable. The view model keeps the current query, the last query sent to the repository and the
 * latest results in a state flow. This lets results outlive recreation of the fragment and lets a
 * repeated query be answered from memory.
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
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSearchFaqBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Question
import com.galraro.sdk.network.support.SupportRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FaqSearchFragment : Fragment(), QuestionsRecyclerView.OnQuestionClickedListener {

    lateinit var binding: FragmentSearchFaqBinding

    lateinit var viewModel: FaqSearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchFaqBinding.inflate(inflater, container, false)
        // The binding's listener variable gets this fragment as its OnQuestionClickedListener.
        binding.listener = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireActivity().application as MarketApplication
        // The view model is scoped to this fragment, so the same instance, with its query and
        // results, comes back after a configuration change.
        viewModel = ViewModelProviders.of(this, FaqSearchViewModel.Factory(application))
            .get(FaqSearchViewModel::class.java)
        // A view model that survived recreation refills the list here; a fresh one holds null, so
        // the list stays empty.
        if (viewModel.questions != null) {
            updateQuestions(viewModel.questions!!.value)
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.toolbar.onSubmitQueryListener = {
            lifecycleScope.launch {
                try {
                    val questions = viewModel.search(it)
                    updateQuestions(questions)
                } catch (t: Exception) {
                    // The error dialog is shown only while an activity is attached; otherwise the
                    // error is dropped.
                    activity?.let { a -> showErrorDialog(a, t) }
                }
            }
        }

        // Resetting the query also empties the state flow, and the list is blanked at once.
        binding.toolbar.onClearListener = {
            viewModel.setSearchQuery(null)
            updateQuestions(null)
        }
    }

    override fun onQuestionClicked(question: Question) {
        findNavController()
            .navigate(
                FaqSearchFragmentDirections.actionFaqSearchFragmentToFaqDetailFragment(
                    question.slug,
                    question.title
                )
            )
    }

    private fun updateQuestions(questions: List<Question>?) {
        binding.questions = questions
    }

    class FaqSearchViewModel(
        private val component: MarketComponent
    ) : ViewModel() {

        /**
         * Null when there is no query or when the query changed since the last search.
         */
        var questions: MutableStateFlow<List<Question>?>
            private set

        @Inject
        lateinit var supportRepo: SupportRepo

        private var searchQuery: String? = null
        private var lastSearchedQuery: String? = null

        init {
            // Fills supportRepo; this must happen before search, or the lateinit access throws.
            component.inject(this)
            questions = MutableStateFlow(null)
        }

        /**
         * A different query drops stale results by emitting null; the same query keeps them, which
         * is what lets search reuse them.
         */
        fun setSearchQuery(query: String?) {
            if (query != searchQuery) {
                searchQuery = query
                questions.tryEmit(null)
            }
        }

        suspend fun search(query: String?): List<Question>? {
            setSearchQuery(query)
            if (query.isNullOrEmpty()) {
                return null
            }
            // Example: submitting "refund" twice returns the stored list the second time without a
            // repository call; an empty first result is not reused, so the repository is asked
            // again.
            if (lastSearchedQuery == query && !questions.value.isNullOrEmpty()) {
                return questions.value
            }
            // If the repository throws, neither the flow nor lastSearchedQuery is updated and the
            // exception reaches the fragment.
            val searchResults = supportRepo.search(query)
            questions.tryEmit(searchResults)
            lastSearchedQuery = query
            return searchResults
        }

        class Factory(
            private val application: MarketApplication
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always builds a FaqSearchViewModel.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FaqSearchViewModel(application.marketComponent) as T
            }
        }
    }
}
