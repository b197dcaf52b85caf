/*
 * Pages a carrier's products one page per call, and its Cache-Control header accepts a cached page
 * up to a day old.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.Row

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MobileService {
  @Headers("Cache-Control: public, max-stale=86400, max-age=86400")
  @GET("mobile/carrier/{slug}")
  suspend fun getProducts(
    @Path("slug") carrierSlug: String,
    @Query("page") page: Int,
  ): Row
}
