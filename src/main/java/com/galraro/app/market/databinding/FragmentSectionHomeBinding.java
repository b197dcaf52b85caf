/*
 * Abstract binding for the section home layout. It exposes the included progress binding, the home
 * recycler and a material toolbar, plus two bindable values, a title and a list of rows. The
 * generated subclass implements the setters and fills both fields. inflate creates the concrete
 * binding from R.layout.fragment_section_home.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.home.HomeRecyclerView;

import java.util.List;

public abstract class FragmentSectionHomeBinding extends ViewDataBinding {
    /**
     * This is a nested binding for an included layout, not a view. The subclass registers it as
     * contained and forwards invalidation and pending-binding checks to it.
     */
    @NonNull
    public final IncludeProgressBinding progress;
    @NonNull
    public final HomeRecyclerView rv;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    protected String mTitle;
    /**
     * A raw List with no getter declared here. Only the subclass's setRows writes it, and its
     * elements are passed through untyped.
     */
    @Bindable
    protected List mRows;
    protected FragmentSectionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeProgressBinding progress, HomeRecyclerView rv, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.rv = rv;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() { return mTitle; }
    @NonNull
    public static FragmentSectionHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentSectionHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSectionHomeBinding>inflateInternal(inflater, R.layout.fragment_section_home, root, attachToRoot, component);
    }
}
