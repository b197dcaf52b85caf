package com.galraro.app.market.buy

import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.galraro.app.market.sdk.data.network.login.PaypalManager
import com.galraro.app.market.sdk.data.network.login.WebPaths
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.SalesTax
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.networkFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BuyViewModel(
    @JvmField var repo: ListingRepo,
    @JvmField var paypalManager: PaypalManager,
    val listingCode: String,
    val addressModel: AddressViewModel
) : ViewModel() {

    private var taxedAddressId: Int? = null

    /** The PayPal link of the last purchase started here; its sale code stands in when the page
     * gives none back. */
    private var paypalLink: PaypalLink? = null

    /** True while a tax estimate runs, so a new address does not start a second one. */
    val calculatingTax = MutableStateFlow(false)

    val buyForm: MutableStateFlow<BuyForm?> = MutableStateFlow(null)
    val formLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val buyLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

    val listing = MutableStateFlow<Listing?>(null)

    val taxes = MutableStateFlow<SalesTax?>(null)

    val saleCode = MutableStateFlow<String?>(null)

    init {
        // Form and listing load one after the other; a form failure is reported but still lets the
        // listing load.
        viewModelScope.launch {
            try {
                getBuyForm()
            } catch (e: NetworkError) {
                formLoadingState.emit(LoadingState.Error(e.displayString, e))
            } catch (e: Exception) {
                formLoadingState.emit(LoadingState.Error("Error loading form", e))
                Log.e("Form error", "Could not load form", e)
            }
            try {
                getListing()
            } catch (e: Exception) {
                Log.e("Network error", "Listing could not load", e)
            }
        }
    }

    suspend fun buyListing(launcher: ManagedActivityResultLauncher<WebPaths, *>) {

        try {
            buyLoadingState.emit(LoadingState.Loading)

            Log.d("BUY", "Getting paypal link: Address is = ${addressModel.selectedAddress.value?.id.toString()}")
            val link = networkFunction { repo.paypalLogin(listingCode, addressModel.selectedAddress.value?.id) }
            paypalLink = link
            // The manager keeps the link, so its url is read when the page is launched.
            paypalManager.buyListing(launcher, link)

            // Loaded means the PayPal page was launched, not that the purchase finished.
            buyLoadingState.emit(LoadingState.Loaded)
        } catch (e: NetworkError) {
            buyLoadingState.emit(LoadingState.Error(e.displayString, e))
        } catch (e: Exception) {
            buyLoadingState.emit(LoadingState.Error("Error creating PayPal link", e))
        }
    }

    /** Starts the purchase from the screen's Buy button. */
    fun buy(controller: NavController, launcher: ManagedActivityResultLauncher<WebPaths, *>) {
        viewModelScope.launch { buyListing(launcher) }
    }

    /**
     * The PayPal page's result: the sale code once the payment went through (empty when the page
     * gave none, then the link's sale code stands in), null when the page was left unpaid.
     */
    fun onPaymentResult(code: String?) {
        if (code != null) {
            saleCode.value = code.ifEmpty { paypalLink?.tempSaleCode }
        }
    }

    /** Estimates the taxes for the chosen shipping address. */
    suspend fun calculateListingTax() = getTaxes(addressModel.selectedAddress.value)

    private suspend fun getBuyForm(): BuyForm {
        val form = networkFunction { repo.getBuyForm(listingCode) }
        buyForm.emit(form)
        return form
    }

    suspend fun getListing(): Listing {
        val fetched = repo.getListing(listingCode)
        listing.emit(fetched)
        return fetched
    }

    suspend fun getTaxes(addressId: Int) = try {
        // Refetch only when nothing is cached or the address differs from the one the cached taxes
        // were fetched for, so repeated calls with one address hit the network once.
        if (taxes.value == null || taxedAddressId == null || addressId != taxedAddressId) {
            // The address id is recorded only after the fetch succeeds, so a failed fetch never
            // leaves stale taxes tagged with the new id.
            taxes.emit(repo.getTaxes(listingCode, addressId))
            taxedAddressId = addressId
            taxes.value
        } else {
            taxes.value
        }
    } catch (e: Exception) {
        // Clearing taxes makes the next call refetch even for this same address, since a null
        // value always forces a request.
        taxes.emit(null)
        taxedAddressId = addressId
        Log.e("Buy", "Could not estimate taxes", e)
    }

    /**
     * The !! throws outside the try above when the address or its id is null, so that error
     * reaches the caller.
     */
    suspend fun getTaxes(address: Address?) = getTaxes(address?.id!!)
}

/** The checkout's tax estimate, one at a time. */
fun doOnce(scope: CoroutineScope, model: BuyViewModel, block: suspend () -> Unit) =
    doOnce(scope, model, model.calculatingTax, block)
