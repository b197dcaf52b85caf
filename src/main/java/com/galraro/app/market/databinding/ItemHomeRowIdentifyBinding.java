/*
 * Abstract binding base for an identify row. It exposes five views publicly: a description and a
 * title TextView, a device ConstraintLayout, an image and a progress bar. It also holds two
 * bindable values, a PassThroughListener and a TempRow. The constructor only stores the views it
 * is handed; its implementation picks them out of the mapped view array.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.TempRow;

public abstract class ItemHomeRowIdentifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout device;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected PassThroughListener mPassThroughListener;
    @Bindable
    protected TempRow mRow;

    protected ItemHomeRowIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description, androidx.constraintlayout.widget.ConstraintLayout device, android.widget.ImageView image
        , android.widget.ProgressBar progress, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.device = device;
        this.image = image;
        this.progress = progress;
        this.title = title;
    }
}
