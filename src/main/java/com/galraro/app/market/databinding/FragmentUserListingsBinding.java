/*
 * Gives direct access to the five views of the user listings screen: a toolbar, a progress bar, a
 * UserListingRecyclerView, an empty-state text and an error view. Static inflate methods build the
 * layout and return its binding. Subclasses pass the resolved views to the protected constructor,
 * and callers read the public final fields instead of looking views up by id.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.user.UserListingRecyclerView;
import com.galraro.app.market.view.EmptyStateTextView;

public abstract class FragmentUserListingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView empty;

    @NonNull
    public final EmptyStateTextView error;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final UserListingRecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Each view argument must already be resolved from the inflated tree. The fields are set once
     * here, so a binding stays tied to one view tree.
     */
    protected FragmentUserListingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView empty, EmptyStateTextView error, ProgressBar progress,
        UserListingRecyclerView rv, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.error = error;
        this.progress = progress;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    @NonNull
    public static FragmentUserListingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * ViewDataBinding.inflateInternal resolves the concrete binding class for this layout. With a
     * null parent nothing can be attached, whatever attachToParent says.
     */
    @NonNull
    public static FragmentUserListingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentUserListingsBinding>inflateInternal(inflater, R.layout.fragment_user_listings, parent, attachToParent, component);
    }

}
