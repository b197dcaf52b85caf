/*
 * Runs a screen that checks an ESN the user types in or reads from a photo, either by text
 * recognition or by barcode scan. Submitting copies the typed text into the view model and starts
 * a check task. It then polls the model for results with doubling delays and shows them once at
 * least the task's wait time has passed. The credit balance is read from the model at start and
 * refreshed after each check and on each auth broadcast. Injection happens in onViewCreated, so
 * the injected fields cannot be used before then.
 */
package com.galraro.app.market.esn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentEsnCheckBinding
import com.galraro.app.market.NavActivity
import com.galraro.app.market.SharedViewModel
import com.galraro.app.market.photo.ImageDetectionManager
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sdk.data.repository.EsnRepository
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.util.IntentUtils
import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnTask
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.UserError
import com.galraro.sdk.network.error.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Assumes a NavActivity host, because sharedModel and onViewCreated cast the activity to it.
 */
class EsnCheckFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it earlier throws.
     */
    lateinit var binding: FragmentEsnCheckBinding

    /**
     * This and the next two fields are filled by app.marketComponent.inject in onViewCreated.
     */
    @Inject
    lateinit var dataHelper: EsnRepository

    @Inject
    lateinit var imageChoosingManager: ImageChoosingManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Built lazily on first access with a factory that takes the application's component, and
     * scoped to this fragment.
     */
    val model: EsnViewModel by viewModels {
        val app = requireActivity().application as MarketApplication
        EsnViewModel.Factory(app.marketComponent)
    }

    private val sharedModel: SharedViewModel by lazy {
        (activity as NavActivity).sharedViewModel
    }

    /**
     * Holds the image of a failed read. Together with retryBarcode it lets the empty view's retry
     * run the same read again. It is set only in readImage's catch block and cleared by submitEsn
     * and by the retry listener.
     */
    private var retryUri: Uri? = null
    private var retryBarcode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEsnCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = activity?.application as MarketApplication
        // Must run before setupListeners and callCredits, since both reach injected fields.
        app.marketComponent.inject(this)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.loadingState = LoadingState.Start
        binding.loggedIn = (activity as NavActivity).sharedViewModel.lastAuthStatusLoggedIn

        // On every auth emission this updates the login flag and asks the server for fresh
        // credits. collectLatest cancels a block that is still running when a newer emission
        // arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            sharedModel.authBroadcast.collectLatest {
                binding.loggedIn = it
                callCredits(true)
            }
        }

        setupListeners()

        // Shows the cached credit value without a refresh.
        callCredits(false)
        // Restores the results for the ESN the model already holds, for example after returning to
        // this screen.
        showResults()
    }

    private fun setupListeners() {
        // Retry copies the pending uri and mode and clears both before reading. A second failure
        // sets them again, and a success leaves no stale retry. With no pending image, retry
        // resubmits the typed ESN.
        binding.empty.listener = {
            if (retryUri != null) {
                lifecycleScope.launch {
                    val barcode = retryBarcode
                    val uri = retryUri!!
                    retryBarcode = false
                    retryUri = null
                    readImage(barcode, uri)
                }
            } else {
                submitEsn()
            }
            Unit
        }
        // check esn
        binding.esn.setOnEditorActionListener({ _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && event.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Enter is still consumed while a check is running, but no second submit starts.
                if (binding.loadingState != LoadingState.Loading) {
                    submitEsn()
                }
                true
            } else {
                false
            }
        })

        binding.esn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                editable: CharSequence?,
                start: Int,
                numBytes: Int,
                targetReplace: Int
            ) {
            }

            override fun onTextChanged(
                editable: CharSequence?,
                start: Int,
                numBytes: Int,
                targetReplace: Int
            ) {
                // Editing away from the checked ESN hides its result, and typing back restores it.
                // For example, after checking "123", typing "1234" clears the result and deleting
                // back to "123" fetches it again.
                if (editable.toString() != model.currentEsn && binding.esnCheck != null) {
                    binding.esnCheck = null
                } else if (editable.toString() == model.currentEsn) {
                    lifecycleScope.launch {
                        binding.esnCheck = model.getCheckResults()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.loginPrompt.setOnClickListener {
            findNavController().navigate(EsnCheckFragmentDirections.actionGlobalInitialLoginActivity())
        }
        binding.buttonCheckEsn.setOnClickListener {
            submitEsn()
        }
        binding.buttonSettings.setOnClickListener {
            logSettingsClick()
            EsnExternalManager.showEsnSettings(requireContext())
        }
        binding.buttonImage.setOnClickListener {
            // Only the text path sets up the detector first. The barcode path calls chooseImage
            // directly.
            ImageDetectionManager.initializeDetector()
            chooseImage(false)
        }
        binding.buttonBarcode.setOnClickListener {
            chooseImage(true)
        }
        binding.products.listener = object : OnProductSelectedListener {
            override fun onProductSelected(product: Product, selected: Boolean) {
                findNavController().navigate(
                    R.id.action_global_nav_product,
                    ProductFragment.createBundle(product.slug)
                )
            }
        }
        binding.deals.listener = {
            IntentUtils.launchUrl(requireContext(), it.url)
        }
        binding.help.setOnClickListener {
            findNavController().navigate(
                EsnCheckFragmentDirections.actionGlobalFaqDetailFragment(
                    "how_to_find_esn",
                    null
                )
            )
        }
    }

    /**
     * When freshCall is true the credits are refreshed from the server; otherwise the model's
     * current value is shown. Any failure is swallowed and leaves the shown credits unchanged.
     */
    private fun callCredits(freshCall: Boolean) {
        lifecycleScope.launch {
            val result = try {
                if (freshCall) {
                    model.refreshCredits()
                } else {
                    model.credits.value
                }
            } catch (e: Throwable) {
                return@launch
            }
            binding.credits = result
        }
    }

    private fun submitEsn() {
        // Clearing this makes a later retry resubmit the ESN instead of re-reading an old image.
        retryUri = null
        val startTime = System.currentTimeMillis()
        binding.loadingState = LoadingState.Loading
        lifecycleScope.launch {
            val task: EsnTask
            try {
                // The model checks the ESN it holds and keeps the task it started (polling it);
                // a failed submit leaves no task and its message in the loading state.
                model.esn.value = binding.esn.text.toString()
                model.submitEsn()
                // A submit that leaves no task becomes a UserError carrying the model's error
                // text, which may be null.
                task = model.currentTask.value ?: throw UserError((model.loadingState.value as? LoadingState.Error)?.displayString)
            } catch (e: Throwable) {
                displayError(e)
                return@launch
            }

            logEsnCheck()

            // Gives the new task a moment before the first poll.
            delay(100)

            val check = try {
                // Polling starts at 100 ms, and the task's wait time bounds how far the backoff
                // may grow.
                pollResults(100, task.waitTimeMillis)
            } catch (t: Throwable) {
                displayError(t)
                return@launch
            }
            val duration = System.currentTimeMillis() - startTime
            // Keeps the loading state up for at least the task's wait time from the tap. For
            // example, with a wait of 3000 ms and 1200 ms already spent, it sleeps another 1800 ms
            // before showing results.
            val delay = task.waitTimeMillis - duration
            if (delay > 0) delay(delay)
            binding.esnCheck = check
            binding.loadingState = LoadingState.Loaded

            // Fetches the balance again once the check has finished.
            callCredits(true)
        }
    }

    /**
     * Asks the model on each round. A null result or a thrown error means waiting curBackoff and
     * then doubling it. It gives up once curBackoff exceeds twice maxDelay. For example, with
     * backoff 100 and maxDelay 1000 it sleeps 100, 200, 400, 800 and 1600 ms, then 3200 > 2000
     * throws after six attempts. With maxDelay 0 it throws before the first attempt.
     */
    private suspend fun pollResults(backoff: Long, maxDelay: Long): EsnCheck {
        var curBackoff = backoff
        while (true) {
            if (curBackoff > maxDelay * 2) throw UserError("Unable to retrieve ESN check results")

            try {
                val check = model.getCheckResults()
                if (check != null) {
                    return check
                }
            } catch (t: Throwable) {
                // Errors are only logged so polling goes on until the limit.
                Log.e("Esn Check", "Poll results", t)
            }

            delay(curBackoff)
            // do exponential backoff
            curBackoff *= 2
        }
    }

    /**
     * Only replaces the shown result when the model has one, so an empty lookup leaves the view as
     * it is.
     */
    private fun showResults() {
        lifecycleScope.launch {
            val check = model.getCheckResults()
            if (check != null) {
                binding.esnCheck = check
            }
        }
    }

    private fun displayError(throwable: Throwable) {
        // A Throwable that is not an Exception reaches the loading state as null, while the empty
        // view still gets the original.
        binding.loadingState = LoadingState.Error(null, throwable as? Exception)
        binding.empty.throwable = throwable
    }

    private fun chooseImage(barcode: Boolean) {
        lifecycleScope.launch {
            // Only the first chosen image is used, and an empty choice does nothing.
            val result = imageChoosingManager.chooseImage(this@EsnCheckFragment).await()
            if (!result.isEmpty()) {
                readImage(barcode, result[0])
            }
        }
    }

    private suspend fun readImage(barcode: Boolean, uri: Uri) {
        binding.loadingState = LoadingState.Loading
        val visionResult: Any?
        try {
            visionResult =
                if (barcode) ImageDetectionManager.scanBarcode(
                    requireContext(),
                    uri,
                    1
                ).await() else ImageDetectionManager.extractTextFromPhoto(requireContext(), uri).await()
        } catch (e: Exception) {
            // On failure the uri and mode are saved so the empty view's retry can read them again.
            Log.e("Esn Vision", "Error reading image.", e)
            e.reportErrorToFirebase()
            displayError(e)
            retryUri = uri
            retryBarcode = barcode
            return
        }

        val results =
            if (visionResult == null || ((visionResult as? Text)?.text?.isEmpty() == true) || ((visionResult as? List<*>)?.isEmpty() == true)) {
                null
            } else {
                if (barcode) {
                    logBarcodeRead()
                    @Suppress("UNCHECKED_CAST")
                    EsnExternalManager.filterForEsnCandidates(visionResult as List<Barcode>)
                } else {
                    logTextExtraction()
                    EsnExternalManager.filterForEsnCandidates(visionResult as Text)
                }
            }
        if (results == null) {
            binding.loadingState = LoadingState.Start
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                "Could not extract info from image",
                Snackbar.LENGTH_LONG
            )
                .show()
            return
        }
        // With several candidates, the selection dialog opens and the observer on the "esn"
        // saved-state key fills the field with the chosen one. The check still waits for the user
        // to press send.
        if (results.size > 1) {
            findNavController().currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<String>("esn")
                ?.observe(viewLifecycleOwner) { result ->
                    binding.esn.setText(result)
                    Snackbar.make(
                        requireActivity().findViewById<View>(android.R.id.content)!!,
                        "Confirm you want to run the check by clicking the send button",
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            findNavController()
                .navigate(
                    EsnCheckFragmentDirections.actionEsnCheckFragmentToEsnSelectionDialog(
                        results
                    )
                )
        } else if (results.size == 1) {
            // A single candidate fills the field without submitting it.
            binding.esn.setText(results[0])
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                "Confirm you want to run the check by clicking the send button",
                Snackbar.LENGTH_LONG
            )
                .show()
        } else {
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                "Could not extract info from image",
                Snackbar.LENGTH_LONG
            )
                .show()
        }
        // Every path that got past the read error returns the screen to its idle state.
        binding.loadingState = LoadingState.Start
    }

    /**
     * All four analytics helpers log an "esn" event and differ only in the "action" value.
     */
    private fun logEsnCheck() {
        val bundle = Bundle()
        bundle.putString("action", "check")
        analyticsManager.logEvent("esn", bundle)
    }

    private fun logSettingsClick() {
        val bundle = Bundle()
        bundle.putString("action", "settings")
        analyticsManager.logEvent("esn", bundle)
    }

    private fun logTextExtraction() {
        val bundle = Bundle()
        bundle.putString("action", "extract_text")
        analyticsManager.logEvent("esn", bundle)
    }

    private fun logBarcodeRead() {
        val bundle = Bundle()
        bundle.putString("action", "scan_barcode")
        analyticsManager.logEvent("esn", bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each activity result to imageChoosingManager, which is what chooseImage awaits a
        // result from.
        imageChoosingManager.onActivityResult(requestCode, resultCode, data)
    }
}
