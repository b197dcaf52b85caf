package com.galraro.app.market.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingRepo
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
}
