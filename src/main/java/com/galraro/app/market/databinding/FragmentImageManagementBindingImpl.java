/*
 * Binds the image management screen to reorder mode, delete mode, thumbnails and a click listener.
 * Each setter stores its value, sets its bit in the dirty mask and requests a rebind: 0x2 is
 * reorder, 0x4 thumbnails, 0x8 listener, 0x10 delete, 0x20 full refresh and 0x1 a recycler change.
 * executeBindings then works out the edit toolbar title and which of the two toolbars is visible,
 * and passes the modes and thumbnails to the recycler view. Clicks on the add button reach the
 * current listener through a callback created once in the constructor.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentImageManagementBindingImpl extends FragmentImageManagementBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and fill slots 5 to 7 of the eight-slot bindings
        // array; slots 0 to 4 come from binding tags in the layout.
        sViewsWithIds.put(R.id.bottomAppBar, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.reorder, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public FragmentImageManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentImageManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the edit toolbar and slot 2 the main toolbar; local field 0 is the recycler
        // view, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[5]
            , (androidx.appcompat.widget.ActionMenuView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (androidx.appcompat.widget.ActionMenuView) bindings[7]
            , (com.galraro.app.market.photo.ImageManagementRecyclerView) bindings[3]
            );
        this.add.setTag(null);
        this.editToolbar.setTag(null);
        this.mainToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so every value is pushed,
                // including the add button's listener.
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
        boolean variableSet = true;
        if (96 == variableId) {
            // Casting null to boolean unboxes it, so passing null for id 96 or 33 throws
            // NullPointerException.
            setReorderMode((boolean) variable);
        }
        else if (115 == variableId) {
            setThumbnails((java.util.List) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setDeleteMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReorderMode(boolean ReorderMode) {
        this.mReorderMode = ReorderMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setThumbnails(@Nullable java.util.List Thumbnails) {
        this.mThumbnails = Thumbnails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setDeleteMode(boolean DeleteMode) {
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, because the click callback reads the
            // listener field itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRv((com.galraro.app.market.photo.ImageManagementRecyclerView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRv(com.galraro.app.market.photo.ImageManagementRecyclerView Rv, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reorderMode = mReorderMode;
        java.util.List thumbnails = mThumbnails;
        java.lang.String deleteModeRemove = null;
        boolean deleteMode = mDeleteMode;
        boolean reorderModeOrDeleteMode = false;
        int editToolbarVisibility = 0;
        int mainToolbarVisibility = 0;
        java.lang.String reorderModeReorderDeleteModeRemove = null;

        // 0x32 covers reorder mode, delete mode and full refresh. 0x8800 marks reorder mode on and
        // 0x4400 marks it off; the 0x4000 bit is what makes the delete mode result matter below.
        if ((dirtyFlags & 0x32L) != 0) {
                        if(reorderMode) {
                                dirtyFlags |= 0x8800L;
                        }
                        else {
                                dirtyFlags |= 0x4400L;
                        }
        }
        if ((dirtyFlags & 0x30L) != 0 && (dirtyFlags & 0x4000L) != 0) {
                        if(deleteMode) {
                                // 0x80 and 0x40 record delete mode on and off.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
        }

        // the "Remove" title is only considered when not in reorder mode
        if ((dirtyFlags & 0x4400L) != 0) {

                if ((dirtyFlags & 0x4000L) != 0) {
                    if(deleteMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if ((dirtyFlags & 0x4000L) != 0 && deleteMode) {
                    // The title is "Remove" only when reorder mode is off and delete mode is on;
                    // otherwise it stays null here.
                    deleteModeRemove = "Remove";
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read reorderMode ? true : deleteMode
                reorderModeOrDeleteMode = reorderMode ? true : deleteMode;
                // Reorder mode wins over delete mode. Reorder true gives "Reorder"; reorder false
                // with delete true gives "Remove"; both false gives null, which clears the title.
                reorderModeReorderDeleteModeRemove = reorderMode ? "Reorder" : deleteModeRemove;
                if(reorderModeOrDeleteMode) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
                // The toolbars swap: with either mode on, the edit toolbar is VISIBLE and the main
                // one GONE, and with both off it is the reverse.
                editToolbarVisibility = reorderModeOrDeleteMode ? View.VISIBLE : View.GONE;
                mainToolbarVisibility = reorderModeOrDeleteMode ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh, since the callback object never
            // changes.
            this.add.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.editToolbar.setVisibility(editToolbarVisibility);
            this.editToolbar.setTitle(reorderModeReorderDeleteModeRemove);
            this.mainToolbar.setVisibility(mainToolbarVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Thumbnails are passed on only when they changed (0x4) or on a full refresh; the same
            // pattern with 0x2 and 0x10 drives the two mode setters below.
            this.rv.setThumbnails(thumbnails);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.rv.setReorderMode(reorderMode);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.rv.setDeleteMode(deleteMode);
        }
    }
    /**
     * mCallback27 is one listener created with source id 1 for the add button. It reads
     * mClickListener at click time, so changing the listener needs no new view listener. sourceId
     * is not checked because add is the only view using this callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing instead of throwing NullPointerException.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
