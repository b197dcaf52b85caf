package com.galraro.app.market.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.reorderImages
import com.galraro.sdk.network.networkFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The photos of a listing, as the listing screen's model holds them (listing), for deleting and
 * reordering.
 */
class ImageManagementViewModel(
    @JvmField var listingRepo: ListingRepo,
    private val listingCode: String,
    private val listing: StateFlow<Listing?>)
    : ViewModel(){


    /**
     * Null until the listing flow emits, which lets the UI tell "not loaded" apart from an empty
     * image list.
     */
    val images = MutableStateFlow<List<Image>?>(null)
    val selectedImages = MutableStateFlow<Set<String?>>(emptySet())
    val deleteMode = MutableStateFlow<Boolean>(false)
    val reorderMode = MutableStateFlow<Boolean>(false)
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

    init {
        viewModelScope.launch {
            listing.collect { listing ->
                images.value = listing?.images
            }
        }
    }

    /**
     * Discards local reordering by restoring the image order held by the shared listing model.
     */
    fun cancelReorder() {
        reorderMode.value = false
        images.value = listing.value?.images
    }

    /** Delete and reorder exclude each other: turning one on turns the other off. */
    fun setDeleteMode(active: Boolean) {
        deleteMode.value = active
        if (active) cancelReorder()
        selectedImages.value = emptySet()
    }

    fun setReorderMode(active: Boolean) {
        if (!active) return cancelReorder()
        deleteMode.value = false
        selectedImages.value = emptySet()
        reorderMode.value = true
    }

    /** Selects the image for deletion, or unselects it when it was selected. */
    fun toggleSelected(id: String?) {
        val selected = selectedImages.value
        selectedImages.value = if (id in selected) selected - id else selected + id
    }

    /** Moves one image to another place in the local order; the images between shift by one. */
    fun move(from: Int, to: Int) {
        val list = images.value?.toMutableList() ?: return
        if (from !in list.indices || to !in list.indices) return
        list.add(to, list.removeAt(from))
        images.value = list
    }

    /**
     * Deletes the selected images and leaves delete mode; true when the listing changed (the
     * caller then reloads the listing).
     */
    suspend fun deleteSelected(): Boolean {
        val ids = selectedImages.value.mapNotNull { it?.toLongOrNull() }
        deleteMode.value = false
        selectedImages.value = emptySet()
        if (ids.isEmpty()) return false
        return send("Could not delete the images") { listingRepo.deleteImages(listingCode, ids) }
    }

    /** Sends the local order of the images and leaves reorder mode; true when it was saved. */
    suspend fun saveOrder(): Boolean {
        val order = images.value ?: return false
        reorderMode.value = false
        return send("Could not save the order") { listingRepo.reorderImages(listingCode, order) }
    }

    /** Uploads photos (file name and bytes) to the listing; true when they were added. */
    suspend fun upload(photos: List<UploadImage>): Boolean {
        if (photos.isEmpty()) return false
        return send("Could not upload the photos") { listingRepo.uploadImages(listingCode, photos.toTypedArray()) }
    }

    private suspend fun send(failure: String, call: suspend () -> Any?): Boolean {
        loadingState.value = LoadingState.Loading
        return try {
            networkFunction { call() }
            loadingState.value = LoadingState.Completed
            true
        } catch (e: NetworkError) {
            loadingState.value = LoadingState.Error(e.displayString ?: failure, e)
            false
        } catch (e: Exception) {
            loadingState.value = LoadingState.Error(failure, e)
            false
        }
    }
}
