/*
 * Drives a multi-step sell-listing form: it checks that a PayPal account is linked, loads the form
 * for productSlug, then validates one group per step and submits the whole form at the last group.
 * The StateFlow fields carry state to observers, and every network result or failure is reported
 * through loadingState. checkPaypalAccountLinked, called from onStart, must come first, because
 * the form is only fetched once PayPal reports "authed" or the seller skips e-mail verification.
 * processPage then advances stepIndex until the submitted form yields a listing code, and photos
 * are uploaded against that code.
 */
package com.galraro.app.market.sell

import android.content.Context
import android.net.Uri
import com.galraro.app.market.sdk.util.DeviceUtils
import com.galraro.sdk.model.UploadImage
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormErrorException
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.user.UserRepo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * productSlug selects which create form is fetched, validated and submitted on every call to
 * listingRepo.
 */
class CreateFormViewModel(
    @JvmField var listingRepo: ListingRepo,
    @JvmField var userRepo: UserRepo,
    private val productSlug: String
) : ViewModel() {

    val form = MutableStateFlow<Form?>(null)
    val stepIndex = MutableStateFlow(0)
    /**
     * Maps a step index to true once that step has passed validation or submission. Steps that
     * have not passed have no entry at all.
     */
    val stepperCompletedState = MutableStateFlow<Map<Int, Boolean>>(mapOf())
    private val marketplaceConnectRepo = MarketplaceConnectRepo(
        userRepo
    )
    val createdListingCode = MutableStateFlow<String?>(null)
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val successfulSubmit = MutableStateFlow(false)
    val submitIsLoading = MutableStateFlow(false)
    val navigateToListing = MutableStateFlow(false)
    val imageUris = MutableStateFlow<List<Uri>>(emptyList())
    val paypalLink = MutableStateFlow<String?>(null)
    val paypalEmailVerificationRequired = MutableStateFlow(false)
    val paypalLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)


    /**
     * Appends to the existing list rather than replacing it, keeping the old entries first. A new
     * list is built each time so the StateFlow receives a fresh value.
     */
    fun addImages(uris: Array<Uri>) {
        imageUris.update {
            val m = mutableListOf<Uri>()
            m.addAll(it)
            m.addAll(uris)
            m
        }
    }

    /**
     * Starts (or restarts, coming back from PayPal) the screen: the form loads once the PayPal
     * account is linked. A seller who chose to ignore PayPal's e-mail check goes on to the form.
     */
    suspend fun onStart(ignoreEmailVerification: Boolean = false) {
        // This always runs first and resets both PayPal flags, so the check below sees the result
        // of this call only.
        checkPaypalAccountLinked()
        if (ignoreEmailVerification && paypalEmailVerificationRequired.value) {
            paypalEmailVerificationRequired.value = false
            if (form.value == null) getForm()
        }
    }

    /** Back to the previous step of the form. */
    fun previousStep() {
        if (stepIndex.value > 0) stepIndex.value = stepIndex.value - 1
    }

    /**
     * Uploads a photo of the listing just created (code) and shows it among the uploaded ones; a
     * failure shows in loadingState.
     */
    suspend fun addImageUri(context: Context, code: String?, uri: Uri) {
        // Without a listing code there is nothing to attach the photo to, so the call does
        // nothing.
        if (code == null) return
        try {
            val bytes = withContext(Dispatchers.IO) { DeviceUtils.getImageBytes(context, uri) }
                ?: throw IllegalStateException("Unable to read the photo")
            networkFunction { listingRepo.uploadImages(code, arrayOf(UploadImage(bytes, uri.lastPathSegment ?: "images"))) }
            // The URI is listed only after the upload succeeded, so imageUris holds only uploaded
            // photos.
            addImages(arrayOf(uri))
        } catch (e: NetworkError) {
            loadingState.emit(LoadingState.Error(e.displayString, e))
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error("Could not upload the photo", e))
        }
    }

    suspend fun checkPaypalAccountLinked() {
        paypalLink.value = null
        paypalEmailVerificationRequired.value = false
        try {
            // "authed" loads the form, "emailVerification" raises the flag, and any other value is
            // kept as the link the seller must open.
            when (val link = marketplaceConnectRepo.getPaypalMarketplacesLink()) {
                "authed" -> {
                    // Loaded once; coming back to the screen keeps what was typed
                    if (form.value == null) getForm()
                }
                "emailVerification" -> {
                    paypalEmailVerificationRequired.value = true
                }
                else -> paypalLink.value = link
            }
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error("Could not check for PayPal account setup", e))
        }
    }

    fun completeStep(index: Int) {
        try {
            // A copy is changed and reassigned, so the StateFlow gets a new map instead of an
            // in-place change.
            val completeMap = stepperCompletedState.value.toMutableMap()
            completeMap[index] = true
            stepperCompletedState.value = completeMap
        } catch (e: Exception) {
            Log.e("ALLIE COMPOSE", "Complete step error", e)
        }
    }

    private suspend fun getForm(): Form? {
        runCatching {
            val listing = networkFunction {
                listingRepo.getCreateForm(productSlug)
            }
            form.emit(listing)
            loadingState.emit(LoadingState.Loaded)
        }.onFailure {
            when (it) {
                is NetworkError -> loadingState.emit(LoadingState.Error(it.displayString, it))
                is CancellationException -> {
                    // Cancellation is ignored
                }
                else -> {
                    Log.e("Create error", "Get", it)
                    loadingState.emit(LoadingState.Error("Unidentified error", null))
                }
            }
        }
        // If the fetch failed, this returns whatever form was already held, which is null when
        // none was.
        return form.value // Will return null on failure
    }

    suspend fun processPage() {
        submitIsLoading.emit(true)
        val currentIndex = stepIndex.value
        // With 3 groups, steps 0 and 1 are validated, step 2 submits the form, and step 3 (reached
        // only after a successful submit) triggers navigation. If form is null, neither comparison
        // matches and validation runs.
        if (currentIndex == form.value?.groups?.size) {
            navigateToListing.emit(true)
        } else if (currentIndex == form.value?.groups?.size?.minus(1)) {
            sendForm()
        } else {
            validateFormData(stepIndex.value)
        }
        submitIsLoading.emit(false)
    }

    private suspend fun sendForm(): Form? {
        if (form.value == null) return null

        loadingState.emit(LoadingState.Loading)
        runCatching {
            val listedForm = networkFunction {
                // The form holds all groups, so the whole form is submitted in one request.
                listingRepo.submitCreateForm(productSlug, form.value!!.groups)
            }
            // Errors are always overwritten, so a successful response clears the errors left from
            // an earlier attempt.
            form.value!!.error = listedForm.errorMap()
            if (listedForm.errorMap() != null) {
                loadingState.emit(LoadingState.Error("Form errors", null))
            } else {
                // Success at last!
                createdListingCode.emit(listedForm.listingCode)
                form.value?.listingCode = listedForm.listingCode
                completeStep(stepIndex.value)
                // This moves stepIndex to groups.size, so the next processPage navigates to the
                // listing.
                stepIndex.emit(stepIndex.value + 1)
                loadingState.emit(LoadingState.Completed)
            }
        }.onFailure {
            if (it is NetworkError) {
                // Field errors from the network error replace the form's errors, and the message
                // is a generic "Form errors" only when such errors exist.
                form.value!!.error = it.errors
                loadingState.emit(LoadingState.Error(if(it.errors != null) "Form errors" else (it.displayString), it))
            } else if (it is FormErrorException) {
                loadingState.emit(LoadingState.Error(it.errorBodyString, it))
            } else loadingState.emit(LoadingState.Error("Unidentified error", null))
        }
        return form.value // Will return null on failure
    }

    private suspend fun validateFormData(groupIndex: Int): Form? {
        loadingState.emit(LoadingState.Loading)
        runCatching {
            // Only the group for the current step is sent. An index past the list ends in
            // onFailure with "Unidentified error".
            val group = form.value!!.groups[groupIndex]
            val listedForm = networkFunction {
                listingRepo.validateFormGroup(productSlug, group)
            }

            form.value!!.error = listedForm.errorMap()
            if (listedForm.errorMap() == null) {
                // Success
                stepIndex.emit(groupIndex + 1)
                completeStep(groupIndex)
                loadingState.emit(LoadingState.Loaded)
            } else {
                Log.e("Else error", "Validate")
                loadingState.emit(LoadingState.Error("Form errors", null))
                form.value!!.error = listedForm.errorMap()
                form.emit(form.value)
            }
        }.onFailure {
            if (it is NetworkError) {
                form.value!!.error = it.errors
                loadingState.emit(LoadingState.Error(if(it.errors != null) "Form errors" else (it.displayString), it))
            } else if (it is FormErrorException) {
                loadingState.emit(LoadingState.Error(it.errorBodyString, it))
            } else loadingState.emit(LoadingState.Error("Unidentified error", null))
        }
        return form.value // Will return null on failure
    }
}
