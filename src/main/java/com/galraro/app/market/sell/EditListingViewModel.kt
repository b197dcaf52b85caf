/*
 * Holds the state for editing one market listing, identified by code, and exposes it as state
 * flows for a screen to observe. Creating the view model starts loading the edit form from the
 * repo into form, with progress and failures reported through loadingState. sendForm, extend and
 * activate each set submitIsLoading while their repo call runs. On success they set
 * refreshListing, and on failure they emit an Error on loadingState. Each call first clears
 * showMessage.
 */
package com.galraro.app.market.sell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.LoadingState.Completed
import com.galraro.sdk.network.error.LoadingState.Error
import com.galraro.sdk.network.error.LoadingState.Loaded
import com.galraro.sdk.network.error.LoadingState.Loading
import com.galraro.sdk.network.error.LoadingState.Start
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.extend
import com.galraro.sdk.network.networkFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditListingViewModel(
    @JvmField var repo: ListingRepo,
    val code: String,
) : ViewModel() {

    /**
     * Stays null until getForm succeeds, and sendForm does nothing and returns null while it is
     * null.
     */
    val form = MutableStateFlow<Form?>(null)
    val loadingState = MutableStateFlow<LoadingState>(Start)
    val submitIsLoading = MutableStateFlow(false)
    /**
     * Set true after any successful edit, extension or status change; nothing in this class resets
     * it to false.
     */
    val refreshListing = MutableStateFlow(false)
    val showMessage = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            getForm()
        }
    }

    suspend fun getForm() {
        showMessage.value = null
        loadingState.emit(Loading)
        try {
            form.value = networkFunction { repo.getEditForm(code) }
            loadingState.emit(Loaded)
        } catch (e: NetworkError) {
            // NetworkError is caught first so its display string wins; any other exception gets
            // the fixed text below.
            loadingState.emit(Error(e.displayString, e))
        } catch (e: Exception) {
            loadingState.emit(Error("Could not retrieve edit form", e))
        }
    }

    suspend fun sendForm(): Form? {
        val form = this.form.value
        showMessage.value = null
        if (form == null) return null
        submitIsLoading.emit(true)
        try {
            // Group fields are flattened and the top-level fields appended, so two groups of 3 and
            // 2 fields plus 1 top-level field send 6 fields.
            val r = networkFunction { repo.editListing(code, form.groups.flatMap { it.fields } + form.fields) }
            if (r.errorMap() == null) {
                refreshListing.value = true
                loadingState.emit(Completed)
            } else {
                // Validation errors from the server are shown on the form
                this.form.update { it!!.copy(error = r.errorMap()) }
                loadingState.emit(Error("Fix form errors", null))
            }
        } catch (e: Exception) {
            loadingState.emit(Error(if (e is NetworkError) e.displayString else e.message, e))
        }
        // Placed after the try/catch so it is cleared whether the call succeeded or threw.
        submitIsLoading.emit(false)
        // Returns the snapshot read at the start, which lacks any errors copied into the flow
        // above.
        return form
    }

    suspend fun extend() {
        showMessage.value = null
        submitIsLoading.emit(true)
        try {
            val r = networkFunction { repo.extend(code) }
            refreshListing.value = true
            // The only place in this class that sets showMessage to a non-null value.
            showMessage.value = r.message
        } catch (e: Exception) {
            loadingState.emit(Error(if (e is NetworkError) e.displayString else e.message, e))
        }
        submitIsLoading.emit(false)
    }

    suspend fun activate(active: Boolean) {
        showMessage.value = null
        submitIsLoading.emit(true)
        try {
            networkFunction { repo.changeStatus(code, active) }
            refreshListing.value = true
        } catch (e: Exception) {
            loadingState.emit(Error(if (e is NetworkError) e.displayString else e.message, e))
        }
        submitIsLoading.emit(false)
    }
}
