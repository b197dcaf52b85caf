/*
 * Shows a list of metros and opens a listings screen for the one the user taps, passing along its
 * slug and name. The nested factory gets a LocalRepo injected from the application's component and
 * builds the view model around it. The view model keeps the first list it loads, so a later call
 * (for example after the view is rebuilt) skips the repo. The fragment sets the binding's loading
 * flag before the load, then sets either the list or an error string.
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
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.databinding.FragmentMetroBinding
import com.galraro.app.market.sdk.util.generateErrorString
import com.galraro.sdk.model.Metro
import com.galraro.sdk.network.local.LocalRepo
import com.galraro.sdk.network.local.getMetros
import javax.inject.Inject
import kotlinx.coroutines.launch

@Deprecated("Use GeoActivity and GeoFragment")
class MetroFragment: Fragment() {

    /**
     * This lambda runs on the first access to model, so the fragment must already be attached to
     * an activity whose application is a MarketApplication.
     */
    private val model: MetroViewModel by viewModels {
        val app = activity?.application as MarketApplication
        MetroViewModel.Factory(app)
    }

    private lateinit var binding: FragmentMetroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMetroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.setListener {
            findNavController().navigate(MetroFragmentDirections.actionMetroFragmentToMetroListingsFragment(it.slug, it.name))
        }

        binding.loading = true
        lifecycleScope.launch {
            try {
                val metros = model.getMetroList()
                binding.metros = metros
            } catch (e: Exception) {
                binding.errorMessage = activity?.generateErrorString(e)
            }
            // This line runs after both success and a caught failure, so the loading flag is
            // cleared either way.
            binding.loading = false
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

    }

    class MetroViewModel(private val repo: LocalRepo) : ViewModel() {

        private var metros: List<Metro>? = null

        suspend fun  getMetroList(): List<Metro> {
            // Only a successful fetch is stored, because apply runs after getMetros returns; if it
            // throws, metros stays null and the next call fetches again.
            metros?.let { return it }

            return repo.getMetros().apply { metros = this }
        }

        class Factory(private val application: MarketApplication) : ViewModelProvider.NewInstanceFactory() {

            init {
                // Injection runs at construction, so repo is set before create can read it.
                application.marketComponent.inject(this)
            }

            @Inject lateinit var repo: LocalRepo

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MetroViewModel(repo) as T
            }


        }

    }

}
