/*
 * Declares the view handles and bindable variables for a rate-us layout: up and down images and
 * two prompt texts. It also holds an integer state and one click listener, whose setters are left
 * to a subclass that applies them to the views.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRateUsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView down;
    @NonNull
    public final android.widget.TextView promptRatedUp;
    @NonNull
    public final android.widget.TextView promptUnrated;
    @NonNull
    public final android.widget.ImageView up;
    /**
     * ViewRateUsBindingImpl reads this as -1, 0 or 1; any other value hides everything except
     * promptRatedUp.
     */
    @Bindable
    protected int mState;
    /**
     * One listener is set on both the up and down images.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    protected ViewRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView down
        , android.widget.TextView promptRatedUp
        , android.widget.TextView promptUnrated
        , android.widget.ImageView up
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.down = down;
        this.promptRatedUp = promptRatedUp;
        this.promptUnrated = promptUnrated;
        this.up = up;
    }
    public int getState() {
        return mState;
    }

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setState(int State);
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
}
