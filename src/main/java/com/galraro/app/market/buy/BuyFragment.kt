/*
 * Drives the checkout screen for one listing. A view model loads the buy form and the listing for
 * the listing code from the navigation args, caches sales tax for one shipping address at a time,
 * and keeps the address the user picked so it survives view recreation. The fragment binds these
 * results into a data-bound layout. Its MotionLayout moves between the start, shipAddressExpanded,
 * deliveryExpanded and addonsExpanded states so that one section is open at a time. Choosing an
 * address collapses the address section and starts a tax estimate. Checkout asks the listing
 * repository for a PayPal link, passes it to the PayPal manager and navigates to the bought screen
 * with the returned sale code.
 */
package com.galraro.app.market.buy

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentBuyBinding
import com.galraro.app.market.rx.launchMapsForLocalMeeting
import com.galraro.sdk.data.network.login.PaymentTransaction
import com.galraro.app.market.sdk.data.network.login.PaypalManager
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.AddOn
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.PaymentInfo
import com.galraro.sdk.model.SalesTax
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Clicks from the layout reach onClick through binding.listener, and showBottomNav returns false,
 * so the bottom navigation stays hidden on this screen.
 */
class BuyFragment : Fragment(), View.OnClickListener, BottomNavShowIndicator {
    /**
     * Holds the checkout state for one listing code in flows that the UI can observe. It is built
     * only through Factory, because it needs the Dagger component and the listing code.
     */
    class BuyViewModel(marketComponent: MarketComponent,
                       private val listingCode: String) :
        ViewModel(){
        @Inject
        lateinit var repo: ListingRepo
        @Inject
                lateinit var paypalManager: PaypalManager
        /**
         * Holds the last buy form fetched; every getBuyForm call replaces it.
         */
        private val buyForm: MutableStateFlow<BuyForm?> = MutableStateFlow(null)
        /**
         * Receives an Error state when the form load in init fails.
         */
        val formLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val buyLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val listing = MutableStateFlow<Listing?>(null)
        /**
         * Together with taxedAddressId this forms a one-entry cache: the stored SalesTax is valid
         * only for the address id held in taxedAddressId.
         */
        private val taxes = MutableStateFlow<SalesTax?>(null)
        val saleCode = MutableStateFlow<String?>(null)
        /**
         * Written when an address is selected and when the fragment stops or saves state; read
         * back when the view is rebuilt and by buyListing for the PayPal request.
         */
        val userEnteredAddress = MutableStateFlow<Address?>(null)
        /**
         * Set by useAddress; the fragment clears it when the address header is tapped.
         */
        var useAddressId: Int? = null
        private var taxedAddressId: Int? = null
    private var paymentInfo: PaymentInfo? = null

        init {
            // Injection must run before the coroutine below, which reads repo.
            marketComponent.inject(this)
            viewModelScope.launch {
                // The form and the listing load one after the other. A form failure is published
                // to formLoadingState but does not stop the listing load. A listing failure is
                // only logged.
                try {
                    getBuyForm()
                } catch (networkError: NetworkError) {
                    formLoadingState.tryEmit(LoadingState.Error(networkError.displayString, networkError))
                } catch (e: Exception) {
                    formLoadingState.tryEmit(LoadingState.Error("Error loading form", e))
                    Log.e("Form error", "Could not load form", e)
                }
                try {
                    getListing()
                } catch (e: Exception) {
                    Log.e("Network error", "Listing could not load", e)
                }
            }
        }

        fun setPaymentInfo(paymentInfo: PaymentInfo?){
            this.paymentInfo = paymentInfo
        }

        /**
         * Publishes the fetched form to buyForm before returning it; network errors propagate to
         * the caller.
         */
        suspend fun getBuyForm(): BuyForm{
            val buyForm = repo.getBuyForm(listingCode)
            this.buyForm.emit(buyForm)
            return buyForm
        }

        suspend fun getListing(): Listing? {
            val listing = repo.getListing(listingCode)
            this.listing.emit(listing)
            return listing
        }

        private suspend fun useAddress(address: Address?): Int {
            // Throws NullPointerException when the address or its id is null; estimateTaxes
            // catches this and shows an error dialog.
            val addressId = address?.id!!
            useAddressId = addressId
            return addressId
        }

        private suspend fun getTaxes(addressId: Int): SalesTax {
            val existing = taxes.value
            // Example: the first call with id 7 fetches tax and records 7; a second call with 7
            // returns the cached value without a request; a call with 9 fetches again and replaces
            // the cache.
            if (existing == null || taxedAddressId == null || addressId != taxedAddressId){
                val salesTax = repo.getTaxes(listingCode, addressId)
                taxes.emit(salesTax)
                taxedAddressId = addressId
                return salesTax
            } else return existing
        }

        /**
         * Public entry point: records the address id, then returns cached or freshly fetched tax
         * for it.
         */
        suspend fun getTaxes(address: Address?): SalesTax = getTaxes(useAddress(address))

        @Composable
        fun createLauncher() = paypalManager.createLauncher {

        saleCode.tryEmit(it)
    }

        suspend fun buyListing(launcher: ManagedActivityResultLauncher<com.galraro.app.market.sdk.data.network.login.WebPaths, *>) {
        // Publishes Loading, then Loaded after the PayPal manager returns. On failure it publishes
        // Error with the network error's display string or a generic message. The address id may
        // be null when no address has been entered.
        buyLoadingState.tryEmit(LoadingState.Loading)
            try {
                val paypalLink = repo.paypalLogin(listingCode, userEnteredAddress.value?.id)
                paypalManager.buyListing(launcher, paypalLink)
                buyLoadingState.tryEmit(LoadingState.Loaded)
            } catch (networkError: NetworkError){
                buyLoadingState.emit(LoadingState.Error(networkError.displayString, networkError))
            } catch (e: Exception) {
                buyLoadingState.emit(LoadingState.Error("Error creating PayPal link", e))
            }
        }

        /**
         * Ignores modelClass and always builds a BuyViewModel, so request only that class from it;
         * the cast is unchecked.
         */
        class Factory(private val component: MarketComponent, private val listingCode: String) : ViewModelProvider.NewInstanceFactory()
            {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = BuyViewModel(component, listingCode) as T
        }
    }

    private val args: BuyFragmentArgs by navArgs()
    lateinit var binding: FragmentBuyBinding
    /**
     * Created lazily on first access; the factory calls requireActivity, so the fragment must be
     * attached at that point.
     */
    val model: BuyViewModel by viewModels {
        BuyViewModel.Factory((requireActivity().application as MarketApplication).marketComponent, args.listingCode)
    }

    @Inject
    internal lateinit var paypalManager: com.galraro.sdk.data.network.login.PaypalManager

    @Inject
    lateinit var listingRepo: ListingRepo

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Scoped to the nav_buy graph, so the address list and new-address events are shared by that
     * graph's destinations. The factory reads userRepo, so the first access must come after inject
     * in onViewCreated.
     */
    val addressModel: AddressViewModel by navGraphViewModels(R.id.nav_buy){
        AddressViewModel.Factory(userRepo)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit; anything that reads it must run after this line.
        binding = FragmentBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            (requireActivity().application as MarketApplication).marketComponent.inject(this)
        logViewScreen(analyticsManager)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.listener = this
        binding.confirmMode = false
        // Exposes the BigDecimal companion to layout expressions.
        binding.bigDecimalCompanion = BigDecimal.Companion
        lifecycleScope.launch {
            try {
                // Fetches the listing for display separately from the load in the view model's
                // init; a failure is shown in a dialog only while a context is attached.
                binding.listing = model.getListing()
            } catch (e: Exception){
                context?.let { showErrorDialog(it, e) }
            }
        }


        // Restores the address kept in the view model when the view is recreated, so an earlier
        // choice reappears.
        if (binding.shipAddress == null && model.userEnteredAddress != null) binding.shipAddress = model.userEnteredAddress.value
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                addressModel.getAddresses().collectLatest {
                    binding.addressList = it
                    // When no address is chosen and the list is in its open-new state, the first
                    // emitted address is selected automatically. first() throws on an empty list,
                    // which ends this collection.
                    if (binding.shipAddress == null && binding.addressRv.openNewState) onAddressSelected(it.first())
                }
            } catch (e: Exception) {

            }
            // Runs only after the address collection above completes or fails, because
            // collectLatest suspends until its flow ends. It then selects a newly added address if
            // none is chosen yet.
            addressModel.newAddressSubject.collectLatest {
                if (binding.shipAddress == null) onAddressSelected(it)
            }
        }
        // Binds an empty form first so the add-on summary gets its text before the network form
        // arrives.
        setBuyForm(null)
        binding.addressRv.clickListener = { address, _ ->
            onAddressSelected(address)
        }
        // Runs in its own coroutine, so new addresses are confirmed in the list while the
        // collection above is still running.
        viewLifecycleOwner.lifecycleScope.launch {
            addressModel.newAddressSubject.collectLatest {
                binding.addressRv.confirmNewAddress(it)
            }
        }

        // Toggles the address section: from shipAddressExpanded it collapses to start, and from
        // any other state it opens shipAddressExpanded. The transition is set on every tap so the
        // same tap works from whichever state is current.
        binding.headerShipAddressClickTarget.setOnClickListener {
            model.useAddressId = null
            when(binding.ml.currentState){
                R.id.shipAddressExpanded -> {binding.ml.setTransition(R.id.shipAddressExpanded, R.id.start)}
                R.id.deliveryExpanded -> {binding.ml.setTransition(R.id.deliveryExpanded, R.id.shipAddressExpanded)}
                R.id.addonsExpanded -> {binding.ml.setTransition(R.id.addonsExpanded, R.id.shipAddressExpanded)}
                else -> {binding.ml.setTransition(R.id.start, R.id.shipAddressExpanded)}
            }
            binding.ml.setTransitionDuration(200)
            binding.ml.transitionToEnd();
            if (binding.expandAddon.drawable is AnimatedVectorDrawableCompat) {
                (binding.expandShipAddress.drawable as AnimatedVectorDrawableCompat).start()
            } else (binding.expandShipAddress.drawable as AnimatedVectorDrawable).start()
        }
        // Toggles the add-on section the same way: from addonsExpanded it collapses to start, and
        // from any other state it opens addonsExpanded.
        binding.headerAddonClickTarget.setOnClickListener {
            when(binding.ml.currentState){
                R.id.shipAddressExpanded -> {binding.ml.setTransition(R.id.shipAddressExpanded, R.id.addonsExpanded)}
                R.id.deliveryExpanded -> {binding.ml.setTransition(R.id.deliveryExpanded, R.id.addonsExpanded)}
                R.id.addonsExpanded -> {binding.ml.setTransition(R.id.addonsExpanded, R.id.start)
                }
                else -> {binding.ml.setTransition(R.id.start, R.id.addonsExpanded)}
            }
            binding.ml.setTransitionDuration(200)
            binding.ml.transitionToEnd();
            if (binding.expandAddon.drawable is AnimatedVectorDrawableCompat) {
                (binding.expandAddon.drawable as AnimatedVectorDrawableCompat).start()
            } else (binding.expandAddon.drawable as AnimatedVectorDrawable).start()
        }
        // Hides expandLocal in these three states; deliveryExpanded is left as the layout defines
        // it.
        binding.ml.getConstraintSet(R.id.start)?.let {
            it.setAlpha(R.id.expandLocal, 0f)
            it.setVisibility(R.id.expandLocal, View.GONE)
        }
        binding.ml.getConstraintSet(R.id.addonsExpanded)?.let {
            it.setAlpha(R.id.expandLocal, 0f)
            it.setVisibility(R.id.expandLocal, View.GONE)
        }
        binding.ml.getConstraintSet(R.id.shipAddressExpanded)?.let {
            it.setAlpha(R.id.expandLocal, 0f)
            it.setVisibility(R.id.expandLocal, View.GONE)
        }
        // Loads the form again through the view model; the result replaces the empty form bound
        // above and may open the add-on section.
        getBuyForm()
        // Keeps transitionInProgress in step with the MotionLayout so that expandAddons can wait
        // until a running transition ends.
        binding.ml.setTransitionListener(object: MotionLayout.TransitionListener{
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                transitionInProgress = true
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    // When the address section starts to close, the address header visibility is
                    // applied to the constraint sets before the collapse animates.
                    if (startId == R.id.shipAddressExpanded) { setAddressSummaryText() }
                if (startId == R.id.addonsExpanded) logCloseAddons(analyticsManager)
                transitionInProgress = true
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

            }

            // Swaps each arrow icon to match the new state so the next start() animates in the
            // right direction. When add-ons close, the summary is rebuilt from the checkboxes.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if(currentId == R.id.addonsExpanded) {
                    logOpenAddons(analyticsManager)
                    binding.expandAddon.setImageResource(R.drawable.ic_animated_arrow_collapse)
                    setSummaryToHelper()
                }
                else {
                    binding.expandAddon.setImageResource(R.drawable.ic_animated_arrow_expand)
                    setAddonSummaryText(addonCheckboxes)
                }
                if(currentId == R.id.shipAddressExpanded) {
                    binding.expandShipAddress.setImageResource(R.drawable.ic_animated_arrow_collapse)
                    setAddressSummaryText()
                }
                else {
                    binding.expandShipAddress.setImageResource(R.drawable.ic_animated_arrow_expand)
                    // Refreshes the shipAddress binding field so the collapsed address header
                    // redraws with the current value.
                    binding.notifyPropertyChanged(BR.shipAddress)
                }
                // The flag must be cleared before the deferred expandAddons call, or that call
                // would defer itself again.
                transitionInProgress = false
                if (expandAddonsAfterTransition) {
                    expandAddons()
                }
            }

        })
    }
    private var transitionInProgress = false
    /**
     * Set by expandAddons when it is called during a transition; consumed in
     * onTransitionCompleted.
     */
    private var expandAddonsAfterTransition = false
    /**
     * Lazy, so it must first be read after binding is inflated. Its order (shipping, warranty,
     * tax) sets the order of the labels in the add-on summary.
     */
    val addonCheckboxes by lazy {
        arrayListOf(binding.addonShipping, binding.addonWarranty, binding.addonTax)
    }

    internal fun onAddressSelected(address: Address) {
        // Stores the address in the view model as well as the binding, so checkout and view
        // recreation see the same choice.
        model.userEnteredAddress.tryEmit(address)
        binding.shipAddress = address
            // Collapses the address section toward the add-ons when their header is enabled, and
            // otherwise to start.
            binding.ml.setTransition(R.id.shipAddressExpanded, if (binding.headerAddonClickTarget.isEnabled) R.id.addonsExpanded else R.id.start)
            binding.ml.setTransitionDuration(200)
            binding.ml.transitionToEnd()
            binding.scrollView.scrollTo(0, 0)
        estimateTaxes()
    }


    /**
     * In each of the three states the header is VISIBLE or GONE. The label is VISIBLE when no
     * address or an empty one is bound and INVISIBLE otherwise; for example, show=true with a
     * non-empty address gives a VISIBLE header and an INVISIBLE label.
     */
    internal fun setShowAddress(show: Boolean){
        binding.ml.getConstraintSet(R.id.start).apply{
            getConstraint(R.id.headerShipAddress).propertySet.visibility = if (show) View.VISIBLE else View.GONE
            getConstraint(R.id.headerShipAddressLabel).propertySet.visibility = if (show) if (binding.shipAddress?.isEmpty() != false) View.VISIBLE else View.INVISIBLE else View.INVISIBLE
        }
        binding.ml.getConstraintSet(R.id.deliveryExpanded).apply{
            getConstraint(R.id.headerShipAddress)?.propertySet?.visibility = if (show) View.VISIBLE else View.GONE
            getConstraint(R.id.headerShipAddressLabel)?.propertySet?.visibility = if (show) if (binding.shipAddress?.isEmpty() != false) View.VISIBLE else View.INVISIBLE else View.INVISIBLE
        }
        binding.ml.getConstraintSet(R.id.addonsExpanded).apply{
            getConstraint(R.id.headerShipAddress)?.propertySet?.visibility = if (show) View.VISIBLE else View.GONE
            getConstraint(R.id.headerShipAddressLabel)?.propertySet?.visibility = if (show) if (binding.shipAddress?.isEmpty() != false) View.VISIBLE else View.INVISIBLE else View.INVISIBLE
        }
    }
    /**
     * Errors are swallowed here, so the screen keeps whichever form was bound last.
     */
    fun getBuyForm() {
        lifecycleScope.launch {
        try {
            val newForm = model.getBuyForm()
            setBuyForm(newForm)
        } catch (e: Exception) {

        }}
    }

    fun setBuyForm(buyForm: BuyForm?) {
        // A null form skips the visibility step but still clears binding.form and resets the
        // summary text. Rows for an add-on the form lacks become GONE only in the addonsExpanded
        // constraint set.
        buyForm?.let {
            binding.ml.getConstraintSet(R.id.addonsExpanded)?.also {
                it.setVisibility(R.id.addonTax, if (buyForm.tax == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.detailsTax, if (buyForm.tax == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.priceTax, if (buyForm.tax == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.addonWarranty, if (buyForm.warranty == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.detailsWarranty, if (buyForm.warranty == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.priceWarranty, if (buyForm.warranty == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.addonShipping, if (buyForm.expressShipping == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.detailsShipping, if (buyForm.expressShipping == null) View.GONE else View.VISIBLE)
                it.setVisibility(R.id.priceShipping, if (buyForm.expressShipping == null) View.GONE else View.VISIBLE)
            }
        }
        binding.form = buyForm
        setAddonSummaryText(addonCheckboxes)
        // Opens the add-on section automatically whenever the form offers at least one add-on.
        if (buyForm != null) if (buyForm.warranty != null || buyForm.tax != null || buyForm.expressShipping != null) {
            expandAddons()
        }
    }

    internal fun estimateTaxes()
    {
        // The view model returns cached tax for an unchanged address. Any failure, including a
        // missing address id, is shown as a dialog while an activity is attached.
        lifecycleScope.launch {
            try {
                val taxes = model.getTaxes(binding.shipAddress)
                    binding.taxes = taxes
            }
            catch(e: Exception) {
                activity?.let { showErrorDialog(it, e) }
            }
        }
    }
    private
    /**
     * If a transition is running, this only sets a flag and returns; onTransitionCompleted calls
     * it again afterwards. The transition always starts from start.
     */
    fun expandAddons() {
        if (transitionInProgress){
            expandAddonsAfterTransition = true
            return
        }
        expandAddonsAfterTransition = false
        binding.ml.setTransition(R.id.start, R.id.addonsExpanded);
        binding.ml.setTransitionDuration(200);
        binding.ml.transitionToEnd();
        if (binding.expandAddon.drawable is AnimatedVectorDrawableCompat) {
            (binding.expandAddon.drawable as AnimatedVectorDrawableCompat).start()
        } else (binding.expandAddon.drawable as AnimatedVectorDrawable).start()
    }
    private fun setAddressSummaryText(){
        setShowAddress(true)
    }
    /**
     * A null or empty list, or a form without any add-on, shows "No add-ons available". If nothing
     * is checked, the helper text appears. Otherwise the checked labels are joined in list order.
     */
    fun setAddonSummaryText(checkBoxes: List<CheckBox>?){
        if (!checkBoxes.isNullOrEmpty()) {
            if (binding.form?.tax == null && binding.form?.warranty == null && binding.form?.expressShipping == null) {
                binding.headerAddon.text = "No add-ons available"
            } else {
                val text = StringBuilder()
                checkBoxes.forEach { checkBox ->
                    if (checkBox.isChecked) {
                        text.append(checkBox.text)
                        text.append(", ")
                    }
                }
                if (text.isEmpty()) setSummaryToHelper()
                else {
                    text.deleteCharAt(text.lastIndex - 1)
                    binding.headerAddon.text = text.toString()
                }
            }
        } else binding.headerAddon.text = "No add-ons available"
    }
    private fun setSummaryToHelper(){ binding.headerAddon.text = "Select add-ons" }

    override fun onClick(view: View?) {
        // An unknown id throws IllegalArgumentException, so every view given this listener needs a
        // branch here.
        when(view?.id){
            R.id.buttonCheckout -> {
                buyListing()
            }
            R.id.localAddress -> {
                // Opens maps only while a context exists and the bound listing has a meeting
                // location.
                context?.let { ctx ->
                    binding.listing?.meetingLocation?.also {
                        it.launchMapsForLocalMeeting(ctx)
                    }
                }
            }
            R.id.taxNoteFaqLink -> findNavController().navigate(BuyFragmentDirections.actionGlobalFaqDetailFragment("taxes", null))
            R.id.buttonEdit -> {
                editMode()
            }
            R.id.buttonEditTop -> {
                // Leaves confirm mode and clears the payment info, then starts checkout at once.
                editMode()
                buyListing()
            }
            else -> throw IllegalArgumentException("Clicked a view that has a listener set but does not handle the click.")
        }
    }


    private fun editMode() {
        binding.confirmMode = false
        model.setPaymentInfo(null)
    }

    private fun buyListing(){
        // Disables the button and shows progress before the request so that repeated taps cannot
        // start a second one. Both are restored after either outcome.
        binding.buttonCheckout.isEnabled = false
        binding.progressCheckout.visibility = View.VISIBLE
        logGetPaypalLink(analyticsManager)
        lifecycleScope.launch {
            try {
                val saleCode = buyListing(paypalManager)
                logPurchaseComplete(saleCode)
                // saleCode!! throws when the transaction has no code; the catch below turns that
                // into an error dialog.
                findNavController().navigate(BuyFragmentDirections.actionBuyFragmentToBoughtFragment(saleCode.saleCode!!))
            } catch (e: Throwable) {
                activity?.let { showErrorDialog(it, e) }
            }
            binding.buttonCheckout.isEnabled = true
            binding.progressCheckout.visibility = View.GONE
        }
    }

    private fun logPurchaseComplete(saleCode: PaymentTransaction) {
        val buyForm = binding.form!!
        buyForm.fee
        val addonBundleList = arrayListOf<AddOn>()
        if (binding.addonWarranty.isChecked) buyForm.warranty?.also { addonBundleList.add(it) }
        if (binding.addonWarranty.isChecked) buyForm.expressShipping?.also { addonBundleList.add(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the fragment's PayPal manager and re-enables checkout for flows
        // that end through an activity result.
        paypalManager.onActivityResult(requestCode, resultCode, data)
        binding.buttonCheckout.isEnabled = true
        binding.progressCheckout.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Resets the scroll to the top when the view is scrolled past the checkout button's
        // position.
        if (binding.scrollView.scrollY > binding.buttonCheckout.y) binding.scrollView.scrollTo(0, 0)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the chosen address in the view model whenever the fragment stops.
        saveUserEnteredInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Also saves the address here, since state saving and stopping can happen in either order.
        saveUserEnteredInfo()
    }

    private fun saveUserEnteredInfo(){
        // Returns when there is no view, so binding is not read while the view is absent.
        if (view == null) return
        model.userEnteredAddress.tryEmit(binding.shipAddress)
    }
    private fun logViewScreen(analyticsManager: AnalyticsManager){
        analyticsManager.logEvent("view_screen_buy", null)
    }

    /**
     * Opening and closing the add-ons log the same click_addons event; the index value tells them
     * apart.
     */
    private fun logOpenAddons(analyticsManager: AnalyticsManager){
        val bundle = Bundle()
        bundle.putString("index", "open")
        analyticsManager.logEvent("click_addons", bundle)
    }

    private fun logCloseAddons(analyticsManager: AnalyticsManager){
        val bundle = Bundle()
        bundle.putString("index", "close")
        analyticsManager.logEvent("click_addons", bundle)
    }

    private fun logGetPaypalLink(analyticsManager: AnalyticsManager){
        analyticsManager.logEvent("create_paypal_order", null)
    }

    /**
     * Uses the address bound on screen, not the view model's userEnteredAddress. The fragment
     * itself is passed to the PayPal manager, and the returned PaymentTransaction carries the sale
     * code used for navigation.
     */
    private suspend fun buyListing(paypalManager: com.galraro.sdk.data.network.login.PaypalManager): PaymentTransaction {
        val paypalLink = listingRepo.paypalLogin(args.listingCode, binding.shipAddress?.id)
        return paypalManager.buyListing(this, paypalLink)
    }

    override fun showBottomNav(): Boolean = false
}
