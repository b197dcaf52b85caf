/*
 * Shows the thumbnail of one ListingImage in a layout whose root is the ImageView itself. setImage
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and, if either is set, loads the thumbnail through ImageBindingUtils.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingImage;
import com.galraro.sdk.ui.ImageBindingUtils;

public class ItemThumbnailBindingImpl extends ItemThumbnailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mThumbnailView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("RestrictedApi")
    public ItemThumbnailBindingImpl(DataBindingComponent _component, View _root) {
        // There is one binding slot and no includes or id-only views, so slot 0 is the root
        // ImageView.
        this(_component, _root, mapBindings(_component, _root, 1, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"ConstantConditions", "ObsoleteExternalizable"})
    private ItemThumbnailBindingImpl(DataBindingComponent _component, View _root, Object[] _bindings) {
        super(_component, _root, 0);
        mThumbnailView = (ImageView) _bindings[0];
        mThumbnailView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the first executeBindings, since the constructor's invalidateAll
            // leaves bit 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressWarnings("RedundantIfStatement") @Nullable Object variable) {
        // Id 93 is the one setImage reports through notifyPropertyChanged; any other id returns
        // false, so the caller knows the variable was not applied.
        if (93 == variableId) {
            setImage((ListingImage) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setImage(@Nullable ListingImage image) {
        mImage = image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there are no field
     * changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null image leaves thumb null, and that null is still handed to loadImage instead of
        // the call being skipped.
        String thumb = null;
        ListingImage image = mImage;

        if ((dirtyFlags & 0x3L) != 0) {
            if (image != null) {
                thumb = image.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingUtils.loadImage(this.mThumbnailView, thumb);
        }
    }
}
