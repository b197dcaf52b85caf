/*
 * Abstract binding that exposes the layout's views as final fields. These include the activate and
 * extend buttons with their progress bars, the post and manage-images buttons, barriers, the
 * product image and name, the form field host, scroll view, toolbar and an included progress
 * binding. It declares click listener, fees, form, listing and loading as bindable variables and
 * offers getters for form and listing. The setters for fees, listing and loading are left to a
 * subclass. The constructor only stores the views it is given, so the subclass resolves them from
 * the inflated layout first.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Form;
import com.galraro.sdk.model.Listing;

public abstract class FragmentEditListingBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton activate;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final MaterialButton extend;

    @NonNull
    public final ComposeView formFields;

    @NonNull
    public final Space instructionSpace;

    @NonNull
    public final TextView instructions;

    @NonNull
    public final Button manageImages;

    @NonNull
    public final Button post;

    @NonNull
    public final Barrier postButtonBarrier;

    @NonNull
    public final Barrier productBarrier;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final IncludeProgressBinding progress;

    @NonNull
    public final ProgressBar progressActivate;

    @NonNull
    public final ProgressBar progressExtend;

    @NonNull
    public final ScrollAwareScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The bindable variables live in these protected fields. They start as null, or false for
     * mLoading, until a setter stores a value.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Fees use an arbitrary-precision decimal type instead of a floating-point number.
     */
    @Bindable
    protected BigDecimal mFees;

    @Bindable
    protected Form mForm;

    @Bindable
    protected Listing mListing;

    @Bindable
    protected boolean mLoading;

    /**
     * The local field count is passed on to ViewDataBinding, which uses it for the number of
     * fields it can observe.
     */
    protected FragmentEditListingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton activate, AppBarLayout appbar, CoordinatorLayout container, MaterialButton extend, ComposeView formFields, Space instructionSpace, TextView instructions, Button manageImages, Button post, Barrier postButtonBarrier, Barrier productBarrier, ImageView productImage, TextView productName, IncludeProgressBinding progress, ProgressBar progressActivate, ProgressBar progressExtend, ScrollAwareScrollView scrollView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activate = activate;
        this.appbar = appbar;
        this.container = container;
        this.extend = extend;
        this.formFields = formFields;
        this.instructionSpace = instructionSpace;
        this.instructions = instructions;
        this.manageImages = manageImages;
        this.post = post;
        this.postButtonBarrier = postButtonBarrier;
        this.productBarrier = productBarrier;
        this.productImage = productImage;
        this.productName = productName;
        this.progress = progress;
        this.progressActivate = progressActivate;
        this.progressExtend = progressExtend;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the last stored form, or null if none was set.
     */
    public Form getForm() {
        return mForm;
    }

    /**
     * Returns the last stored listing, or null if none was set.
     */
    public Listing getListing() {
        return mListing;
    }

    /**
     * These three setters are implemented by the concrete binding class.
     */
    public abstract void setFees(@Nullable BigDecimal Fees);

    public abstract void setListing(@Nullable Listing Listing);

    public abstract void setLoading(boolean Loading);
}
