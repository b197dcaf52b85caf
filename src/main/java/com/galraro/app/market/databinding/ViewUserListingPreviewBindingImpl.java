/*
 * Binds a user-listings preview into a linear layout with a title text, a button and a listing
 * recycler view. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and writes only the views whose
 * inputs changed. The preview decides the button text, which listings are shown (at most two) and
 * whether the list is visible. A button click goes through a generated callback with source id 1
 * to the stored click listener.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated Listener interface so the single click callback created in the
 * constructor can route button clicks back into _internalCallbackOnClick.
 */
public class ViewUserListingPreviewBindingImpl extends ViewUserListingPreviewBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.TextView titleView;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * One bit per input: 0x1 sale listener, 0x2 click listener, 0x4 preview, 0x8 title, 0x10
     * listing listener, 0x20 full invalidate; starting at -1 means every bit is set until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ViewUserListingPreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four views are mapped, and the bindings array indexes them as 0 root layout, 1 title, 2
        // button, 3 recycler view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewUserListingPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.Button) bindings[2]
            , (com.galraro.app.market.user.UserListingRecyclerView) bindings[3]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // fields hold the views.
        this.button.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.userListingRv.setTag(null);
        setRootTag(roots);
        // listeners
        mClickCallback = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Forces the first pass of executeBindings to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x20; every update block below tests a
                // mask that includes 0x20 (0x24, 0x28, 0x30, 0x21), so all views are rewritten.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to the typed setters; an unknown id returns false so the
        // caller learns the variable is not in this layout, while a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (103 == variableId) {
            setSaleListener((kotlin.jvm.functions.Function1<? super java.lang.String, kotlin.Unit>) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (82 == variableId) {
            setPreview((com.galraro.sdk.model.UserListingsPreview) variable);
        }
        else if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setListingListener((com.galraro.app.market.view.listener.OnListingSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleListener(@Nullable kotlin.jvm.functions.Function1 SaleListener) {
        this.mSaleListener = SaleListener;
        synchronized(this) {
            // The setter does not compare old and new values, so setting the same listener again
            // still marks it dirty and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPreview(@Nullable com.galraro.sdk.model.UserListingsPreview Preview) {
        this.mPreview = Preview;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setListingListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener ListingListener) {
        this.mListingListener = ListingListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setter called while bindings run sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1<? super java.lang.String, kotlin.Unit> saleListener = mSaleListener;
        com.galraro.sdk.model.UserListingsPreview preview = mPreview;
        java.lang.String title = mTitle;
        com.galraro.app.market.view.listener.OnListingSelectedListener listingListener = mListingListener;
        int previewCount = 0;
        int previewItemsSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        java.lang.String buttonBindingStringMoreButtonAll = null;
        boolean previewCountGreaterThan2Boolean = false;
        java.util.List<com.galraro.sdk.model.UserListing> previewItems = null;
        java.util.List<com.galraro.sdk.model.UserListing> previewItemsSubList = null;
        java.util.List<com.galraro.sdk.model.UserListing> listings = null;
        boolean previewItemsSizeGreaterThan0 = false;
        int previewItemsSize = 0;
        boolean previewItemsSizeGreaterThan2 = false;

        if ((dirtyFlags & 0x24L) != 0) {



                // A null preview leaves count at 0 and items null, so size stays 0: the button
                // reads "All" and the list is hidden.
                if (preview != null) {
                    // read preview.items
                    previewItems = preview.getItems();
                    // read preview.count
                    previewCount = preview.getCount();
                }
                if (previewItems != null) {
                    // read preview.items.size()
                    previewItemsSize = previewItems.size();
                }


                // read preview.count > 2
                previewCountGreaterThan2Boolean = previewCount > 2;
            // Bits from 0x40 upward are set only on the local copy to record which side of each
            // condition was taken; 0x200 is what gates the sublist below.
            if((dirtyFlags & 0x24L) != 0) {
                if(previewCountGreaterThan2Boolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read preview.items.size() > 0
                previewItemsSizeGreaterThan0 = previewItemsSize > 0;
                // read preview.items.size() > 2
                previewItemsSizeGreaterThan2 = previewItemsSize > 2;
                // read preview.count > 2 ? "More" : "All"
                buttonBindingStringMoreButtonAll = ((previewCountGreaterThan2Boolean) ? ("More") : ("All"));
            if((dirtyFlags & 0x24L) != 0) {
                if(previewItemsSizeGreaterThan0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(previewItemsSizeGreaterThan2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read preview.items.size() > 0 ? View.VISIBLE : View.GONE
                previewItemsSizeGreaterThan0ViewVISIBLEViewGONE = ((previewItemsSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The sublist is built only when the size is above 2, so subList(0, 2) always has at least
        // three items to cut from; for example, size 5 yields the first two items.
        if ((dirtyFlags & 0x200L) != 0) {
                if (previewItems != null) {
                    // read preview.items.subList(0, 2)
                    previewItemsSubList = previewItems.subList(0, 2);
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read preview.items.size() > 2 ? preview.items.subList(0, 2) : preview.items
                listings = ((previewItemsSizeGreaterThan2) ? (previewItemsSubList) : (previewItems));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback never changes, so it is attached only on a full invalidate and not on
            // each preview change.
            this.button.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonBindingStringMoreButtonAll);
            this.userListingRv.setListings(listings);
            // GONE is used when there are no items, including a null preview or null item list, so
            // the hidden list takes no space in the layout.
            this.userListingRv.setVisibility(previewItemsSizeGreaterThan0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Rewritten when the title bit 0x8 or the full-invalidate bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 covers a listing-listener change or a full invalidate.
            this.userListingRv.setListener(listingListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 covers a sale-listener change or a full invalidate.
            this.userListingRv.setSaleListener(saleListener);
        }
    }
    /**
     * sourceId is not checked because only one callback, with id 1, exists in this binding; when
     * the click listener is null, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener listener = mListener;
        boolean listenerButtonJavaLangObjectNull = false;



        listenerButtonJavaLangObjectNull = (listener) != (null);
        if (listenerButtonJavaLangObjectNull) {




            listener.onClick(callbackArg_0);
        }
    }
}
