/*
 * Declares the binding for the image management layout. It holds public references to its two
 * toolbars, two action menus, add button, bottom bar and image recycler view. It also holds four
 * variables (reorder mode, delete mode, a thumbnail list and a click listener), whose setters a
 * subclass implements. The static inflate methods build R.layout.fragment_image_management and
 * return its binding.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class FragmentImageManagementBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton add;
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppBar;
    @NonNull
    public final androidx.appcompat.widget.ActionMenuView delete;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar editToolbar;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar mainToolbar;
    @NonNull
    public final androidx.appcompat.widget.ActionMenuView reorder;
    @NonNull
    public final com.galraro.app.market.photo.ImageManagementRecyclerView rv;
    // variables
    protected boolean mReorderMode;
    @Nullable
    protected java.util.List mThumbnails;
    protected boolean mDeleteMode;
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The views arrive already located by the subclass from the inflated layout; the local field
     * count goes straight to ViewDataBinding.
     */
    protected FragmentImageManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton add, com.google.android.material.bottomappbar.BottomAppBar bottomAppBar, androidx.appcompat.widget.ActionMenuView delete, com.google.android.material.appbar.MaterialToolbar editToolbar, com.google.android.material.appbar.MaterialToolbar mainToolbar, androidx.appcompat.widget.ActionMenuView reorder, com.galraro.app.market.photo.ImageManagementRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.bottomAppBar = bottomAppBar;
        this.delete = delete;
        this.editToolbar = editToolbar;
        this.mainToolbar = mainToolbar;
        this.reorder = reorder;
        this.rv = rv;
    }
    /**
     * Getters exist only for the two mode flags; the thumbnails and the listener can be set but
     * not read through this type.
     */
    public abstract void setReorderMode(boolean ReorderMode);
    public boolean getReorderMode() {
        return mReorderMode;
    }

    public abstract void setThumbnails(@Nullable java.util.List Thumbnails);

    public abstract void setDeleteMode(boolean DeleteMode);
    public boolean getDeleteMode() {
        return mDeleteMode;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @NonNull
    public static FragmentImageManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload always inflates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentImageManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout is bound to a subclass of this type; attachToRoot
        // means the same as for LayoutInflater.inflate.
        return (FragmentImageManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_management, root, attachToRoot, bindingComponent);
    }

}
