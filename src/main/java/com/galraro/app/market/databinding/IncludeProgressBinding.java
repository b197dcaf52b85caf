/*
 * Exposes a progress bar and an empty-state text view plus three inputs: a loaded flag, an
 * arbitrary object and a list. The implementing class must supply setters for these inputs that
 * drive both views' visibility.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class IncludeProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView empty;

    @NonNull
    public final ProgressBar progress;

    protected boolean mLoaded;

    protected Object mObject;

    /**
     * A raw List is enough because the implementation reads only its null state and its size.
     */
    protected List mList;

    protected IncludeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView empty, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.progress = progress;
    }

    public abstract void setLoaded(boolean loaded);

    public abstract void setObject(Object object);

    public abstract void setList(List list);

}
