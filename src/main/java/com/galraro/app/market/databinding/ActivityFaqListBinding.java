/*
 * Base binding for the FAQ question list. It holds no view fields, only the question-click
 * listener and the question list, whose setters ActivityFaqListBindingImpl implements.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFaqListBinding extends ViewDataBinding {
    // variables
    protected com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener mListener;
    protected java.util.List<com.galraro.sdk.model.Question> mQuestions;

    /**
     * No views are passed in; the subclass keeps the list view itself.
     */
    protected ActivityFaqListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListener(@Nullable com.galraro.app.market.support.faq.QuestionsRecyclerView.OnQuestionClickedListener Listener);
    public abstract void setQuestions(@Nullable java.util.List<com.galraro.sdk.model.Question> Questions);
}
