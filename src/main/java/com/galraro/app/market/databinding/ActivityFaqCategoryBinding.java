/*
 * Base binding for the FAQ category screen. It keeps the category list and the support button as
 * public fields and declares setters for a category-click listener, the button's click listener
 * and the category list. ActivityFaqCategoryBindingImpl stores these values into the protected
 * fields and pushes them to the views.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFaqCategoryBinding extends ViewDataBinding {
    @NonNull
    public final com.galraro.app.market.support.faq.QuestionCategoryRecyclerView recyclerview;
    @NonNull
    public final android.widget.Button support;
    // variables
    protected com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener mListener;
    protected android.view.View.OnClickListener mButtonListener;
    protected java.util.List<com.galraro.sdk.model.QuestionCategory> mCategories;

    /**
     * Receives views that the subclass has already cast from the bindings array; only the list and
     * the button are kept as fields.
     */
    protected ActivityFaqCategoryBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.galraro.app.market.support.faq.QuestionCategoryRecyclerView recyclerview
        , android.widget.TextView subtitle
        , android.widget.Button support
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.support = support;
    }
    public abstract void setListener(@Nullable com.galraro.app.market.support.faq.QuestionCategoryRecyclerView.OnCategoryClickedListener Listener);
    public abstract void setButtonListener(@Nullable android.view.View.OnClickListener ButtonListener);
    public abstract void setCategories(@Nullable java.util.List<com.galraro.sdk.model.QuestionCategory> Categories);
}
