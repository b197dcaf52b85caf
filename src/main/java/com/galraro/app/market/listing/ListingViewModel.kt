/*
 * Holds the state of one listing screen as state flows and keeps it in step with the repository.
 * Creation launches a first load, and refreshListing is the one path that fetches the listing and
 * updates listing, subscribed and loadingState. Posting a comment and toggling a subscription both
 * end by calling it, so the screen then shows the server's values.
 */
package com.galraro.app.market.listing

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.postComment
import com.galraro.sdk.network.listing.subscribe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ListingViewModel(
    @JvmField var repo: ListingRepo,
    val listingCode: String,
    initialShowComments: Boolean
) : ViewModel() {
    val listing = MutableStateFlow<Listing?>(null)
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val commentLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    var videoFlow: Flow<PagingData<VideoLink>>? = null
    val expanded = MutableStateFlow(false)
    val showComments = MutableStateFlow(initialShowComments)
    val inTransaction = MutableStateFlow(false)
    /**
     * The listing is still null here, so this starts as false until the first refresh sets it.
     */
    val subscribed = MutableStateFlow(listing.value?.subscribed ?: false)

    init {
        viewModelScope.launch {
            try {
                refreshListing()
            } catch (e: Exception) {
                // Only this first load turns a failure into an Error state; other callers of
                // refreshListing get its exceptions thrown to them.
                loadingState.emit(LoadingState.Error("Something went wrong", e))
            }
        }
    }

    // Returns null when the comment could not be posted.
    suspend fun postComment(value: String, privately: Boolean) = try {
        // The also block runs on both success and NetworkError and refreshes the listing; other
        // exceptions skip it and propagate.
        commentLoadingState.emit(LoadingState.Loading)
        repo.postComment(
            listingCode,
            value,
            privately,
        ).also { commentLoadingState.emit(LoadingState.Loaded) }
    } catch (e: NetworkError) {
        commentLoadingState.emit(LoadingState.Error(e.displayString, e))
        null
    }.also {
        refreshListing()
    }

    suspend fun refreshListing(): Listing {
        loadingState.emit(LoadingState.Loading)
        val newListing = repo.getListing(
            listingCode,
        )
        listing.emit(newListing)
        // Kept in step with the fetched listing, so any value set earlier by toggleSubscribe is
        // replaced by the server's value.
        subscribed.emit(newListing.subscribed)
        loadingState.emit(LoadingState.Loaded)
        return newListing
    }

    fun openComments() {
        showComments.value = true
    }

    fun hideComments() {
        showComments.value = false
    }

    suspend fun toggleSubscribe() {
        val current = subscribed.value
        // Flipped before the request so the screen changes at once; for example, true shows false
        // right away and returns to true if the request throws.
        subscribed.emit(!current)
        try {
            repo.subscribe(
                listingCode,
                !current,
            )
        } catch (e: Exception) {
            Log.e("Subscription error", "Not able to complete subscription status change", e)
            subscribed.emit(current)
        }
        // Runs after both success and a caught failure, so the server's value has the last word.
        refreshListing()
    }
}
