/*
 * Defines the catalog endpoints: sections and their home rows, paged product lists, product
 * listings filtered by variation, search, product details and prices, and product subscription
 * forms. Paged suspend calls return one page per call, chosen by the page query, while the
 * Observable calls run when subscribed. Several requests set a Cache-Control header whose max-age
 * and max-stale accept a cached response up to that many seconds old, 86400 being one day and 3600
 * one hour.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.data.paging.FilterSet
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.model.Row

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CatalogService {
  @GET("catalog/sections")
  fun getSections(): Observable<List<Browse>>

  @GET("catalog/section/{slug}/home")
  fun getSectionHome(
    @Path("slug") sectionSlug: String,
  ): Observable<List<Row>>

  /**
   * Each map entry becomes its own query parameter, and a "page" entry in the map would be sent in
   * addition to the page argument, not replaced by it.
   */
  @GET("catalog/product/list")
  suspend fun getProducts(
    @QueryMap map: Map<String, String>,
    @Query("page") page: Int,
  ): Row

  @GET("product/listings/{slug}")
  suspend fun getListings(
    @Path("slug") productSlug: String,
    @Query("byod") byod: String,
    @QueryMap variations: FilterSet,
    @Query("page") pageNumber: Int,
  ): List<Listing>

  /**
   * Every argument is nullable and Retrofit drops null query values, so search(q, null, null)
   * sends only q; byod defaults to null and is left out unless given.
   */
  @Headers("Cache-Control: public, max-stale=86400, max-age=86400")
  @GET("product/search")
  suspend fun search(
    @Query("q") query: String?,
    @Query("section") sectionType: String?,
    @Query("page") page: Int?,
    @Query("byod") byod: String? = null,
  ): List<Row>

  @GET("product/{slug}/info")
  fun getProduct(
    @Path("slug") productSlug: String,
  ): Observable<Product>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("product/{slug}/info/prices")
  fun getProductPriceLimits(
    @Path("slug") deviceSlug: String,
  ): Observable<Product>

  // Retrofit api service call for getting prices
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("product/pricing/history/{slug}")
  fun getProductPrices(
    @Path("slug") slug: String,
    @Query("carrier") carrierFilter: String? = null,
  ): Observable<ProductPrice>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("product/subscribe/{slug}")
  fun getSubscribeForm(
    @Path("slug") productSlug: String,
  ): Observable<Form>

  @FormUrlEncoded
  @POST("product/subscribe/{slug}")
  fun sendSubscribeForm(
    @Path("slug") productSlug: String,
    @FieldMap componentMap: FilterSet,
  ): Observable<Form>

  @POST("product/unsubscribe/{slug}")
  fun unsubscribe(
    @Path("slug") productSlug: String,
  ): Observable<ResponseBody>
}
