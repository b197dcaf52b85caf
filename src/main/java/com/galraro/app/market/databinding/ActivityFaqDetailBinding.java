/*
 * Base binding for the FAQ answer screen. It exposes the progress include and the rating view, and
 * declares setters for the answer and the rating listener, which ActivityFaqDetailBindingImpl
 * implements.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Answer;

public abstract class ActivityFaqDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.galraro.app.market.databinding.IncludeProgressBinding progress;
    @NonNull
    public final com.galraro.app.market.support.RateUsView rate;
    // variables
    protected Answer mAnswer;
    protected com.galraro.app.market.support.RateUsView.OnRatedListener mListener;

    /**
     * setContainedBinding registers the progress include as contained in this binding before the
     * rating view is stored.
     */
    protected ActivityFaqDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.galraro.app.market.databinding.IncludeProgressBinding progress
        , com.galraro.app.market.support.RateUsView rate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        setContainedBinding(this.progress);
        this.rate = rate;
    }
    public abstract void setAnswer(@Nullable Answer Answer);
    public abstract void setListener(@Nullable com.galraro.app.market.support.RateUsView.OnRatedListener Listener);
}
