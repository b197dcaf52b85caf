/*
 * Declares the Retrofit endpoints for accounts: email and password login, token login through a
 * named service, registration with email activation, logout, profile fetch, and profile form
 * editing. Form-encoded calls send each @Field as a body parameter, and Retrofit leaves out any
 * field whose value is null, so nullable flags such as subscribe are sent only when given. Most
 * calls return Observables that run when subscribed, while logout and getUser are suspend
 * functions that throw on a non-success response.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.UserWrapper

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {
  @FormUrlEncoded
  @POST("login")
  fun login(
    @Field("email") email: String,
    @Field("password") password: String,
  ): Observable<Map<String, Any>>

  @FormUrlEncoded
  @POST("register")
  fun register(
    @Field("first_name") firstName: String,
    @Field("last_name") lastName: String,
    @Field("email") email: String,
    @Field("password1") password: String,
    @Field("password2") confirmPassword: String,
    @Field("subscribe") subscribe: Boolean?,
  ): Observable<ApiResult>

  @FormUrlEncoded
  @POST("register/activate/resend")
  fun resendVerificationEmail(
    @Field("email") email: String,
  ): Observable<ApiResult>

  /**
   * Both verifyEmail overloads post to the same register/activate path: this one sends the email
   * together with a code, and the one below sends only a token.
   */
  @FormUrlEncoded
  @POST("register/activate")
  fun verifyEmail(
    @Field("email") email: String,
    @Field("code") code: String,
  ): Observable<ApiResult>

  @FormUrlEncoded
  @POST("register/activate")
  fun verifyEmail(
    @Field("token") token: String,
  ): Observable<ApiResult>

  @GET("register-by-token/{service}")
  fun socialLogin(
    @Path("service") service: String,
    @Query("access_token") token: String,
  ): Observable<Map<String, Any>>

  @GET("logout")
  suspend fun logout(): ResponseBody

  @GET("profile/{code}")
  suspend fun getUser(@Path("code") code: String): UserWrapper

  @GET("profile/edit")
  fun getProfileForm(): Observable<Form>

  @FormUrlEncoded
  @POST("profile/edit")
  fun editProfile(
    @FieldMap componentMap: Map<String, String>,
  ): Observable<Form>
}
