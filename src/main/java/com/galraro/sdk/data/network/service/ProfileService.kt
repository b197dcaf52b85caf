/*
 * Handles a user's profile data: received feedback, the listing dashboard, addresses, and PayPal
 * account linking. Address changes follow a form flow: a form is fetched by GET, then its
 * component values are posted back as a field map to the same path. Feedback and dashboard are
 * suspend calls; the rest are Observables that run when subscribed.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.Address
import com.galraro.sdk.model.AddressId
import com.galraro.sdk.model.AddressList
import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.FeedbackWrapper
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.ListingDashboard
import com.galraro.sdk.model.PaypalLink

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/feedbacks/received/{user}")
  suspend fun getUserFeedbackReceived(
    @Path("user") userCode: String,
    @Query("page") page: Int,
  ): FeedbackWrapper

  @GET("user/dashboard")
  suspend fun getListingDashboard(): ListingDashboard

  @GET("user/address/all")
  fun getAddressList(): Observable<AddressList>

  @GET("user/address/add")
  fun getNewAddressForm(): Observable<Form>

  @FormUrlEncoded
  @POST("user/address/add")
  fun postAddressFromForm(
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Address>

  /**
   * Removal is a POST with only the address id in the path and no body fields.
   */
  @POST("user/address/remove/{addressId}")
  fun removeAddress(
    @Path("addressId") addressId: Int,
  ): Observable<ResponseBody>

  @GET("user/address/edit/{addressId}")
  fun getEditAddressForm(
    @Path("addressId") addressId: Int,
  ): Observable<Form>

  /**
   * Posts to the same edit URL as editAddressFromForm but with named fields; each null field is
   * left out of the body, so only given values are sent. This version returns an AddressId rather
   * than a full Address.
   */
  @FormUrlEncoded
  @POST("user/address/edit/{addressId}")
  fun editAddress(
    @Path("addressId") addressId: Int,
    @Field("name") name: String?,
    @Field("street1") street1: String?,
    @Field("street2") street2: String?,
    @Field("city") city: String?,
    @Field("state") state: String?,
    @Field("postal_code") zipCode: String?,
    @Field("phone") phone: String?,
    @Field("label") label: String?,
    @Field("is_default") main: Boolean?,
  ): Observable<AddressId>

  @FormUrlEncoded
  @POST("user/address/edit/{addressId}")
  fun editAddressFromForm(
    @Path("addressId") addressId: Int,
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Address>

  @GET("user/paypal/check")
  fun isPaypalAccountLinked(): Observable<ApiResult>

  @GET("user/paypal/start")
  fun getPaypalMarketplacesLink(): Observable<PaypalLink>
}
