/*
 * Serves listings grouped by metro: the metro list accepts a cached response up to an hour old,
 * listings are paged per metro with the page left out when null, and checkout uses a buy form and
 * a PayPal link posted to the same local/buy path. Unlike the listing checkout, the link request
 * sends no shipping address.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Metro
import com.galraro.sdk.model.PaypalLink

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LocalService {
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("local/metros")
  fun getMetros(): Observable<List<Metro>>

  @GET("local/metro/listings/{metro}")
  suspend fun getLocalListings(
    @Path("metro") metro: String,
    @Query("page") page: Int?,
  ): List<Listing>

  @GET("local/buy/{code}")
  fun getBuyForm(
    @Path("code") listingCode: String,
  ): Observable<BuyForm>

  @FormUrlEncoded
  @POST("local/buy/{code}")
  fun getPaypalLink(
    @Path("code") code: String,
    @Field("warranty_plan") warranty: Boolean?,
    @Field("express_shipping") expressShipping: Boolean?,
    @Field("add_tax") tax: Boolean?,
  ): Observable<PaypalLink>
}
