/*
 * Abstract binding for the search-within-section layout. It holds the four views the layout
 * exposes and two bindable strings, the query and the section label, whose setters the generated
 * subclass implements. The inflate overloads inflate R.layout.fragment_search_section and return
 * the concrete binding that the data binding library creates for it.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.search.SectionProductRecyclerView;

public abstract class FragmentSearchSectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clear;
    @NonNull
    public final TextView labelQuery;
    @NonNull
    public final SectionProductRecyclerView rv;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written only by the subclass setters. The getters return these fields as they stand, null
     * until a setter has run.
     */
    @Bindable
    protected String mQuery;
    @Bindable
    protected String mSectionLabel;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The implementation
     * passes 0.
     */
    protected FragmentSearchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clear,
            TextView labelQuery, SectionProductRecyclerView rv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.labelQuery = labelQuery;
        this.rv = rv;
        this.toolbar = toolbar;
    }
    public abstract void setQuery(@Nullable String Query);
    @Nullable
    public String getQuery() { return mQuery; }
    @Nullable
    public String getSectionLabel() { return mSectionLabel; }
    public abstract void setSectionLabel(@Nullable String SectionLabel);
    @NonNull
    public static FragmentSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding typed as this class.
        return ViewDataBinding.<FragmentSearchSectionBinding>inflateInternal(inflater, R.layout.fragment_search_section, root, attachToRoot, component);
    }
}
