/*
 * Shows paged ratings for one user chosen through navigation arguments. onCreate injects UserRepo
 * from the application's component, onCreateView binds the user name and back navigation, and
 * onViewCreated starts loading pages for the user code into the FeedbackRecyclerView. Injection
 * must run before loadFeedback touches userRepo, which this lifecycle order ensures. A failed load
 * shows an error dialog instead of crashing.
 */
package com.galraro.app.market.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.databinding.FragmentFeedbackBinding
import com.galraro.app.market.sdk.data.paging.getFeedbackPaginated
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Rating
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeedbackFragment: Fragment() {

    lateinit var binding: FragmentFeedbackBinding
    @Inject
    lateinit var userRepo: UserRepo

    private val args: FeedbackFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are read on first use, after the fragment has been given them.
     */
    private val userName: String? by lazy { args.name }
    private val userCode: String? by lazy { args.code }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity yet or the application is not a
        // MarketApplication.
        val marketApp: MarketApplication = activity?.application as MarketApplication
        marketApp.getMarketComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false).apply {
            userName = this@FeedbackFragment.userName
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFeedback(userCode)
    }

    private fun loadFeedback(code: String?) {
        // The view lifecycle scope cancels collection when the view is destroyed, so binding is
        // not used after that.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // collectLatest cancels a still-running submitList when newer PagingData arrives.
                // A null code is sent as an empty string.
                userRepo.getFeedbackPaginated(this, code ?: "", false).collectLatest { pagedFeedback: PagingData<Rating> ->
                    binding.rv.submitList(pagedFeedback)
                }
            } catch (e: Exception) {
                activity?.showErrorDialog(e)
            }
        }
    }
}
