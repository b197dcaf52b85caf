/*
 * Shows the FAQ questions for one slug taken from the fragment arguments, with a toolbar title
 * from the "title" argument, back navigation and a search menu item. onCreateView builds the
 * binding before onActivityCreated uses it. onActivityCreated then gets a ListViewModel through
 * its Factory, which injects SupportRepo from the application's component. It loads the questions
 * in a lifecycle-bound coroutine and binds them, or shows an error dialog. The view model keeps
 * the loaded list, so a recreated fragment reuses it instead of fetching again. A tapped question
 * opens the detail screen with its slug and the current toolbar title.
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
import com.galraro.app.market.databinding.FragmentFaqListBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Question
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.support.SupportRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class FaqListFragment : Fragment(), QuestionsRecyclerView.OnQuestionClickedListener {

    // View-related

    lateinit var binding: FragmentFaqListBinding

    // Intent data

    lateinit var slug: String

    // View model

    lateinit var viewModel: ListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaqListBinding.inflate(inflater, container, false).also { binding = it }
        // The layout sends question taps back through this listener to onQuestionClicked.
        binding.listener = this

        // Toolbar

        val title = arguments?.getString("title")
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // Menu

        binding.toolbar.inflateMenu(R.menu.search)
        binding.toolbar.setOnMenuItemClickListener {
            if (it?.itemId == R.id.menu_search) {
                // Navigating only from this destination stops a second quick tap from calling
                // navigate after the screen has already changed, which would throw because the
                // action is not found there.
                if (findNavController().currentDestination?.id == R.id.faqListFragment)
                    findNavController().navigate(FaqListFragmentDirections.actionFaqListFragmentToFaqSearchFragment())
                // The click counts as handled even when the guard skips navigation.
                true
            } else {
                false
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This throws if the "slug" argument is missing, since the view model cannot be built
        // without it.
        slug = requireArguments().getString("slug")!!

        // View model

        viewModel = ViewModelProviders.of(
            this,
            ListViewModel.Factory(requireActivity().application as MarketApplication, slug)
        ).get(ListViewModel::class.java)

        // Load questions

        lifecycleScope.launch {
            // Any exception from loading, including network errors from the repo, is caught here,
            // so the coroutine never crashes the fragment.
            try {
                val faqList =
                    viewModel.loadQuestions()
                binding.setQuestions(faqList)
            } catch (e: Exception) {
                // If the fragment is detached, activity is null and the coroutine ends without a
                // dialog.
                showErrorDialog(activity ?: return@launch, e)
            }
        }
    }

    override fun onQuestionClicked(question: Question) {
        // This is the same current-destination guard as the search item, here for the detail
        // action.
        if (findNavController().currentDestination?.id == R.id.faqListFragment)
            findNavController().navigate(
                FaqListFragmentDirections.actionFaqListFragmentToFaqDetailFragment(
                    question.slug,
                    binding.toolbar.title.toString()
                )
            )
    }

    /**
     * The fragment's Factory builds it, so it outlives configuration changes and keeps one slug's
     * questions.
     */
    class ListViewModel(
        private val component: MarketComponent,
        private val slug: String
    ) : ViewModel() {

        // Services

        @Inject
        lateinit var supportRepo: SupportRepo

        // Data sources

        var loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Start)
            private set

        /**
         * The value is null until a load succeeds; a failed load leaves it null, so the next call
         * tries the repo again.
         */
        private var questions: List<Question>? = null

        init {
            // Injection runs in init, so supportRepo is set before any loadQuestions call can read
            // it.
            component.inject(this)
        }

        // Cached after the first successful load
        suspend fun loadQuestions() = questions ?: supportRepo.getQuestions(slug).also {
            questions = it
        }

        /**
         * This is a cold flow, so each collector calls loadQuestions again. On failure it emits
         * nothing and publishes an Error state instead; tryEmit on a MutableStateFlow always
         * succeeds.
         */
        fun getQuestionFlow() = flow {
            try {
                emit(loadQuestions())
            } catch (e: Exception) {
                loadingState.tryEmit(LoadingState.Error(null, e))
            }
        }

        class Factory(
            private val application: MarketApplication,
            private val slug: String
        ) : ViewModelProvider.NewInstanceFactory() {

            /**
             * modelClass is not checked; every request gets a ListViewModel built from the app
             * component and the stored slug.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ListViewModel(
                    application.marketComponent,
                    slug
                ) as T
            }

        }

    }

}
