/*
 * Most members forward to UserService and return its decoded result unchanged. Three calls return
 * unsent suspend lambdas instead, so their request happens only when the caller invokes them.
 * Paged listing lists come from a Pager whose UserListingsSource calls back into listingsPage,
 * which picks the UserService call for each type and page. The profile flow is written only by
 * getProfile() and clearUserProfileFlow.
 */
package com.galraro.sdk.network.user

import com.galraro.sdk.model.Address
import com.galraro.sdk.model.ApiPagedResponse
import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.Business
import com.galraro.sdk.model.FeedbackWrapper
import com.galraro.sdk.model.ListingDashboard
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.sale.ImageFormBuilderAction
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.HttpResponse
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in user's profile, addresses, listings and ratings, and other users' and businesses'
 * public profiles. The signed-in profile, once fetched, is published on profileBroadcast.
 */
class UserRepo(val userService: UserService) {

    /**
     * Starts at null, so collectors see no profile until a fetch completes. A StateFlow skips
     * writes equal to its current value, so publishing the same profile again emits nothing new.
     */
    private val _profileBroadcast = MutableStateFlow<UserWrapper?>(null)

    /** The signed-in user's profile; null until fetched or after log-out. */
    val profileBroadcast: StateFlow<UserWrapper?> = _profileBroadcast.asStateFlow()

    /**
     * Resets the published profile to null; the next getProfile() publishes again.
     */
    fun clearUserProfileFlow() {
        _profileBroadcast.value = null
    }

    /** Fetches the signed-in user's profile and publishes it. */
    suspend fun getProfile(): UserWrapper = userService.profile().also { _profileBroadcast.value = it }

    /**
     * Fetches another user's profile by code; unlike getProfile(), it leaves profileBroadcast
     * untouched.
     */
    suspend fun getProfile(code: String): User = userService.profile(code)

    /** Uploads the profile photo as an "images" part (the server's path for it is not known). */
    suspend fun uploadImage(image: UploadImage): HttpResponse =
        userService.client.submitFormWithBinaryData("v1/profile/photo-upload", formData(ImageFormBuilderAction(arrayOf(image))))

    suspend fun getBusiness(slug: String): Business = userService.business(slug)

    suspend fun getBusinessFeedback(slug: String, page: Int): FeedbackWrapper =
        userService.feedbackBusiness(slug, page)

    suspend fun getUserFeedback(code: String?, page: Int): FeedbackWrapper =
        userService.feedbackReceived(code, page)

    suspend fun getBusinessListings(slug: String, page: Int?): List<UserListing> =
        userService.businessListingsActive(slug, page)

    suspend fun getUserListings(code: String?, page: Int?): List<UserListing> =
        userService.listingsActive(code, page)

    /** The products the user gets alerts for. */
    suspend fun getSubscriptions(): List<UserListing> = userService.productsSubscribed()

    suspend fun getSubscribedProducts(): List<UserListing> = userService.productsSubscribed()

    suspend fun getListingDashboard(): ListingDashboard = userService.listingDashboard()

    /**
     * The default null page is handed to the service unchanged.
     */
    suspend fun getSubscribedListings(page: Int? = null): List<UserListing> = userService.listingsSubscribed(page)

    suspend fun videos(slug: String, page: Int): ApiPagedResponse<VideoLink> = userService.media(slug, page)

    suspend fun getAddressForm(): Form = userService.addressForm()

    suspend fun addAddress(fields: HashMap<String, String>): Address = userService.addAddress(fields)

    suspend fun getEditAddressForm(id: Int): Form = userService.editAddressForm(id)

    suspend fun editAddress(id: Int, fields: HashMap<String, String>): Address = userService.editAddress(id, fields)

    /**
     * Requires a saved address: address.id!! throws NullPointerException when id is null, before
     * any request is sent. The other fields go in the order the service's editAddress declares
     * them.
     */
    suspend fun editAddress(address: Address): Address = userService.editAddress(
        address.id!!, address.name, address.street1, address.street2, address.city, address.state,
        address.postal, address.phone, address.label, address.main
    )

    suspend fun removeAddress(id: Int) = userService.removeAddress(id)

    /**
     * Unwraps the address list from the service's response object and drops the rest of it.
     */
    suspend fun getAddresses(): List<Address> = userService.addressList().addresses

    /** Deletes the signed-in user's account, as a call for networkFunction. */
    fun deleteProfile(description: String): suspend () -> ApiResult = { userService.deleteProfile(description) }

    /**
     * One of the user's listing lists, paged: [type] 101 active (of [code], or of the business
     * [business]), 102 sold, 103 bought, 104 watched, 110 pending, 111 cancelled; a null [code]
     * means the signed-in user.
     */
    fun getListingsPaginated(scope: CoroutineScope, type: Int, code: String?, business: String? = null): Flow<PagingData<UserListing>> =
        Pager(PagingConfig(20)) { UserListingsSource(this, type, code, business) }.flow.cachedIn(scope)

    /**
     * Dispatch used by UserListingsSource for each page. For example, type 101 with business "x"
     * calls businessListingsActive("x", page) and ignores code, while 103, 104, 110 and 111 ignore
     * both code and business. An unknown type throws IllegalArgumentException, which load turns
     * into LoadResult.Error.
     */
    internal suspend fun listingsPage(type: Int, code: String?, business: String?, page: Int): List<UserListing> = when (type) {
        // When both business and code are set, business is used.
        101 -> if (business != null) userService.businessListingsActive(business, page) else userService.listingsActive(code, page)
        102 -> userService.listingsSold(code, page)
        103 -> userService.listingsBought(page)
        104 -> userService.listingsSubscribed(page)
        110 -> userService.listingsPending(page)
        111 -> userService.listingsClosed(page)
        else -> throw IllegalArgumentException("Unknown listing type $type")
    }

    /** The profile form, as a call for networkFunction. */
    fun getEditProfileForm(): suspend () -> Form = { userService.profileForm() }

    /** Sends the profile form, as a call for networkFunction. */
    fun postPrivateAddress(fields: HashMap<String, String>): suspend () -> ApiResult = { userService.editProfile(fields) }

    suspend fun isPaypalAccountLinked(): ApiResult = userService.isPaypalAccountLinked()

    suspend fun getPaypalMarketplacesLink(): PaypalLink = userService.paypalMarketplacesLink()
}

/** Pages of one of the user's listing lists; keys are 1-based pages and an empty page ends it. */
internal class UserListingsSource(
    private val repo: UserRepo,
    private val type: Int,
    private val code: String?,
    private val business: String?,
) : PagingSource<Int, UserListing>() {

    /**
     * params.loadSize, which comes from PagingConfig(20) and is larger on the first load by
     * default, is never sent, so each page holds as many listings as the server returns.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserListing> {
        // A null key means the first load or a refresh, and both start from page 1.
        val page = params.key ?: 1
        return try {
            val listings = repo.listingsPage(type, code, business, page)
            // Worked keys: page 1 gives prev null and next 2; page 3 with results gives prev 2 and
            // next 4; any empty page gives next null, so paging stops there.
            LoadResult.Page(listings, if (page == 1) null else page - 1, if (listings.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // Any exception, including the IllegalArgumentException for an unknown type, becomes a
            // paging error state instead of a crash.
            LoadResult.Error(e)
        }
    }

    /**
     * A null key makes a refresh start over from page 1 rather than near the last visible item.
     */
    override fun getRefreshKey(state: PagingState<Int, UserListing>): Int? = null
}
