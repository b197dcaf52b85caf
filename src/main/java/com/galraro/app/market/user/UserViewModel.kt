/*
 * Loads a user or business page and publishes the results through state flows for the UI to
 * collect. Construction starts three coroutines: the business (when a slug is given) or the user
 * profile, the subscribed products (own profile only), and the public dashboard of feedback and
 * listings. Most load errors are caught and ignored, so a failed load leaves its flow at null.
 * Calling refresh repeats the profile and dashboard loads.
 */
package com.galraro.app.market.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.sdk.model.Business
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Rating
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.network.user.UserRepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.galraro.sdk.model.VideoLink
import kotlinx.coroutines.launch

class UserViewModel(
    val userRepo: UserRepo,
    val code: String?,
    val slug: String?
) : ViewModel() {

    var products: ArrayList<Product>? = null
    var videos: Flow<PagingData<VideoLink>>? = null

    val profile = MutableStateFlow<User?>(null)
    val business = MutableStateFlow<Business?>(null)

    val publicListings = MutableStateFlow<List<UserListing>?>(null)
    val feedback = MutableStateFlow<List<Rating>?>(null)

    /**
     * A slug marks a business page; with neither slug nor code, the page is the signed-in user's
     * own.
     */
    val isBusiness = slug != null
    val isSelf = slug == null && code == null


    suspend fun getBusiness(): Business {
        // Throws if slug is null, so this is only called when isBusiness holds.
        val b = userRepo.getBusiness(this.slug!!)
        business.emit(b)
        return b
    }

    suspend fun getFeedback(): List<Rating>? {
        // An already loaded list is returned without a new request; only page 1 is ever fetched.
        return feedback.value ?: run {
            val f = if (isBusiness) {
                userRepo.getBusinessFeedback(slug!!, 1)
            } else {
                userRepo.getUserFeedback(code, 1)
            }

            feedback.emit(f.ratings)
            f.ratings
        }
    }

    suspend fun getProfile(): User? {
        // A null code requests the signed-in user's profile, which is returned but not emitted to
        // profile.
        return if (code == null) {
            val u = userRepo.getProfile()
            u.profile
        } else {
            val u = userRepo.getProfile(code)
            profile.emit(u)
            u
        }
    }

    init {
        viewModelScope.launch {
            try {
                if (isBusiness) {
                    getBusiness()
                } else {
                    getProfile()
                }
            } catch (e: Exception) {
            }
        }
        // Subscribed products are loaded only for the user's own profile.
        if (isSelf) viewModelScope.launch {
            try {
                getSubscribedProducts()
            } catch (e: Exception) {
            }
        }
        viewModelScope.launch {
            getPublicDashboard()
        }
    }

    /** Loads the profile and the public dashboard again (after signing in). */
    suspend fun refresh() {
        try {
            if (isBusiness) getBusiness() else getProfile()
        } catch (e: Exception) {
        }
        getPublicDashboard()
    }

    suspend fun getPublicDashboard() {
        try {
            getFeedback()
            getPublicListings()
        } catch (e: Exception) {
        }
    }

    suspend fun getPublicListings() {
        // Emits at most five listings, each with its featured flag cleared.
        publicListings.emit(if (isBusiness && slug != null) {
            userRepo.getBusinessListings(slug, 1)
        } else {
            userRepo.getUserListings(code, 1)
        }.take(5).onEach { it.listing?.featured = false })
    }

    suspend fun getSubscribedProducts(): ArrayList<Product> {
        // The result is cached after the first successful call.
        products?.let { return it }
        val l = userRepo.getSubscriptions()
        // Keeps at most the first five subscriptions: for example, eight become five and three
        // stay three.
        val top = (if (l.size > 5) l.subList(0, 5) else l).toList()
        products = top.map { it.product!! } as ArrayList<Product>
        return products!!
    }
}
