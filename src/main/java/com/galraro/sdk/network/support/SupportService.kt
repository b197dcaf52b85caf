/*
 * Each call sets only the encoded path and lets the client supply the rest of the URL. The GETs
 * decode the body into the declared model type, while rate posts a form and ignores the response.
 * Slugs go into the path as they are, without escaping.
 */
package com.galraro.sdk.network.support

import com.galraro.sdk.model.Answer
import com.galraro.sdk.model.Question
import com.galraro.sdk.model.QuestionCategory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.encodedPath

/**
 * The help centre (FAQ): books of questions, answers, search and answer ratings, under v1/faq.
 */
class SupportService(val client: HttpClient) {

    suspend fun categories(): List<QuestionCategory> =
        client.get { url.encodedPath = "v1/faq/books" }.body()

    suspend fun questions(slug: String): List<Question> =
        client.get { url.encodedPath = "v1/faq/book/$slug" }.body()

    suspend fun answer(slug: String): Answer =
        client.get { url.encodedPath = "v1/faq/answer/$slug" }.body()

    suspend fun search(query: String): List<Question> =
        client.get {
            url.encodedPath = "v1/faq/search"
            // Query parameters are encoded when the URL is built, so spaces or ampersands in the
            // query arrive escaped.
            url.parameters["query"] = query
        }.body()

    suspend fun rate(slug: String, rating: Int) {
        client.post {
            url.encodedPath = "v1/faq/rate/$slug"
            // The rating is sent as a URL-encoded form field, for example rating=1 for a helpful
            // answer.
            setBody(FormDataContent(Parameters.build { append("rating", rating.toString()) }))
        }
    }
}
