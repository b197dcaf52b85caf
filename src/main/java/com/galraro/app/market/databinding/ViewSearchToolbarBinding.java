/*
 * Declares the handles for a search toolbar layout, an EditText and a clear ImageView, plus a
 * bindable click listener, and inflates that layout into a binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class ViewSearchToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final android.widget.ImageView searchClear;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    protected ViewSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText search
        , android.widget.ImageView searchClear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.searchClear = searchClear;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The implementation routes clicks on searchClear to this listener at the moment they happen.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @NonNull
    public static ViewSearchToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewSearchToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.view_search_toolbar and casts the result; a layout bound to some other
        // binding type fails the cast with ClassCastException.
        return (ViewSearchToolbarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_search_toolbar, root, attachToRoot, bindingComponent);
    }
}
