/*
 * A view model that fetches an address form once, caches it, and sends its field values to add a
 * new address or edit an existing one through UserRepo. The screen collects addFormFlow or
 * getEditFormFlow, which call addForm or editForm, then calls add or edit to submit. Progress goes
 * out through loadingState and submitIsLoading, and the saved address through notifyAddress.
 * Submitting does nothing and returns null until a form has loaded.
 */
package com.galraro.app.market.user.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.FormComponentMapper
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class EditAddressViewModel(val repo: UserRepo, var editAddressId: Int?) :
    ViewModel() {

    /**
     * The cached form: once set, addForm and editForm return it without a new request, so one
     * instance serves a single form.
     */
    var form: Form? = null
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val submitIsLoading = MutableStateFlow(false)
    /**
     * Holds the last address saved by add or edit; stays null until a submit succeeds.
     */
    val notifyAddress = MutableStateFlow<Address?>(null)
    /** The older form screen's way up; it leaves on Completed instead, so this stays false. */
    val navigateUp = MutableStateFlow(false)


    /** The form for a new address, for the screen to collect. */
    val addFormFlow = flow { emit(addForm()) }

    /** The form of the address with that id, for the screen to collect. */
    fun getEditFormFlow(addressId: Int) = flow { emit(editForm(addressId)) }

    suspend fun addForm(): Form? {
        // A cached form is returned without emitting any loading state.
        if (form != null) return form
        // If getAddressForm throws, loadingState moves to Error and form stays null.
        loadingState.emit(LoadingState.Loading)
        val response = try {
            repo.getAddressForm()
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(e.message, null))
            return null
        }
        form = response
        loadingState.emit(LoadingState.Loaded)
        return response
    }

    suspend fun add(): Address? {
        if (form == null) return null
        submitIsLoading.emit(true)
        return try {
            // The cached form's current field values are sent, so changes the screen made to
            // form.fields are what get saved.
            val address = networkFunction { repo.addAddress(FormComponentMapper.createFormFieldMap(form!!.fields) as HashMap<String, String>) }
            notifyAddress.emit(address)
            loadingState.emit(LoadingState.Completed)
            submitIsLoading.emit(false)
            address
        } catch (e: NetworkError) {
            // Server field errors are put on the form for the screen to show. The state message is
            // "Form errors" when such errors exist, else the error's display string.
            form!!.error = e.errors
            val msg = if (e.errors != null) "Form errors" else e.displayString
            loadingState.emit(LoadingState.Error(msg, null))
            submitIsLoading.emit(false)
            null
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(e.message, null))
            submitIsLoading.emit(false)
            null
        }
    }

    suspend fun editForm(addressId: Int): Form? {
        if (form != null) return form
        loadingState.emit(LoadingState.Loading)
        val response = try {
            repo.getEditAddressForm(addressId)
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(e.message, null))
            return null
        }
        form = response
        // Recorded so edit() sends to the same address this form was fetched for.
        editAddressId = addressId
        loadingState.emit(LoadingState.Loaded)
        return response
    }

    suspend fun edit(): Address? {
        if (form == null) return null
        submitIsLoading.emit(true)
        return try {
            // If editAddressId is still null, the !! throws inside the try, and the general catch
            // below turns it into an Error state.
            val address = networkFunction { repo.editAddress(editAddressId!!, FormComponentMapper.createFormFieldMap(form!!.fields) as HashMap<String, String>) }
            notifyAddress.emit(address)
            loadingState.emit(LoadingState.Completed)
            submitIsLoading.emit(false)
            address
        } catch (e: NetworkError) {
            form!!.error = e.errors
            val msg = if (e.errors != null) "Form errors" else e.displayString
            loadingState.emit(LoadingState.Error(msg, null))
            submitIsLoading.emit(false)
            null
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error(e.message, null))
            submitIsLoading.emit(false)
            null
        }
    }

    /**
     * For the older form screen, whose argument is 0 for a new address: the model takes null for
     * that, as a new address has no id yet.
     */
    class Factory(private val repo: UserRepo, private val addressId: Int) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast holds only when the requested class is EditAddressViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            EditAddressViewModel(repo, addressId.takeIf { it != 0 }) as T
    }
}
