/*
 * Abstract binding for the section products layout. It exposes a section product recycler and a
 * material toolbar plus one bindable title string, whose setter is implemented by the generated
 * subclass. inflate creates the concrete binding from R.layout.fragment_section_products.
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
import com.galraro.app.market.search.SectionProductRecyclerView;

public abstract class FragmentSectionProductsBinding extends ViewDataBinding {
    @NonNull
    public final SectionProductRecyclerView rv;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Written only by the subclass setter. No getter is declared here.
     */
    @Bindable
    protected String mTitle;
    protected FragmentSectionProductsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SectionProductRecyclerView rv, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String Title);
    @NonNull
    public static FragmentSectionProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentSectionProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding typed as this class.
        return ViewDataBinding.<FragmentSectionProductsBinding>inflateInternal(inflater, R.layout.fragment_section_products, root, attachToRoot, component);
    }
}
