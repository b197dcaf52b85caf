/*
 * Fetches the new-listing form for a product, validates one named group of it, and posts the
 * completed form, all under the same slug. Each field map entry is form-encoded as one body
 * parameter, and the validate call adds the group title as an extra group field.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.Form

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CreateListingService {
  @Headers("Cache-Control: public, max-stale=3600, max-age=3600")
  @GET("listing/new/{slug}")
  fun getListingForm(
    @Path("slug") productSlug: String,
  ): Observable<Form>

  @FormUrlEncoded
  @POST("listing/new/{slug}")
  fun sendListingForm(
    @Path("slug") productSlug: String,
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Form>

  @FormUrlEncoded
  @POST("listing/new/validate/{slug}")
  fun validateListingFormGroup(
    @Path("slug") productSlug: String,
    @Field("group") groupTitle: String,
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Form>
}
