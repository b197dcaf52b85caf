package com.galraro.app.market.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.dagger.DaggerMarketComponent.MarketComponentImpl
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImageManagementViewModel(
    component:MarketComponentImpl,
    private val listingCode: String,
    private val listingModel: ListingViewModel)
    : ViewModel(){


    /**
     * Null until the listing flow emits, which lets the UI tell "not loaded" apart from an empty
     * image list.
     */
    val images = MutableStateFlow<List<Any>?>(null)
    val selectedImages = MutableStateFlow<Set<String?>>(emptySet())
    val deleteMode = MutableStateFlow<Boolean>(false)
    val reorderMode = MutableStateFlow<Boolean>(false)
    val loadingState = MutableStateFlow<LoadingState<String,String>>(LoadingState.Start)

    private val listingRepo = component.provideListingRepoProvider.get() as ListingRepo

    init {
        viewModelScope.launch {
            listingModel.listing.collect { listing ->
                images.value = listing?.images
            }
        }
    }

    /**
     * Discards local reordering by restoring the image order held by the shared listing model.
     */
    fun cancelReorder() {
        reorderMode.value = false
        images.value = listingModel.listing.value?.images
    }
}
