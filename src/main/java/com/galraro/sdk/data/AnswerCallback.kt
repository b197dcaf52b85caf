/*
 * A callback that accepts an Answer and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Answer

private object AnswerCallback : (Answer) -> Unit {
    override fun invoke(answer: Answer) {
    }

}
