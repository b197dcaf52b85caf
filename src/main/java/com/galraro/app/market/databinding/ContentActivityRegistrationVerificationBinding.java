/*
 * Declares the seven views and four bound variables of the registration verification content
 * layout. The setters are abstract and are implemented by a subclass that applies the values
 * during a binding pass. The constructor stores the views in parameter order after the base
 * constructor records the component, the root and the local field count.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentActivityRegistrationVerificationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView check;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView resend;
    @NonNull
    public final androidx.legacy.widget.Space space;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * A boxed Boolean, so it can be null. The subclass unboxes it with safeUnbox, which yields
     * false for null.
     */
    protected Boolean mCompleted;
    protected String mEmail;
    /**
     * In the subclass this listener is not set on a view directly; a fixed callback reads it at
     * click time, so replacing it needs no rebind.
     */
    protected android.view.View.OnClickListener mClickListener;
    protected com.galraro.app.market.view.listener.ScrollableViewScrolledListener mScrollListener;

    protected ContentActivityRegistrationVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView check, androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , ImageView image, TextView resend, androidx.legacy.widget.Space space, TextView subtitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.resend = resend;
        this.space = space;
        this.subtitle = subtitle;
        this.title = title;
    }
    public abstract void setCompleted(@Nullable Boolean completed);
    public abstract void setEmail(@Nullable String email);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener);
}
