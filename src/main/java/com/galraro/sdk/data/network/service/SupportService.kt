/*
 * Declares Retrofit endpoints to browse, search and rate FAQ content, each returned as an RxJava
 * Observable. Books, questions and answers are addressed by slug path segments.
 */
package com.galraro.sdk.data.network.service

import com.galraro.sdk.model.Answer
import com.galraro.sdk.model.Question
import com.galraro.sdk.model.QuestionCategory
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SupportService {

    @GET("faq/books")
    fun getCategories(): Observable<List<QuestionCategory>>

    @GET("faq/book/{slug}")
    fun getQuestions(
            @Path("slug") slug: String
    ): Observable<List<Question>>

    @GET("faq/answer/{slug}")
    fun getAnswer(
            @Path("slug") slug: String
    ): Observable<Answer>

    @GET("faq/search")
    fun search(@Query("query") query: String): Observable<List<Question>>

    /**
     * Sends the rating as a form field and returns the raw response body without parsing it.
     */
    @POST("faq/rate/{slug}")
    @FormUrlEncoded
    fun rateAnswer(@Path("slug") slug: String, @Field("rating") rating: Int): Observable<ResponseBody>
}
