/*
 * Exposes the header's instruction text view and the two mode flags, reorderMode and deleteMode,
 * which the implementing subclass turns into that text.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderImageManagementBinding extends ViewDataBinding {

    @NonNull
    public final TextView instructions;

    protected boolean mReorderMode;

    protected boolean mDeleteMode;

    protected HeaderImageManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView instructions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructions = instructions;
    }

}
