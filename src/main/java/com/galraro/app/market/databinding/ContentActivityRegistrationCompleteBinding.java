/*
 * Declares the typed view fields and bound variables of the registration-complete content layout,
 * and leaves the setters to a subclass that decides when the values reach the views. The
 * constructor stores the eleven views it is handed, in declaration order, after the base
 * constructor records the component, the root and the local field count.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentActivityRegistrationCompleteBinding extends ViewDataBinding {

    @NonNull
    public final TextView end;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView perk1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView perk1Image;
    @NonNull
    public final TextView perk2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView perk2Image;
    @NonNull
    public final TextView perk3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView perk3Image;
    @NonNull
    public final androidx.legacy.widget.Space space;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView title;

    /**
     * Hold the last values given to the setters. A binding pass reads them, and either one may be
     * null.
     */
    protected String mUserName;
    protected com.galraro.app.market.view.listener.ScrollableViewScrolledListener mScrollListener;

    /**
     * The parameter order here fixes the order in which the subclass must pass its cast binding
     * slots; swapping two views of the same type would compile but wire the wrong view.
     */
    protected ContentActivityRegistrationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView end, ImageView headerImage, TextView perk1, androidx.appcompat.widget.AppCompatImageView perk1Image
        , TextView perk2, androidx.appcompat.widget.AppCompatImageView perk2Image, TextView perk3
        , androidx.appcompat.widget.AppCompatImageView perk3Image, androidx.legacy.widget.Space space, TextView start
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.end = end;
        this.headerImage = headerImage;
        this.perk1 = perk1;
        this.perk1Image = perk1Image;
        this.perk2 = perk2;
        this.perk2Image = perk2Image;
        this.perk3 = perk3;
        this.perk3Image = perk3Image;
        this.space = space;
        this.start = start;
        this.title = title;
    }
    /**
     * In the implementation shown, each setter stores the value and schedules a rebind instead of
     * changing a view at once.
     */
    public abstract void setUserName(@Nullable String userName);
    public abstract void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener);
}
