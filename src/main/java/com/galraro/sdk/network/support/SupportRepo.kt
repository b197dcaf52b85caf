/*
 * The methods are suspend functions with no caching, state or error handling of their own. Any
 * failure in the service's HTTP call or body decoding therefore reaches the caller unchanged.
 */
package com.galraro.sdk.network.support

import com.galraro.sdk.model.Answer
import com.galraro.sdk.model.Question
import com.galraro.sdk.model.QuestionCategory

/**
 * Pass-through to SupportService.
 */
class SupportRepo(val supportService: SupportService) {

    suspend fun getCategories(): List<QuestionCategory> = supportService.categories()

    suspend fun getQuestions(slug: String): List<Question> = supportService.questions(slug)

    suspend fun getAnswer(slug: String): Answer = supportService.answer(slug)

    /**
     * The raw query text is handed on; the service puts it into the query string.
     */
    suspend fun search(query: String): List<Question> = supportService.search(query)

    /** A helpful answer is rated 1, an unhelpful one 0. */
    suspend fun rateAnswer(slug: String, helpful: Boolean) = supportService.rate(slug, if (helpful) 1 else 0)
}
