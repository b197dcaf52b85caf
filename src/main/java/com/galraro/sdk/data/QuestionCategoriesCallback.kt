/*
 * A callback that accepts a QuestionCategory list and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.QuestionCategory

private object QuestionCategoriesCallback : (List<QuestionCategory>) -> Unit {
    override fun invoke(categories: List<QuestionCategory>) {
    }

}
