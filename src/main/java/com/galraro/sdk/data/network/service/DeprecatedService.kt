/*
 * Declares Retrofit endpoints for listings, devices, prices, the BYOD page, profiles and the
 * purchase flow, each returned as an RxJava Observable. The relative paths are resolved against
 * the Retrofit instance's base URL, and curly-brace segments are filled from the @Path arguments.
 * Several GET calls send Cache-Control with max-age and max-stale of 3600 seconds, so a cache may
 * serve an hour-old response and accept it up to an hour past expiry. POST calls marked
 * @FormUrlEncoded send their @Field and @FieldMap values as form fields. Calls that return
 * ResponseBody give the caller the raw body, without conversion to a model.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.Byod
import com.galraro.sdk.model.Device
import com.galraro.sdk.model.DeviceListings
import com.galraro.sdk.model.DevicePage
import com.galraro.sdk.model.DevicePrice
import com.galraro.sdk.model.DeviceStub
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.ListingDeprecated
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.PurchasedListing
import com.galraro.sdk.model.RecentDevicePrice
import com.galraro.sdk.model.UserWrapper
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the older listing, device and profile endpoints.
 */

interface DeprecatedService {

    /**
     * Gets the listing form for the given device (by id or slug).
     */
    @GET("listing/{slug}/{action}")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getListingForm(@Path("slug") code: String,
                       @Path("action") action: String): Observable<Form>

    /**
     * Sends the filled form back to the server.
     */
    @FormUrlEncoded
    @POST("listing/{slug}/{action}")
    fun sendListingForm(@Path("slug") deviceSlug: String,
                        @Path("action") action: String,
                        @FieldMap componentMap: Map<String, String>): Observable<Form>

    /**
     * Gets the listings for the given device.
     */
    @GET("device/{slug}/listings")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getDeviceListings(@Path("slug") deviceSlug: String,
                          @Query("byod") byod: String?,
                          @Query("start") firstOne: String?,
                          @Query("last") lastOne: String?): Observable<DeviceListings>

    /**
     * Unlike the device info and price lookups, this sends no cache header, so each call asks the
     * server again.
     */
    @GET("device/slug-type/{slug}")
    fun getDevicePageType(@Path("slug") slug: String): Observable<DevicePage>

    /**
     * Returns a DeviceStub rather than the full Device that getDeviceDetails returns for a slug.
     */
    @GET("device/stub/{slug}")
    fun getDeviceStub(@Path("slug") slug: String): Observable<DeviceStub>

    /**
     * The cache header allows a cached copy up to one hour old, plus up to one more hour once
     * stale.
     */
    @GET("device/{slug}/info")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getDeviceDetails(@Path("slug") deviceSlug: String): Observable<Device>

    /**
     * Cached under the same one-hour rule as the device lookups above.
     */
    @GET("listing/{id}/view")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getListingDetails(@Path("id") listingId: String): Observable<ListingDeprecated>

    /**
     * Retrofit sends the Boolean fields as their string values, "true" or "false".
     */
    @FormUrlEncoded
    @POST("listing/{code}/comment")
    fun postListingComment(@Path("code") code: String,
                           @Field("comment") comment: String,
                           @Field("subscribe") subscribe: Boolean,
                           @Field("notify_staff") staffHelp: Boolean): Observable<ResponseBody>

    /**
     * Posts a single message field. The response is returned raw as a ResponseBody.
     */
    @FormUrlEncoded
    @POST("listing/{code}/contact_seller")
    fun postStockListingMessage(@Path("code") code: String,
                                @Field("message") message: String): Observable<ResponseBody>

    /**
     * The caller builds the MultipartBody.Part, including its form name and content, and it is
     * sent as the only part of the multipart request.
     */
    @Multipart
    @POST("listing/{code}/photo_upload")
    fun uploadListingImage(@Path("code") code: String,
                           @Part file: MultipartBody.Part): Observable<ResponseBody>

    /**
     * Both price calls use the same one-hour cache header, so repeated lookups within the hour may
     * skip the network.
     */
    @GET("device/prices/{slug}")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getDevicePrices(@Path("slug") slug: String): Observable<DevicePrice>

    /**
     * Gets the most recent device prices for the given slug.
     */
    @GET("device/prices/{slug}/recent")
    @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
    fun getRecentDevicePrices(@Path("slug") slug: String): Observable<List<RecentDevicePrice>>

    /**
     * Gets the BYOD landing page (banner, about text, rows) for a BYOD key.
     */
    @GET("byod/{key}")
    fun getByodHomepage(@Path("key") key: String): Observable<Byod>

    /**
     * The profile comes back in the same UserWrapper type that social login returns.
     */
    @GET("profile/{code}")
    fun getUser(@Path("code") code: String): Observable<UserWrapper>

    /**
     * Fetches the sale side of a listing by its id, which is separate from the listing view at
     * listing/{id}/view.
     */
    @GET("listing/{id}/sale")
    fun getPurchasedListing(@Path("id") listingId: String): Observable<PurchasedListing>

    /**
     * Paired with editProfile: the form is fetched from the same path that editProfile posts to.
     */
    @GET("profile/edit")
    fun getProfileForm(): Observable<Form>

    /**
     * The map entries become form fields as they are. The reply is parsed as a Form again, the
     * same way as sendListingForm.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    fun editProfile(@FieldMap componentMap: Map<String, String>): Observable<Form>

    /**
     * Gets a PayPal link for the given listing.
     * @param code listing ID
     * @param quantity String containing a single integer
     * @param tax true if the user chose for tax to be applied
     * @param warranty true if the user chose for a warranty to be applied
     * @return PayPal link
     */
    @FormUrlEncoded
    @POST("listing/{code}/buy")
    fun getPaypalLink(@Path("code") code: String,
                      @Field("quantity") quantity: String,
                      @Field("apply_tax") tax: Boolean,
                      @Field("protection_plan") warranty: Boolean): Observable<PaypalLink>

    /**
     * Same as postListingComment but under the sale path, with no subscribe field.
     */
    @FormUrlEncoded
    @POST("listing/{code}/sale/comment")
    fun postPurchasedListingComment(@Path("code") code: String,
                                    @Field("comment") comment: String,
                                    @Field("notify_staff") staffHelp: Boolean): Observable<ResponseBody>

    /**
     * Each address part is a required String parameter. order_part is sent here and in
     * postShippingInfo.
     */
    @FormUrlEncoded
    @POST("listing/{code}/sale/confirm_address")
    fun postShippingAddress(@Path("code") code: String,
                            @Field("contact_name") name: String,
                            @Field("street1") street1: String,
                            @Field("street2") street2: String,
                            @Field("city") city: String,
                            @Field("state") state: String,
                            @Field("postal_code") zipCode: String,
                            @Field("phone") phone: String,
                            @Field("order_part") orderPart: String): Observable<ResponseBody>

    /**
     * The trailing slash is part of the path as written, so the request URL ends with it.
     */
    @FormUrlEncoded
    @POST("listing/{code}/sale/contact_seller/")
    fun postPurchasedListingStockMessage(@Path("code") code: String,
                                         @Field("message") message: String): Observable<ResponseBody>

    /**
     * The carrier and tracking number are sent as plain strings, together with the order_part
     * value used for the address.
     */
    @FormUrlEncoded
    @POST("listing/{code}/sale/update_shipping")
    fun postShippingInfo(@Path("code") code: String,
                         @Field("shipping_carrier") carrier: String,
                         @Field("shipping_number") trackingNumber: String,
                         @Field("order_part") orderPart: String): Observable<ResponseBody>

    /**
     * The rating Int is sent as its decimal string, and received is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("listing/{code}/sale/complete")
    fun deprecatedPostCompleteSale(@Path("code") code: String,
                                   @Field("rating") rating: Int,
                                   @Field("comment") comment: String,
                                   @Field("received") receivedDevice: Boolean): Observable<ResponseBody>
}
