/*
 * Runs a multi-step flow that creates a marketplace listing for one product. The fragment first
 * checks login and the seller's payment-account link, then shows one form group per step,
 * validates each group on the server and submits the last group to create the listing.
 * CreateFormViewModel holds the shared state as state flows: form, stepIndex, loadingState, and
 * the submit and navigation flags. Both the fragment and the Compose form fields read this state
 * and move it forward. A step advances either from the view's continue button through
 * nextButtonClicked, or from the Compose submit button through processPage; both paths end in
 * validateFormData or sendForm, which move stepIndex forward only when the server returns no
 * errors. After creation, the fragment shows verification-photo instructions with the listing code
 * and offers photo upload before it navigates to the new listing.
 */
package com.galraro.app.market.sell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentCreateListingBinding
import com.galraro.app.market.listing.ListingFragment
import com.galraro.app.market.login.BaseLoginActivity
import com.galraro.app.market.login.InitialLoginActivity
import com.galraro.app.market.NavActivity
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.support.feedback.PromptForReviews
import com.galraro.app.market.ui.theme.MonoTheme
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormErrorException
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.user.UserRepo
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.StandaloneFormGroupLayout
import com.galraro.app.market.sell.CreateListingFragment.CreateFormViewModel
import com.galraro.app.market.sell.tradein.navigateToTradein
import com.galraro.app.market.ui.theme.Black100 as black100
import com.galraro.sdk.logic.form.FeeDisplay

/**
 * Keeps the bottom navigation hidden, since showBottomNav returns false. It must be hosted in a
 * NavActivity, because onViewCreated casts its activity to that type.
 */
class CreateListingFragment : Fragment(), BottomNavShowIndicator {

    val args: CreateListingFragmentArgs by navArgs()
    /**
     * The Factory builds the model from the application's component and the product slug in the
     * navigation arguments. The model is scoped to this fragment, so it outlives recreation of the
     * view.
     */
    val model: CreateFormViewModel by viewModels {
        CreateFormViewModel.Factory((activity?.application as MarketApplication).marketComponent, args.productSlug)
    }

    /**
     * The dagger.Lazy wrappers put off creating the review prompt, image manager and analytics
     * manager until their first get() call.
     */
    @Inject
    lateinit var promptForReviews: dagger.Lazy<PromptForReviews>


    /**
     * Assigned in onCreateView; every method below that touches the view assumes it has been set.
     */
    lateinit var binding: FragmentCreateListingBinding

    @Inject
    lateinit var imageChoosingManager: dagger.Lazy<ImageChoosingManager>

    @Inject
    internal lateinit var analyticsManager: dagger.Lazy<AnalyticsManager>

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Returned by addCallback in setupStepper. It stays null until the view is set up after the
     * account check, which is why every use goes through a safe call.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Set by the first addPhotos call. While it is non-null, later calls open the image chooser
     * instead of launching another upload collector.
     */
    private var uploadJob: Job? = null
    /**
     * Passed as an argument to the listing screen in navigateToListing, where it may be null.
     */
    internal var imageUploadWorkUuid: UUID? = null

    /**
     * Injection runs here, before any view exists, so the injected fields are set by the time
     * onViewCreated and the click handlers use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as MarketApplication).marketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateListingBinding.inflate(inflater, container, false)
        // Nested scrolling is enabled on the root so that scroll events from child views can be
        // passed up to nested-scroll parents.
        ViewCompat.setNestedScrollingEnabled(binding.root, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the navigator against the view lifecycle and hands it the model's loadingState
        // and navigateUp flows.
        navigator.start(viewLifecycleOwner.lifecycle, viewLifecycleOwner.lifecycleScope, model.loadingState, model.navigateUp)
        viewLifecycleOwner.lifecycleScope.launch {
            model.navigateToListing.collectLatest { navigateToListing ->
                if (navigateToListing) {
                    // The flag is reset before navigating, so a later collection of the same
                    // StateFlow value does not navigate a second time.
                    model.navigateToListing.value = false
                    navigateToListing()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted step index goes to a new StepIndexObserver for this fragment.
            model.stepIndex.collectLatest { index ->
                StepIndexObserver(this@CreateListingFragment)(index)
            }
        }
        val navActivity = activity as NavActivity
        // The last auth status cached in the activity's shared view model picks the path.
        // Logged-in users go straight to the account-link check; everyone else is sent to login,
        // and the flow resumes in onActivityResult.
        val loggedIn = navActivity.sharedViewModel.lastAuthStatusLoggedIn
        if (loggedIn) {
            checkPaypalMarketplaceStatus()
        } else {
            InitialLoginActivity.startActivityForResult(this)
        }
    }

    private fun setupView() {
        // setupView runs only after the account check. The activity guard skips setup if the
        // fragment was detached while that check was running.
        if (activity == null) return
        // Collects the form only while the lifecycle is at least started. onFormLoaded runs only
        // for the first non-null form, because after that binding.form is already set.
        model.form.flowWithLifecycle(lifecycle)
            .onEach { form ->
                if (binding.form == null && form != null) {
                    onFormLoaded(form)
                }
            }
            .launchIn(lifecycleScope)

        binding.formFields.apply {
            // The composition is released when the view tree's lifecycle owner is destroyed. The
            // toolbar and navigateToListing also dispose it explicitly before leaving.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MonoTheme() {
                    Surface(
                        color = MaterialTheme.colorScheme.background
                    ) {
                        CreateListingFormFields(
                            model,
                            findNavController()
                        )
                    }
                }
            }
        }
        setupStepper()
        binding.buttonContinue.setOnClickListener { nextButtonClicked() }
        binding.buttonAddPhotos.setOnClickListener { addPhotos() }
        binding.buttonTakePhotos.setOnClickListener { takePhotos() }
        // Requests the form again and binds whatever getForm returns, even when that is null.
        loadData()
    }


    private fun loadData() {
        lifecycleScope.launch {
            onFormLoaded(model.getForm())
        }
    }

    private fun onFormLoaded(form: Form?) {
        // Sets the data-binding variables and collapses the app bar without animation.
        // executePendingBindings then applies the bindings at once instead of on the next frame.
        binding.form = form
        binding.setLoadingState(model.loadingState.value)
        binding.appbar.setExpanded(false, false)
        binding.executePendingBindings()
        // Restores the per-step completion flags kept in the view model, so steps marked done
        // survive view recreation. The nullable cast tolerates a missing adapter.
        model.stepperCompletedState?.let {
            (binding.stepper.adapter as StepperRecyclerView.StepperAdapter?)?.stepperCompletedState = it
        }
    }

    private fun setupStepper() {
        binding.toolbar.setNavigationOnClickListener {
            // Disposes the Compose content before popping the back stack, in the same order
            // navigateToListing uses.
            binding.formFields.disposeComposition()
            findNavController().popBackStack()
        }

        binding.toolbar.inflateMenu(R.menu.fragment_create_listing)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_steps) {
                expandAppBar(true)
                return@setOnMenuItemClickListener true
            }
            false
        }

        // Tapping a stepper item jumps to that step and publishes it to the model. At position 0,
        // or at a position equal to the adapter's item count, the back callback is switched off,
        // so system back leaves the screen.
        binding.stepper.listener = { position ->
            binding.index = position
            model.stepIndex.tryEmit(binding.index)
            if (position in listOf(0, binding.stepper.adapter?.itemCount)) {
                onBackPressedCallback?.isEnabled = false
            }
        }

        binding.collapseStepper.setOnClickListener { expandAppBar(false) }

        // Example: with a totalScrollRange of 200, an offset of -200 counts as fully collapsed, so
        // the toolbar shows and the mini stepper hides. Any offset from -199 to 0 does the
        // opposite.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, offset ->
            // Show toolbar when stepper is collapsed
            binding.toolbar.visibility =
                if (abs(offset) >= appBarLayout.totalScrollRange) View.VISIBLE
                else View.GONE

            // Hide mini stepper when collapsed
            binding.layoutStepper.visibility =
                if (abs(offset) >= appBarLayout.totalScrollRange) View.INVISIBLE
                else View.VISIBLE
        }

        binding.foregroundScrim.setOnClickListener { expandAppBar(false) }
        binding.labelScrim.setOnClickListener { expandAppBar(false) }

        // The screen starts collapsed with both scrims hidden.
        expandAppBar(false)

        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. Back from step 0 leaves the screen; from any later step it moves back one
        // step, so step 2 becomes step 1.
        onBackPressedCallback = activity?.onBackPressedDispatcher?.addCallback(this) {
            if (binding.index == 0) {
                findNavController().popBackStack()
            } else {
                binding.index -= 1
                model.stepIndex.tryEmit(binding.index)
            }
        }
        onBackPressedCallback?.isEnabled = binding.index != 0
        binding.index = model.stepIndex.value
    }

    /**
     * Marks the current step complete and copies the flags into the model so they outlive the
     * view. It then refreshes the stepper items that change.
     */
    internal fun nextStep() {
        if (binding.stepper.adapter != null) {
            val adapter = binding.stepper.adapter as StepperRecyclerView.StepperAdapter
            adapter.stepperCompletedState!![binding.index] = true
            model.stepperCompletedState = adapter.stepperCompletedState
            adapter.notifyItemChanged(binding.index)
            // Example with 4 items: at index 2 the next step is the last one (4 == 2 + 2), so all
            // items are redrawn. At index 1 only item 2 is refreshed, and at index 3 nothing
            // beyond the current item is refreshed.
            if (adapter.itemCount > binding.index + 1) {
                if (adapter.itemCount == binding.index + 2) {
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                } else {
                    adapter.notifyItemChanged(binding.index + 1)
                }
            }
        }
        expandAppBar(false)
    }

    private fun nextButtonClicked() {
        hideKeyboard()
        // The button stays disabled with the progress indicator shown until the chosen branch
        // finishes; validateFormGroup and sendListingForm switch both back.
        binding.buttonContinue.isEnabled = false
        binding.progressContinue.visibility = View.VISIBLE

        val index = binding.index
        // Example with 3 form groups and a 4-item stepper: index 3 navigates to the listing, index
        // 2 submits the whole form, and indexes 0 and 1 validate only their own group.
        when {
            // If we're on the last page
            binding.stepper.adapter != null && index == (binding.stepper.adapter?.itemCount!! - 1) -> {
                navigateToListing()
            }
            binding.form?.groups != null && index == (binding.form?.groups?.size!! - 1) -> {
                sendListingForm()
            }
            else -> validateFormGroup()
        }
    }

    private fun hideKeyboard() {
        // Uses the continue button's window token. A null context or service just skips hiding the
        // keyboard.
        val inputMethodManager = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        inputMethodManager?.hideSoftInputFromWindow(binding.buttonContinue.windowToken, 0)
    }

    private fun validateFormGroup() {
        // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                // validateFormData does not throw for server errors: it records them in
                // loadingState and, on success, advances stepIndex itself.
                model.validateFormData(binding.index)
                binding.buttonContinue.isEnabled = true
                binding.progressContinue.visibility = View.GONE
                // A refused step leaves its error in loadingState, which the form shows
                if (model.loadingState.value is LoadingState.Error) return@launch
                setErrors(null)
                onBackPressedCallback?.isEnabled = true
                nextStep()
            } catch (t: Throwable) {
                binding.buttonContinue.isEnabled = true
                binding.progressContinue.visibility = View.GONE
                // A FormErrorException carries the form with its field errors. Any other failure
                // is shown in an error dialog, but only if the fragment is still attached to an
                // activity.
                when (t) {
                    is FormErrorException -> setErrors(t.form)
                    else -> activity?.showErrorDialog(t)
                }
            }
        }
    }

    private fun expandAppBar(expand: Boolean) {
        // The two scrims appear only while the app bar is expanded, and tapping either one
        // collapses it again (see setupStepper).
        binding.appbar.setExpanded(expand)
        binding.foregroundScrim.visibility = if (expand) View.VISIBLE else View.GONE
        binding.labelScrim.visibility = if (expand) View.VISIBLE else View.GONE
    }

    private fun navigateToListing() {
        binding.formFields.disposeComposition()
        // Requires the form to carry a listing code, which is set only after a successful
        // submission. The image-upload work id is passed along as a navigation argument.
        findNavController().navigate(
            CreateListingFragmentDirections.actionCreateListingFragmentToListingFragment(
                code = model.form.value!!.listingCode!!,
                imageUploadWorkUuid = imageUploadWorkUuid
            )
        )
        //anything that needs to be done right after posting
        promptForReviews.get().checkAndShowPrompt(requireActivity())
    }

    /**
     * When the listing is first created, this function shows the user the instructions for adding
     * product verification photos to their listing and logs the creation.
     */
    internal fun onListingCreated() {
        // Requires sendForm to have written the new listing code onto the current form first.
        val listingCode = model.form.value!!.listingCode!!
        setVerificationPhotoInstructions(listingCode)
        onBackPressedCallback?.isEnabled = false
        analyticsManager.get().logEvent(
            "created",
            bundleOf(
                "item_category" to "listing",
                "product" to args.productSlug
            )
        )
    }

    private fun sendListingForm() {
        lifecycleScope.launch {
            try {
                // sendForm returns null only when no form is loaded.
                val form = model.sendForm() ?: return@launch
                binding.buttonContinue.isEnabled = true
                binding.progressContinue.visibility = View.GONE
                model.form.value?.listingCode = form.listingCode
                // If the returned form has no listing code, as after a refused submission, the
                // remaining steps are skipped and the errors show through loadingState.
                val listingCode = form.listingCode ?: return@launch
                // Order matters here: the instructions are filled in before nextStep moves the
                // stepper onto the final step that shows them. Disabling back lets system back
                // leave the screen instead of returning to an earlier step.
                setVerificationPhotoInstructions(listingCode)
                onBackPressedCallback?.isEnabled = false
                nextStep()
                analyticsManager.get().logEvent(
                    "created",
                    bundleOf(
                        "item_category" to "listing",
                        "product" to args.productSlug
                    )
                )
            } catch (t: Throwable) {
                binding.buttonContinue.isEnabled = true
                binding.progressContinue.visibility = View.GONE
                when (t) {
                    is FormErrorException -> setErrors(t.form)
                    else -> activity?.showErrorDialog(t)
                }
            }
        }
    }

    private fun setVerificationPhotoInstructions(listingCode: String) {
        // The wording depends on whether the visible condition field is set to new. Both strings
        // take the listing code as their format argument.
        @StringRes val instructionsStringRes: Int =
            if (model.isNewSelected())
                R.string.dialog_message_verification_photo_new
            else
                R.string.dialog_message_verification_photo

        val instructions = resources.getString(instructionsStringRes, listingCode)
        // The code's position in the formatted text gives the span range. Example: a 6-character
        // code found at index 40 is styled over [40, 46).
        val codeIndex = instructions.indexOf(listingCode)
        val spannable = SpannableString(instructions)

        // Three spans over the same range make the code green, bold and 10% larger.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(binding.lastStepInstructions.context, R.color.text_green)),
            codeIndex,
            codeIndex + listingCode.length,
            0
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            codeIndex,
            codeIndex + listingCode.length,
            0
        )
        spannable.setSpan(
            RelativeSizeSpan(1.1f),
            codeIndex,
            codeIndex + listingCode.length,
            0
        )
        binding.lastStepInstructions.text = spannable
    }

    // The Compose form shows a step's errors from the model's state; a passing step has none to clear
    private fun setErrors(form: Form?) {
        if (form != null) TODO("Work with Compose")
    }

    class Navigator constructor(navController: NavController): NavigationController(navController) {
        fun navigateToListing() {}
    }
    /**
     * Created on first use, which happens in onViewCreated, when the fragment is attached to its
     * navigation host.
     */
    internal val navigator: Navigator by lazy { Navigator(findNavController()) }

    fun takePhotos() {
        analyticsManager.get().logClickEvent(
            model.form.value?.listingCode,
            ListingFragment.ANALYTICS_TAKE_PHOTOS
        )

        // Opens a still-image camera app if one resolves; otherwise it falls back to the picker
        // path in addPhotos. The camera's result arrives in onActivityResult with
        // REQUEST_CODE_PHOTO.
        val takePictureIntent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivityForResult(takePictureIntent, ListingFragment.REQUEST_CODE_PHOTO)
        } else {
            addPhotos()
        }
    }

    fun addPhotos() {
        analyticsManager.get().logClickEvent(
            model.form.value?.listingCode,
            ListingFragment.ANALYTICS_ADD_PHOTOS
        )
        // The first call starts one long-lived collector of upload results tied to the listing
        // code, and that collector stops at once without uploading if the listing has no code yet.
        // Later calls only reopen the chooser.
        if (uploadJob == null) {
            uploadJob = lifecycleScope.launch {
                if (model.form.value?.listingCode == null) return@launch
                // collectLatest hands each upload update to a new AddPhotosUploadObserver.
                imageChoosingManager.get().uploadListingImages(
                    this@CreateListingFragment,
                    model.form.value!!.listingCode!!
                ).collectLatest { AddPhotosUploadObserver(this@CreateListingFragment)(it) }
            }
        } else {
            imageChoosingManager.get().startChooseImageIntent(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to the image manager first, whatever its request code, before the
        // login and photo cases below are checked.
        imageChoosingManager.get().onActivityResult(requestCode, resultCode, data)

        // A successful login resumes at the account-link check. Any other login result shows an
        // error toast and leaves this screen. Returning from the camera shows a toast and then
        // continues into addPhotos.
        if (BaseLoginActivity.CODE_REQUEST == requestCode && resultCode == Activity.RESULT_OK) {
            checkPaypalMarketplaceStatus()
        } else if (BaseLoginActivity.CODE_REQUEST == requestCode) {
            Toast.makeText(requireActivity(), R.string.error_login, Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        } else if (ListingFragment.REQUEST_CODE_PHOTO == requestCode) {
            Toast.makeText(
                activity,
                R.string.toast_upload_choice,
                Toast.LENGTH_LONG
            ).show()
            addPhotos()
        }
    }

    private fun showPaypalMarketplaceFragment(link: String) {
        // The listener is registered on this entry's saved-state handle before navigating, so a
        // result code written back by the marketplace screen reaches it once this entry is shown
        // again. A value of RESULT_OK repeats the check.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("resultCode")
            ?.observe(viewLifecycleOwner) {
                if (it == Activity.RESULT_OK) {
                    checkPaypalMarketplaceStatus()
                }
            }

        findNavController().navigate(
            CreateListingFragmentDirections.actionCreateListingFragmentToPaypalMarketplaceFragment(
                url = link
            )
        )
    }

    private fun checkPaypalMarketplaceStatus() {
        lifecycleScope.launch {
            try {
                val link = model.checkPaypalAccountLinked()
                // The repo returns either a status word or a link. "authed" builds the form,
                // "emailVerification" shows the snackbar, and any other value is treated as the
                // link to open. An exception also builds the form, so a failed check does not stop
                // the listing flow.
                when (link) {
                    "authed" -> setupView()
                    "emailVerification" -> showPaypalEmailVerificationSnackbar()
                    else -> showPaypalMarketplaceFragment(link!!)
                }
            } catch (ex: Exception) {
                setupView()
            }
        }
    }

    private fun showPaypalEmailVerificationSnackbar() {
        // The indefinite length keeps the notice up until it is dismissed or replaced, and its
        // action opens the help article through an ACTION_VIEW intent. The loading indicator is
        // hidden because setupView never runs on this path.
        Snackbar.make(
            binding.root,
            getString(R.string.snackbar_paypal_email_verification),
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            "Info"
        ) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.paypal.com/us/smarthelp/article/how-do-i-confirm-my-email-address-faq1485")
                )
            )
        }.show()

        binding.progress.progress.visibility = View.GONE
    }

    /**
     * Read by the host to keep the bottom navigation hidden on this screen.
     */
    override fun showBottomNav() = false


    /**
     * Holds the form and step state for the fragment and its Compose content. It is built through
     * Factory because its constructor needs the component and the product slug.
     */
    class CreateFormViewModel(
        private val marketComponent: MarketComponent,
        val productSlug: String
    ) : ViewModel() {
        @Inject
        lateinit var listingRepo: ListingRepo

        @Inject
        lateinit var userRepo: UserRepo

        init {
            // Repositories must be injected before the properties below use them
            marketComponent.inject(this)
        }

        /**
         * Null until getForm succeeds. The Form object is changed in place (its error and
         * listingCode) rather than replaced.
         */
        val form: MutableStateFlow<Form?> = MutableStateFlow(null)
        /**
         * Index of the current form group. After a successful submit it equals the number of
         * groups, which the UI treats as the final instructions step.
         */
        val stepIndex: MutableStateFlow<Int> = MutableStateFlow(0)
        private val marketplaceConnectRepo = MarketplaceConnectRepo(userRepo)
        /**
         * Receives the code of the created listing after a successful submit.
         */
        val createdListingCode: MutableStateFlow<String?> = MutableStateFlow(null)
        /**
         * Holds Start until the first load finishes, then Loading, Loaded, Error or Completed as
         * calls run.
         */
        val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Start)


        init {
            // Loading starts as soon as the model exists. Kotlin runs initializers and init blocks
            // in declaration order, so the injected repositories and the flows above are ready by
            // this point.
            viewModelScope.launch {
                getForm()
            }
        }


        /**
         * The first condition field that is not hidden decides: the result is true only when its
         * value is "new". A missing form, no such field, or only hidden ones all give false.
         */
        fun isNewSelected(): Boolean {
            form.value?.groups?.forEach { group ->
                group.fields?.forEach { field ->
                    if (field.name == "condition" && field.widget != FormComponent.Widget.HIDE) {
                        return field.value == "new"
                    }
                }
            }
            return false
        }

        /**
         * Per-step completion flags, kept here so they survive recreation of the fragment's view.
         * The value is null until nextStep first stores it.
         */
        var stepperCompletedState: BooleanArray? = null
        /**
         * True while processPage runs; the Compose button stays disabled during that time.
         */
        val submitIsLoading = MutableStateFlow(false)
        val navigateUp = MutableStateFlow(false)
        /**
         * Set by processPage once past the last group. The fragment resets the flag and navigates.
         */
        val navigateToListing = MutableStateFlow(false)

        val imageUris: MutableStateFlow<List<Uri>> = MutableStateFlow(listOf())

        /**
         * Lock-free append: if another thread changes the list between the read and the write,
         * compareAndSet fails and the loop retries with the fresh list, so no URIs are lost.
         * Example: [a] plus [b, c] becomes [a, b, c].
         */
        fun addImages(uris: Array<Uri>) {
            while (true) {
                val oldUris = imageUris.value
                val newUris = oldUris + uris
                if (imageUris.compareAndSet(oldUris, newUris)) break
            }
        }

        /**
         * Sends one group for server validation. Failures from the request are caught and recorded
         * in form.error and loadingState rather than thrown, and the current form is returned
         * either way.
         */
        suspend fun validateFormData(formIndex: Int): Form? {
            loadingState.emit(LoadingState.Loading)

            try {
                // Example: with formIndex 1, group 1 is validated; if no errors come back,
                // stepIndex becomes 2.
                val group = form.value!!.groups!![formIndex]
                val validatedGroup: Form = listingRepo.validateFormGroup(productSlug, group)
                // The error map is replaced on every call, so errors from an earlier attempt are
                // cleared when this group passes.
                form.value!!.error = validatedGroup.errorMap()
                if (validatedGroup.errorMap() == null) {
                    stepIndex.emit(formIndex + 1)
                    loadingState.emit(LoadingState.Loaded)
                } else {
                    Log.e("Else error", "Validate")
                    loadingState.emit(LoadingState.Error("Form errors", null))
                    form.emit(form.value)
                }
            } catch (errors: NetworkError) {
                form.value!!.error = errors.errors
                // The message is "Form errors" when the error carries field errors, and its
                // display string otherwise.
                loadingState.emit(LoadingState.Error(errors.errors?.let { _ -> "Form errors" }
                    ?: errors.displayString, errors))
            } catch (t: Throwable) {
                when (t) {
                    is FormErrorException -> loadingState.emit(LoadingState.Error(t.errorBodyString, t))
                    else -> loadingState.emit(LoadingState.Error("Unidentified error", null))
                }
            }
            return form.value
        }

        /**
         * Example with 3 groups: a stepIndex of 3 requests navigation to the listing, 2 submits
         * the whole form, and 0 or 1 validates that group.
         */
        suspend fun processPage() {
            // submitIsLoading wraps the whole call, so the Compose button stays disabled until it
            // returns.
            submitIsLoading.emit(true)
            val index = stepIndex.value
            when {
                index == form.value?.groups?.size ->
                    navigateToListing.emit(true)
                index == form.value?.groups?.size?.minus(1) ->
                    sendForm()
                else ->
                    validateFormData(stepIndex.value)
            }
            submitIsLoading.emit(false)
        }

        /**
         * Fetches the creation form for the product and publishes it. On failure the error goes to
         * loadingState and the previous form is returned, which is null on the first load.
         */
        suspend fun getForm(): Form? {
            try {
                val form = listingRepo.getCreateForm(productSlug)
                this.form.emit(form)
                loadingState.emit(LoadingState.Loaded)
            } catch (e: NetworkError) {
                loadingState.emit(LoadingState.Error(e.displayString, e))
            } catch (e: CancellationException) {
                // Cancelled while loading: the loading state is left unchanged
            } catch (t: Throwable) {
                Log.e("Create error", "Get", t)
                loadingState.emit(LoadingState.Error("Unidentified error", null))
            }
            return form.value
        }

        /**
         * Submits all groups at once. Field errors leave stepIndex unchanged and set an Error
         * state. Success stores the new listing code in both createdListingCode and the form,
         * moves one step past the last group, and sets Completed.
         */
        suspend fun sendForm(): Form? {
            // Without a loaded form there is nothing to submit, and null tells the caller that
            // nothing happened.
            if (this.form.value == null) return null
            loadingState.emit(LoadingState.Loading)

            try {
                val validatedForm = listingRepo.submitCreateForm(productSlug, this.form.value!!.groups!!)
                this.form.value!!.error = validatedForm.errorMap()

                if (this.form.value!!.error != null) {
                    loadingState.emit(LoadingState.Error("Form errors", null))
                } else {
                    createdListingCode.emit(validatedForm.listingCode)
                    form.value?.listingCode = validatedForm.listingCode
                    stepIndex.emit(stepIndex.value + 1)
                    loadingState.emit(LoadingState.Completed)
                }
            } catch (e: NetworkError) {
                this.form.value!!.error = e.errors
                loadingState.emit(LoadingState.Error(e.errors?.let { _ -> "Form errors" }
                    ?: e.displayString, e))
            } catch (t: Throwable) {
                when (t) {
                    is FormErrorException -> loadingState.emit(LoadingState.Error(t.errorBodyString, t))
                    else -> loadingState.emit(LoadingState.Error("Unidentified error", null))
                }
            }
            return form.value
        }

        /**
         * Read synchronously from the repository and passed to the form layout as the fee
         * percentage for price help.
         */
        fun getFees(): BigDecimal {
            return listingRepo.fees
        }

        /**
         * Returns the account status word or link string that checkPaypalMarketplaceStatus in the
         * fragment interprets.
         */
        suspend fun checkPaypalAccountLinked(): String? {
            return marketplaceConnectRepo.getPaypalMarketplacesLink()
        }


        class Factory(
            private val component: MarketComponent,
            private val productSlug: String
        ) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a CreateFormViewModel, so the unchecked
                // cast holds only when that class is requested.
                return CreateFormViewModel(component, productSlug) as T
            }
        }
    }
}

/**
 * Renders the current step without holding state of its own: an error banner when loading failed,
 * a divider once the content is scrolled, and the group at stepIndex with its footer actions.
 * Changes go through the model, whose flows feed these parameters.
 */
@Composable
fun CreateListingFormFields(
    form: Form?,
    stepIndex:Int,
    loadingState: LoadingState,
    isSubmitLoading: Boolean,
    model: CreateFormViewModel,
    navController: NavController
) {
    // Both are remembered so the scope and scroll position survive recomposition; the scroll state
    // is shared with the group layout so the divider check reflects its scrolling.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error banner stays visible above the form, which still renders if its data is
        // present.
        if (loadingState is LoadingState.Error) {
            ErrorBanner(state = loadingState)
        }
        // show divider once the content has been scrolled
        if(scrollState.canScrollBackward)
            HorizontalDivider()

        // The size check keeps form.groups[stepIndex] in range; with a null form or stepIndex past
        // the last group, only the error banner and divider render.
        if(form!=null && form.groups.size > stepIndex) {
            // content
            StandaloneFormGroupLayout(
                group = form.groups[stepIndex],
                error = form.error,
                priceHelp = form.priceHelp,
                priceFeePercent = model.getFees(),
                showDescription = true,
                scrollState = scrollState,
                footer = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                        ) {
                        // The trade-in entry appears only on the first step and only when the
                        // product carries trade-in data.
                        if(form.product?.tradeIn!=null && stepIndex == 0){
                            // Tapping the row opens the trade-in flow for the product slug. clip
                            // comes before clickable and background, so the ripple and the fill
                            // share the rounded shape.
                            Row(modifier = Modifier
                                .clip(MaterialTheme.shapes.medium)
                                .clickable { navigateToTradein(navController, model.productSlug) }
                                .background(MaterialTheme.colorScheme.secondaryContainer)
                                .padding(16.dp)
                                .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Image(painter = painterResource(id = R.drawable.ic_offer), contentDescription = "Offer")
                                // The !! on product and tradeIn holds because the enclosing
                                // condition checked tradeIn for null; the doubled dollar sign
                                // prints a literal "$" before the rounded-down maximum, followed
                                // by "+".
                                Text(text = "Explore trade-in offers | $${FeeDisplay.roundDown(form.product!!.tradeIn!!.priceMax)}+", color = black100, )
                            }
                        }
                        // Buttons are packed to the end edge with 16 dp between them.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Submit button
                            Button(onClick = {
                                scope.launch {
                                    // processPage runs in the composition's coroutine scope, so it
                                    // is cancelled if this composable leaves the composition.
                                    model.processPage()
                                }
                            }, enabled = when {
                                // Disabling the button while a submit is loading keeps repeated
                                // taps from launching overlapping processPage calls.
                                isSubmitLoading==true -> false
                                else -> true
                            }) {
                                // The "done" label can never show here: this block only runs when
                                // stepIndex < form.groups.size, so the button always reads
                                // "continue".
                                Text(if(stepIndex < form.groups.size)stringResource(R.string.button_continue) else stringResource(
                                    R.string.button_done))
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * This overload collects the view model's state flows and passes them to the stateless overload
 * above.
 */
@Composable
fun CreateListingFormFields(
    model: CreateFormViewModel,
    navController: NavController
) {
    // collectAsState recomposes this function on each emission, so changes to the form, its errors
    // and the step reach the stateless overload.
    val form by model.form.collectAsState()
    // stepIndex starts at 0 until the flow emits, so the first render shows the first group.
    val stepIndex by model.stepIndex.collectAsState(0)
    val submitIsLoading by model.submitIsLoading.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    // The stateless overload reads the model only for fees, the product slug and processPage;
    // everything else comes from these collected values.
    CreateListingFormFields(form = form, stepIndex = stepIndex, loadingState = loadingState, isSubmitLoading = submitIsLoading, model = model, navController = navController)
}
