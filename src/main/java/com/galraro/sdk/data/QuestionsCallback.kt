/*
 * A callback that accepts a Question list and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Question

private object QuestionsCallback : (List<Question>) -> Unit {
    override fun invoke(questions: List<Question>) {
    }

}
