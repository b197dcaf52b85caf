/*
 * Declares the binding for the metro list layout. It holds public references to the empty-state
 * view, the metro recycler view and the toolbar. It also holds three variables (a loading flag, an
 * error message and a list of metros), with getters here and setters implemented by a subclass.
 * The inflate methods build R.layout.fragment_metro and return its binding.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class FragmentMetroBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.galraro.app.market.view.EmptyStateTextView empty;
    @NonNull
    public final com.galraro.app.market.local.MetroRecyclerView rv;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    // variables
    @Nullable
    protected java.lang.Boolean mLoading;
    @Nullable
    protected java.lang.String mErrorMessage;
    @Nullable
    protected java.util.List mMetros;

    protected FragmentMetroBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galraro.app.market.view.EmptyStateTextView empty, com.galraro.app.market.local.MetroRecyclerView rv, com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.rv = rv;
        this.toolbar = toolbar;
    }
    /**
     * May return null, since the flag is a boxed Boolean; FragmentMetroBindingImpl unboxes it with
     * null treated as false.
     */
    @Nullable
    public java.lang.Boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public java.lang.String getErrorMessage() {
        return mErrorMessage;
    }

    @Nullable
    public java.util.List getMetros() {
        return mMetros;
    }

    public abstract void setLoading(@Nullable java.lang.Boolean Loading);

    public abstract void setErrorMessage(@Nullable java.lang.String ErrorMessage);

    public abstract void setMetros(@Nullable java.util.List Metros);

    @NonNull
    public static FragmentMetroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload always passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentMetroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout is bound to a subclass of this type.
        return (FragmentMetroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_metro, root, attachToRoot, bindingComponent);
    }

}
