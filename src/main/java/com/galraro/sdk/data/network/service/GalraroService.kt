/*
 * Declares Retrofit suspend endpoints that register an app install with device metadata and update
 * the gcm_id, both sent as form-encoded POSTs.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.MetaData
import com.galraro.sdk.model.Uuid
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GalraroService {

    /**
     * The esn field may be null, and Retrofit leaves null fields out of the form body.
     */
    @POST("app-install")
    @FormUrlEncoded
    suspend fun postInitialData(
            @Field("app") app: String,
            @Field("esn") esn: String?,
            @Field("gcm_id") gcmId: String?,
            @Field("device_meta") metaData: MetaData
    ): Uuid

    @POST("update-gcm")
    @FormUrlEncoded
    suspend fun updateGcmId(@Field("gcm_id") gcmId: String?): ResponseBody
}
