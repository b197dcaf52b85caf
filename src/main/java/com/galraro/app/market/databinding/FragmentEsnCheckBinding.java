/*
 * Declares the binding for the fragment_esn_check layout, exposing its views as final fields and
 * four bindable variables. Subclasses implement the abstract setters and store values in the
 * protected fields. Static inflate methods build the binding from that layout.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.esn.DealsRecyclerView;
import com.galraro.app.market.esn.EsnResultsRecyclerView;
import com.galraro.app.market.esn.GridProductRecyclerView;
import com.galraro.app.market.view.EmptyStateTextView;
import com.galraro.sdk.model.EsnCheck;
import com.galraro.sdk.model.EsnCredit;
import com.galraro.sdk.network.error.LoadingState;

/**
 * Callers obtain instances through inflate rather than new, since the constructor is protected and
 * the class is abstract.
 */
public abstract class FragmentEsnCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonBarcode;

    @NonNull
    public final ImageView buttonCheckEsn;

    @NonNull
    public final TextView buttonImage;

    @NonNull
    public final TextView buttonSettings;

    @NonNull
    public final TextView creditDisplay;

    @NonNull
    public final DealsRecyclerView deals;

    @NonNull
    public final EmptyStateTextView empty;

    @NonNull
    public final EditText esn;

    @NonNull
    public final ImageView help;

    @NonNull
    public final TextView labelDeals;

    @NonNull
    public final TextView labelProducts;

    @NonNull
    public final View loginPrompt;

    @NonNull
    public final GridProductRecyclerView products;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView resultSummary;

    @NonNull
    public final EsnResultsRecyclerView results;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    protected boolean mLoggedIn;

    @Bindable
    protected EsnCredit mCredits;

    @Bindable
    protected EsnCheck mEsnCheck;

    @Bindable
    protected LoadingState mLoadingState;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Every other argument is stored unchanged
     * in the public view field of the same name.
     */
    protected FragmentEsnCheckBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView buttonBarcode, ImageView buttonCheckEsn,
            TextView buttonImage, TextView buttonSettings, TextView creditDisplay,
            DealsRecyclerView deals, EmptyStateTextView empty, EditText esn,
            ImageView help, TextView labelDeals, TextView labelProducts, View loginPrompt,
            GridProductRecyclerView products, ProgressBar progress, TextView resultSummary,
            EsnResultsRecyclerView results, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBarcode = buttonBarcode;
        this.buttonCheckEsn = buttonCheckEsn;
        this.buttonImage = buttonImage;
        this.buttonSettings = buttonSettings;
        this.creditDisplay = creditDisplay;
        this.deals = deals;
        this.empty = empty;
        this.esn = esn;
        this.help = help;
        this.labelDeals = labelDeals;
        this.labelProducts = labelProducts;
        this.loginPrompt = loginPrompt;
        this.products = products;
        this.progress = progress;
        this.resultSummary = resultSummary;
        this.results = results;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the value in the matching protected field, so that the
     * getter returns it.
     */
    public abstract void setLoggedIn(boolean LoggedIn);

    public abstract void setCredits(@Nullable EsnCredit Credits);

    public abstract void setEsnCheck(@Nullable EsnCheck EsnCheck);

    public abstract void setLoadingState(@Nullable LoadingState LoadingState);

    /**
     * Returns the last value a setter stored, or false before any call.
     */
    public boolean getLoggedIn() {
        return mLoggedIn;
    }

    @Nullable
    public EsnCredit getCredits() {
        return mCredits;
    }

    @Nullable
    public EsnCheck getEsnCheck() {
        return mEsnCheck;
    }

    @Nullable
    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    @NonNull
    public static FragmentEsnCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentEsnCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The binding class returned is the one ViewDataBinding selects for
        // R.layout.fragment_esn_check, and it is cast to this base type.
        return ViewDataBinding.<FragmentEsnCheckBinding>inflateInternal(inflater, R.layout.fragment_esn_check, root, attachToRoot, component);
    }
}
