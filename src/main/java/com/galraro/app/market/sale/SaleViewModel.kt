/*
 * Holds the state of one sale screen in state flows and runs its network actions for saleCode
 * through the repo. Loading starts in init. The comment, rating, shipping and photo actions each
 * call the repo inside networkFunction and then reload the sale with refreshSale, and each reports
 * its result in its own loading-state flow. The form flows are read when an action runs, so they
 * must be set before it is called.
 */
package com.galraro.app.market.sale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.sale.SaleRepo
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SaleViewModel(
    @JvmField var repo: SaleRepo,
    val saleCode: String,
    showComments: Boolean
) : ViewModel() {
    /**
     * Stays null until a refreshSale succeeds, so it is still null after a failed first load.
     */
    val purchase = MutableStateFlow<Purchase?>(null)
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val showComments = MutableStateFlow(showComments)
    val commentLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val saleActionLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

    val saleActionComment = MutableStateFlow("")
    val shippingCarrier = MutableStateFlow("")
    val shippingTracking = MutableStateFlow("")
    /**
     * Holds 0 until the screen sets it; rateSeller sends whatever value it holds then.
     */
    val completeSaleRating = MutableStateFlow(0)

    /** Photos picked for the sale and not sent yet. */
    private val pendingPhotos = mutableListOf<UploadImage>()

    init {
        // Any exception that is not a NetworkError is caught here and shown with a generic
        // message.
        viewModelScope.launch {
            try {
                loadingState.emit(LoadingState.Loading)
                refreshSale()
                loadingState.emit(LoadingState.Loaded)
            } catch (e: NetworkError) {
                loadingState.emit(LoadingState.Error(e.displayString, e))
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error("Something went wrong", e))
            }
        }
    }

    /**
     * Returns the response on success and null on a NetworkError; other exceptions reach the
     * caller. Loaded is emitted only after the reload, so a NetworkError from refreshSale reports
     * Error even though the comment was posted.
     */
    suspend fun postComment(text: String, isQuestion: Boolean): HttpResponse? {
        commentLoadingState.emit(LoadingState.Loading)
        return try {
            val response = networkFunction { repo.postComment(saleCode, text, isQuestion) }
            refreshSale()
            commentLoadingState.emit(LoadingState.Loaded)
            response
        } catch (e: NetworkError) {
            commentLoadingState.emit(LoadingState.Error(e.displayString, e))
            null
        }
    }

    /**
     * Fetches the sale, publishes it to purchase and also returns it.
     */
    suspend fun refreshSale() = networkFunction { repo.getSale(saleCode) }.also { purchase.emit(it) }

    fun rateSeller() = viewModelScope.launch {
        try {
            networkFunction { repo.completeSale(saleCode, completeSaleRating.value, saleActionComment.value) }
            // Loaded is emitted before the reload, so a failed refreshSale replaces it with Error.
            saleActionLoadingState.emit(LoadingState.Loaded)
            refreshSale()
        } catch (e: NetworkError) {
            saleActionLoadingState.emit(LoadingState.Error(e.displayString, e))
        } catch (e: Exception) {
            saleActionLoadingState.emit(LoadingState.Error("Error rating seller. Please try again later.", e))
        }
    }

    fun postShipping() = viewModelScope.launch {
        try {
            networkFunction {
                repo.postShipping(
                    saleCode,
                    shippingCarrier.value,
                    shippingTracking.value,
                    // An empty comment is sent as no comment
                    saleActionComment.value.ifEmpty { null }
                )
            }
            saleActionLoadingState.emit(LoadingState.Loaded)
            refreshSale()
        } catch (e: NetworkError) {
            saleActionLoadingState.emit(LoadingState.Error(e.displayString, e))
        }
    }

    fun toggleComments() {
        showComments.value = !showComments.value
    }

    /** Keeps a picked photo (its file name and bytes) for the next upload. */
    fun addPhoto(name: String, bytes: ByteArray) {
        pendingPhotos.add(UploadImage(bytes, name))
    }

    /**
     * Sends the photos kept by addPhoto to the sale and shows the sale with them; the photos are
     * dropped once sent. A failure is shown in saleActionLoadingState.
     */
    suspend fun uploadPhotos() {
        if (pendingPhotos.isEmpty()) return
        // Copies the list before suspending. Photos added while the upload runs stay pending, and
        // removeAll compares by identity so only the copied objects are dropped.
        val photos = pendingPhotos.toTypedArray()
        try {
            networkFunction { repo.uploadImages(saleCode, photos) }
            pendingPhotos.removeAll { p -> photos.any { it === p } }
            // By this point the photos have already been dropped, so if the reload fails they are
            // not sent again.
            refreshSale()
        } catch (e: NetworkError) {
            saleActionLoadingState.emit(LoadingState.Error(e.displayString, e))
        } catch (e: Exception) {
            saleActionLoadingState.emit(LoadingState.Error("Could not upload the photos", e))
        }
    }
}
