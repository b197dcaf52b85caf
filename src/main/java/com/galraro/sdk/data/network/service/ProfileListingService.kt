/*
 * Pages a user's listings by state, sold, closed, active, pending and bought, plus subscribed
 * products and listings, each call returning one page as a list. Sold and active take a user code
 * in the path; the others carry no user code. Null page values are left out of the query,
 * subscribed products take no page at all, and the five listing-state calls accept cached
 * responses up to an hour old.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.UserListing

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileListingService {
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/listings/sold/{user}")
  suspend fun getSoldUserListings(
    @Path("user") userCode: String,
    @Query("page") page: Int?,
  ): List<UserListing>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/listings/closed")
  suspend fun getClosedUserListings(
    @Query("page") page: Int?,
  ): List<UserListing>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/listings/active/{user}")
  suspend fun getActiveUserListings(
    @Path("user") userCode: String,
    @Query("page") page: Int?,
  ): List<UserListing>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/listings/pending")
  suspend fun getPendingUserListings(
    @Query("page") page: Int?,
  ): List<UserListing>

  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("user/listings/bought")
  suspend fun getBoughtUserListings(
    @Query("page") page: Int?,
  ): List<UserListing>

  @GET("user/profile/product/subscriptions")
  suspend fun getSubscribedProducts(): List<UserListing>

  @GET("user/profile/listing/subscriptions")
  suspend fun getSubscribedListings(
    @Query("page") page: Int?,
  ): List<UserListing>
}
