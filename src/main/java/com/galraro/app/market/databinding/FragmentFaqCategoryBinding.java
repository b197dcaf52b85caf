/*
 * Declares the typed view references and three bindable variables for the fragment_faq_category
 * layout: a category click listener, a support button listener and a category list. The setters
 * are abstract and are left to a concrete subclass. Views are handed in once through the
 * constructor and stay final, and each getter returns whatever the last setter stored. The static
 * inflate methods build the binding through ViewDataBinding.inflateInternal with this layout id
 * and cast the result to this type.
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
import com.galraro.app.market.support.faq.QuestionCategoryRecyclerView;

import java.util.List;

public abstract class FragmentFaqCategoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final com.galraro.app.market.support.faq.QuestionCategoryRecyclerView recyclerview;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.Button support;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The m-prefixed fields are written by subclass setters and read back by the getters below.
     * The categories list is raw, so the type of its elements is not checked here.
     */
    @Bindable
    protected QuestionCategoryRecyclerView.OnCategoryClickedListener mListener;
    @Bindable
    protected View.OnClickListener mButtonListener;
    @Bindable
    protected List mCategories;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; views arrive already
     * looked up and are stored unchanged.
     */
    protected FragmentFaqCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        com.galraro.app.market.support.faq.QuestionCategoryRecyclerView recyclerview,
        android.widget.TextView subtitle,
        android.widget.Button support,
        android.widget.TextView title,
        com.google.android.material.appbar.MaterialToolbar toolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.constraintLayout = constraintLayout;
            this.recyclerview = recyclerview;
            this.subtitle = subtitle;
            this.support = support;
            this.title = title;
            this.toolbar = toolbar;
    }
    public abstract void setListener(@Nullable QuestionCategoryRecyclerView.OnCategoryClickedListener Listener);
    @Nullable
    public QuestionCategoryRecyclerView.OnCategoryClickedListener getListener() {
        return mListener;
    }
    public abstract void setButtonListener(@Nullable android.view.View.OnClickListener ButtonListener);
    @Nullable
    public View.OnClickListener getButtonListener() {
        return mButtonListener;
    }
    public abstract void setCategories(@Nullable List Categories);
    @Nullable
    public List getCategories() {
        return mCategories;
    }

    @NonNull
    public static FragmentFaqCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentFaqCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFaqCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_category, root, attachToRoot, component);
    }
}
