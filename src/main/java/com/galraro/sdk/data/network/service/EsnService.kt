/*
 * Posts an ESN to esn/check and reads results back from the same path by GET with a task_id query;
 * credits are read separately.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.EsnCheck
import com.galraro.sdk.model.EsnCredit
import com.galraro.sdk.model.EsnTask

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EsnService {
  @GET("esn/credit")
  suspend fun getEsnCredits(): EsnCredit

  @FormUrlEncoded
  @POST("esn/check")
  suspend fun submitEsnForCheck(
    @Field("esn") esn: String,
  ): EsnTask

  @GET("esn/check")
  suspend fun getEsnCheckResults(
    @Query("task_id") taskId: String,
  ): EsnCheck
}
