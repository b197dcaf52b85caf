/*
 * Covers a listing after it exists: viewing and subscribing, forms picked by an action path
 * segment, comments, purchase and shipping actions, fees, checkout through PayPal links and
 * payment confirmation, tax estimates, status changes, and image uploads, deletion and reordering.
 * The Observable calls start when subscribed; the suspend calls throw on a non-success response.
 * Nullable @Field values are omitted from the form body when null.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.MessageResponse
import com.galraro.sdk.model.PaymentInfo
import com.galraro.sdk.model.PaymentSuccess
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.SalesTax

import io.reactivex.Observable

import java.math.BigDecimal

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ListingService {
  @GET("listing/view/{id}")
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  fun getListing(
    @Path("id") listingId: String,
  ): Observable<Listing>

  /**
   * The subscribe argument fills the first path segment, so the caller's string chooses the
   * endpoint: a value of "subscribe" gives listing/subscribe/{id}. The parameters are declared in
   * the opposite order to the URL.
   */
  @GET("listing/{subscribe}/{id}")
  fun subscribe(
    @Path("id") slug: String,
    @Path("subscribe") subscribe: String,
  ): Observable<ResponseBody>

  /**
   * The action string picks the path segment here and in sendListingForm below, which posts to the
   * same listing/{action}/{slug} shape, so one action value fetches a form and submits it to one
   * URL.
   */
  @GET("listing/{action}/{slug}")
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  fun getListingForm(
    @Path("slug") code: String,
    @Path("action") action: String,
  ): Observable<Form>

  @FormUrlEncoded
  @POST("listing/{action}/{slug}")
  fun sendListingForm(
    @Path("slug") deviceSlug: String,
    @Path("action") action: String,
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Form>

  @FormUrlEncoded
  @POST("listing/comment/{code}")
  fun postListingComment(
    @Path("code") code: String,
    @Field("comment") comment: String,
    @Field("subscribe") subscribe: Boolean?,
    @Field("notify_staff") staffHelp: Boolean?,
  ): Observable<ResponseBody>

  @FormUrlEncoded
  @POST("sale/action/comment/{code}")
  fun postPurchasedListingComment(
    @Path("code") code: String,
    @Field("comment") comment: String,
    @Field("notify_staff") staffHelp: Boolean?,
  ): Observable<ResponseBody>

  @GET("sale/view/{id}")
  fun getPurchase(
    @Path("id") listingId: String,
  ): Observable<Purchase>

  /**
   * rating is sent as the score field and is always present as an Int, while comment and received
   * are dropped when null.
   */
  @FormUrlEncoded
  @POST("sale/action/complete/{code}")
  fun postCompleteSale(
    @Path("code") code: String,
    @Field("score") rating: Int,
    @Field("comment") comment: String?,
    @Field("received") receivedDevice: Boolean?,
  ): Observable<ResponseBody>

  @FormUrlEncoded
  @POST("sale/action/ship/{code}")
  fun postShippingInfo(
    @Path("code") code: String,
    @Field("shipping_company") carrier: String,
    @Field("tracking_number") trackingNumber: String,
    @Field("comment") comment: String?,
    @Field("from_role") seller: String,
  ): Observable<ResponseBody>

  @GET("listing/fees")
  fun getFees(): Observable<Map<Int, BigDecimal>>

  @GET("listing/buy/{code}")
  fun getBuyForm(
    @Path("code") code: String,
  ): Observable<BuyForm>

  /**
   * Posts to the same listing/buy/{code} path that getBuyForm reads, sending the chosen address id
   * and option flags; Booleans are sent as "true" or "false", and null ones are left out.
   */
  @FormUrlEncoded
  @POST("listing/buy/{code}")
  fun getPaypalLink(
    @Path("code") code: String,
    @Field("shipping_address") addressId: Int?,
    @Field("warranty_plan") warranty: Boolean?,
    @Field("express_shipping") expressShipping: Boolean?,
    @Field("add_tax") tax: Boolean?,
  ): Observable<PaypalLink>

  /**
   * The payment info, confirm and status calls all address one sale by the same tempSaleId path
   * value, the first two by GET and POST on one URL.
   */
  @GET("sale/payment/confirm/{sale}")
  fun getPaymentInfo(
    @Path("sale") tempSaleId: String,
  ): Observable<PaymentInfo>

  @POST("sale/payment/confirm/{sale}")
  fun confirmPayment(
    @Path("sale") tempSaleId: String,
  ): Observable<ResponseBody>

  @GET("sale/payment/status/{sale}")
  fun checkPaymentStatus(
    @Path("sale") tempSaleId: String,
  ): Observable<PaymentSuccess>

  @FormUrlEncoded
  @POST("listing/tax_preview/{code}")
  fun getSalesTaxEstimate(
    @Path("code") code: String,
    @Field("address_id") addressId: Int,
  ): Observable<SalesTax>

  @FormUrlEncoded
  @POST("listing/comment/report/{id}")
  fun reportComment(
    @Path("id") id: String,
    @Field("reason") reason: String,
    @Field("comments") comment: String?,
  ): Observable<ResponseBody>

  @FormUrlEncoded
  @POST("listing/{code}/status")
  suspend fun changeListingStatus(
    @Path("code") code: String,
    @Field("status") status: String,
  ): ResponseBody

  @POST("listing/extend/{code}")
  suspend fun extendListing(
    @Path("code") code: String,
  ): MessageResponse

  /**
   * Each MultipartBody.Part in the array becomes its own part of the multipart request, so several
   * images can go in one call.
   */
  @Multipart
  @POST("listing/photo-upload/{code}")
  suspend fun uploadListingImage(
    @Path("code") code: String,
    @Part file: Array<MultipartBody.Part>,
  ): ResponseBody

  @DELETE("listing/{code}/image/{imageId}")
  suspend fun deleteListingImage(
    @Path("code") code: String,
    @Path("imageId") imageId: Long,
  )

  @POST("listing/{code}/sort-images")
  suspend fun reorderListingImages(
    @Path("code") code: String,
    @Body imageArray: List<Image>,
  ): ResponseBody

  @Multipart
  @POST("sale/action/photo-upload/{code}")
  suspend fun uploadSaleImage(
    @Path("code") code: String,
    @Part file: Array<MultipartBody.Part>,
  ): ResponseBody
}
