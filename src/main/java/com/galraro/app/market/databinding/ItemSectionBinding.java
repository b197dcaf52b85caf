/*
 * Base for a section tile binding: holds the image and name views and the observable browse model
 * that a subclass binds into them.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Browse;

public abstract class ItemSectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView name;
    @Bindable
    protected Browse mBrowse;

    /**
     * Subclasses pass in views already found in the layout, and they are stored as given.
     */
    protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
    }
}
