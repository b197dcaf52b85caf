/*
 * Adds a FirstLastSpacingItemDecoration with dp16 start spacing once, at construction. Decorations
 * stay on the RecyclerView, so the spacing survives adapter changes.
 */
package com.galraro.app.market.support.faq

import android.content.Context
import android.util.AttributeSet
import com.galraro.app.market.R
import com.galraro.app.market.view.decoration.FirstLastSpacingItemDecoration

/**
 * The questions list with space above its first question.
 */
class TopPaddingQuestionsRecyclerView(context: Context, attrs: AttributeSet) : QuestionsRecyclerView(context, attrs) {
    init {
        addItemDecoration(FirstLastSpacingItemDecoration(context, startSpacing = R.dimen.dp16))
    }
}
