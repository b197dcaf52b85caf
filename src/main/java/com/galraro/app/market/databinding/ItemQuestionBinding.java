/*
 * Abstract base for a question row binding: it holds the Question variable that the concrete
 * binding reads and displays.
 */
package com.galraro.app.market.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionBinding extends ViewDataBinding {

    // variables
    protected com.galraro.sdk.model.Question mQuestion;

    protected ItemQuestionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
