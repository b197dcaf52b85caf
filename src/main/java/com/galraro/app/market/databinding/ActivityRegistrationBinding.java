/*
 * Declares the registration screen's view references, including the nested bindings complete and
 * register, and five bound variables for a subclass to fill in. The constructor only stores what
 * it is given and adds no logic.
 */
package com.galraro.app.market.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.login.RegistrationActivity;
import com.galraro.app.market.view.AnimatedFab;
import com.galraro.app.market.view.PageIndicator;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final AppCompatImageView buttonBack;
    @NonNull
    public final AnimatedFab buttonNext;
    /**
     * This is a nested binding for another layout; its views are reached through this object
     * rather than through fields here.
     */
    @NonNull
    public final ContentActivityRegistrationCompleteBinding complete;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * A ViewAnimator shows one child at a time, so the registration content switches by changing
     * the displayed child.
     */
    @NonNull
    public final ViewAnimator content;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final PageIndicator indicator0;
    @NonNull
    public final PageIndicator indicator1;
    @NonNull
    public final PageIndicator indicator2;
    /**
     * This is the only view reference marked Nullable; all the others are NonNull, so register
     * alone must be checked for null before use.
     */
    @Nullable
    public final ContentActivityRegistrationBinding register;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * These protected variables are written and read by a subclass's setters and bind pass. mModel
     * has the type RegistrationActivity.RegistrationViewModel.
     */
    protected boolean mProgress;
    protected RegistrationActivity.RegistrationViewModel mModel;
    protected View.OnClickListener mClickListener;
    protected TextWatcher mTextWatcher;
    protected ScrollableViewScrolledListener mScrollListener;
    /**
     * Takes views already resolved by the caller, in declaration order. register may be passed as
     * null, matching its annotation, and is stored unchanged.
     */
    protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbar, AppCompatImageView buttonBack, AnimatedFab buttonNext
            , ContentActivityRegistrationCompleteBinding complete, ConstraintLayout constraintLayout
            , ViewAnimator content, View dividerBottom, ImageView headerImage, PageIndicator indicator0
            , PageIndicator indicator1, PageIndicator indicator2, ContentActivityRegistrationBinding register
            , MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.complete = complete;
        this.constraintLayout = constraintLayout;
        this.content = content;
        this.dividerBottom = dividerBottom;
        this.headerImage = headerImage;
        this.indicator0 = indicator0;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.register = register;
        this.toolbar = toolbar;
    }
}
