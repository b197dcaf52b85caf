/*
 * Shows an info string and a title label in two text views inside a frame. Each setter stores its
 * value, marks its own dirty bit and requests a rebind. executeBindings then updates only the
 * views whose bits are pending, with 0x4 meaning a full refresh. The title is an int string
 * resource id resolved against the root view's context, and a title of 0 clears the label.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInfoBindingImpl extends ItemInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 matches the frame and the two text views at slots 0, 1 and 2, none of which
        // is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind fills both views from the field defaults: a null info and a title of 0
        // clear them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 routes to info and 116 to title. The title is unboxed from Integer, so a null value
        // throws NullPointerException.
        if (59 == variableId) {
            setInfo((String) variable);
        }
        else if (116 == variableId) {
            setTitle((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(String Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 limits the next bind to the info view. After only setInfo, the 0x6 checks
            // fail and the title view is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String info = mInfo;
        int title = mTitle;
        boolean titlePrimitiveNull = false;
        String mboundView2GetStringTitle = null;
        String titleText = null;

        // 0x6 means the title changed or a full refresh is pending. This step derives bit 0x10 for
        // a zero title and 0x8 for an id to look up.
        if ((dirtyFlags & 0x6L) != 0) {
            // a title of 0 means no string resource is set
            titlePrimitiveNull = (title) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (titlePrimitiveNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A nonzero title must be a valid string resource id, or getString throws
        // Resources.NotFoundException. For example, title 0 with flags 0x2 becomes 0x12, skips the
        // lookup, and leaves titleText null.
        if ((dirtyFlags & 0x8L) != 0) {
            mboundView2GetStringTitle = getRoot().getContext().getString(title);
        }
        if ((dirtyFlags & 0x6L) != 0 && !titlePrimitiveNull) {
            titleText = mboundView2GetStringTitle;
        }
        // 0x5 means info changed or a full refresh; a null info clears the view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, info);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): title == 0 ? null : getString(title)
        flag 4 (0x10L): title == 0 ? null : getString(title)
    flag mapping end*/
}
