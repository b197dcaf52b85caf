/*
 * Declares the view references and bindable inputs for the fragment_faq_detail layout: an included
 * progress layout exposed as its own binding, a RateUsView and a toolbar. Its variables are an
 * Answer and a rating listener. The setters are abstract and left to a subclass, and the static
 * inflate methods build the binding from this layout id through ViewDataBinding.inflateInternal.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.support.RateUsView;

public abstract class FragmentFaqDetailBinding extends ViewDataBinding {
    /**
     * progress is the nested binding of an included layout, so its views are reached through that
     * binding rather than as fields here.
     */
    @NonNull
    public final com.galraro.app.market.databinding.IncludeProgressBinding progress;

    @NonNull
    public final com.galraro.app.market.support.RateUsView rate;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @Bindable
    protected com.galraro.sdk.model.Answer mAnswer;
    @Bindable
    protected RateUsView.OnRatedListener mListener;

    protected FragmentFaqDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.galraro.app.market.databinding.IncludeProgressBinding progress,
        com.galraro.app.market.support.RateUsView rate,
        com.google.android.material.appbar.MaterialToolbar toolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.progress = progress;
            this.rate = rate;
            this.toolbar = toolbar;
    }
    /**
     * Only the answer has a getter. mListener is protected, with no public getter, so only
     * subclasses or code in this package can read it.
     */
    public abstract void setAnswer(@Nullable com.galraro.sdk.model.Answer Answer);
    public abstract void setListener(@Nullable RateUsView.OnRatedListener Listener);
    @Nullable
    public com.galraro.sdk.model.Answer getAnswer() {
        return mAnswer;
    }

    @NonNull
    public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFaqDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_detail, root, attachToRoot, component);
    }
}
