/*
 * Applies a slug, a page and a device flag to a product pager. Each setter stores its value, sets
 * one dirty bit under the object lock and requests a rebind. executeBindings later reads and
 * clears the bits and calls only the pager methods whose bits were set. The toolbar and tab layout
 * are found here but never updated.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id and placed in the given array slots: the toolbar in
        // slot 2 and the tab layout in slot 3.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the CoordinatorLayout root at 0, the pager at 1 and the two id-mapped
        // views at 2 and 3. The constructor below maps them to the superclass parameters
        // tabLayout, toolbar and viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.galraro.app.market.product.detail.ProductDetailPager) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for no single variable but is in every mask in executeBindings,
                // so it forces all three pager calls.
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false. The page and device ids must carry non-null boxed values, because
     * those values are unboxed into int and boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setSlug((String) variable);
        }
        else if (103 == variableId) {
            setPage((Integer) variable);
        }
        else if (24 == variableId) {
            setDevice((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlug(@Nullable String Slug) {
        this.mSlug = Slug;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setPage(int Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setDevice(boolean Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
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
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during the pager calls leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String slug = mSlug;
        int page = mPage;
        boolean device = mDevice;
        // The device flag is applied before the slug and the page index. For example, after
        // setPage alone the flags are 0x2, so only setCurrentItem runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewPager.setDevice(device);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.viewPager.setSlug(slug);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.viewPager.setCurrentItem(page);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slug
        flag 1 (0x2L): page
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
