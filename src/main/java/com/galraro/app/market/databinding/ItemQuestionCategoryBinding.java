/*
 * Abstract base for a question category row binding: it holds the QuestionCategory variable that
 * the concrete binding reads to fill its two text views.
 */
package com.galraro.app.market.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionCategoryBinding extends ViewDataBinding {

    // variables
    protected com.galraro.sdk.model.QuestionCategory mCategory;

    protected ItemQuestionCategoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
