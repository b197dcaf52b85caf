/*
 * Binds the listing screen. It pushes a Listing, a loading flag, a throwable and two listeners
 * into an EmptyStateTextView, a ListingView and an included progress binding, all inside a
 * FrameLayout. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. invalidateAll sets the 0x80 bit, which every mask in executeBindings
 * contains, so the first pass after construction writes every view. The included progress binding
 * is invalidated, checked for pending work and executed together with this one.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ActivityListingBindingImpl extends ActivityListingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The binding array has four slots. The root at slot 0 includes the include_progress
        // layout, and that include's binding is placed in slot 3.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes( 0,
                new String[]{"include_progress"},
                new int[]{3},
                new int[]{R.layout.include_progress});
        // No view is located by id alone; every mapped view carries a binding tag.
        sViewsWithIds = null;
    }

    public ActivityListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array: frame at 0, listingView at 1, empty at 2 and the
        // progress include at 3. These positions match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /* flag mapping
    flag 0 (0x1L): progress
    flag 1 (0x2L): loading
    flag 2 (0x4L): listing
    flag 3 (0x8L): menuListener
    flag 4 (0x10L): buttonClicked
    flag 5 (0x20L): clickListener
    flag 6 (0x40L): throwable
    flag 7 (0x80L): null
    flag 8 (0x100L): throwable == null is false
    flag 9 (0x200L): throwable == null is true
    flag 10 (0x400L): throwable == null ? listing != null : false is false
    flag 11 (0x800L): throwable == null ? listing != null : false is true
  flag mapping end*/
    private long mDirtyFlags = -1L;

    private ActivityListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field is observed: the progress include, which arrives as localFieldId 0 in
        // onFieldChange. Clearing the tags removes the layout markers from the bound views.
        // invalidateAll runs last so that every view field is assigned before the first pass is
        // scheduled.
        super(bindingComponent, root, 1,
                (com.galraro.app.market.view.EmptyStateTextView) bindings[2],
                (android.widget.FrameLayout) bindings[0],
                (com.galraro.app.market.listing.ListingView) bindings[1],
                (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[3]);
        this.empty.setTag(null);
        this.frame.setTag(null);
        this.listingView.setTag(null);
        setContainedBinding(this.progress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately or its views
        // would keep stale values.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the numeric variable id and returns false for any id this layout does not
        // declare. The Boolean ids are unboxed into boolean parameters, so they need a non-null
        // value.
        boolean variableSet = true;
        if (67 == variableId) {
            setLoading((Boolean) variable);
        } else if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        } else if (71 == variableId) {
            setMenuListener((androidx.appcompat.widget.Toolbar.OnMenuItemClickListener) variable);
        } else if (10 == variableId) {
            setButtonClicked((Boolean) variable);
        } else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (114 == variableId) {
            setThrowable((java.lang.Throwable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        // The value is stored before the bit is set, so a pass that sees 0x2 also sees the new
        // value; the other notifying setters follow the same order.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setListing(com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setMenuListener(androidx.appcompat.widget.Toolbar.OnMenuItemClickListener MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setButtonClicked(boolean ButtonClicked) {
        this.mButtonClicked = ButtonClicked;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setThrowable(java.lang.Throwable Throwable) {
        this.mThrowable = Throwable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the progress include is observed; any other id is ignored and reported as no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding Progress, int fieldId) {
        // Field id 0 marks the include as changed as a whole. No branch of executeBindings tests
        // the 0x1 bit set here; executeBindingsOn(progress) is what refreshes the include itself.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean loading = mLoading;
        com.galraro.sdk.model.Listing listing = mListing;
        boolean listingNotNull = false;
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener menuListener = mMenuListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Throwable throwable = mThrowable;
        boolean javaLangBooleanFalseJavaLangObjectNull = false;
        // progress.setLoaded below receives the inverse of loading.
        javaLangBooleanFalseJavaLangObjectNull = !loading;
        int listingViewVisibility = 0;
        boolean throwableNull = false;
        boolean throwableNullListingNotNull = false;

        // 0xc4 covers listing, throwable and the full refresh, which are the inputs of the
        // visibility rule.
        if ((dirtyFlags & 0xc4L) != 0) {


            // read throwable == null
            throwableNull = (throwable) == (null);
            if ((dirtyFlags & 0xc4L) != 0) {
                if (throwableNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // listing is tested only when throwable is null; otherwise listingNotNull stays false.
        if ((dirtyFlags & 0x200L) != 0) {


            // read listing != null
            listingNotNull = (listing) != (null);
        }
        // Worked example: a null throwable with a non-null listing gives true and VISIBLE. A
        // non-null throwable or a null listing gives GONE, so the ListingView shows only when
        // there is a listing and no error.
        if ((dirtyFlags & 0xc4L) != 0) {


            // read throwable == null ? listing != null : false
            throwableNullListingNotNull = ((throwableNull) ? (listingNotNull) : (false));
            if ((dirtyFlags & 0xc4L) != 0) {
                if (throwableNullListingNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read (throwable == null ? listing != null : false) ? View.VISIBLE : View.GONE
            listingViewVisibility = ((throwableNullListingNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x84 means the listing changed or a full refresh is due; the same listing goes to all
        // three consumers.
        if ((dirtyFlags & 0x84L) != 0) {

            this.empty.setLoadedObject(listing);
            this.listingView.setListing(listing);
            this.progress.setObject(listing);
        }
        // 0x82 means loading changed or a full refresh is due.
        if ((dirtyFlags & 0x82L) != 0) {

            this.empty.setLoading(loading);
            this.progress.setLoaded((boolean) javaLangBooleanFalseJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.empty.setThrowable(throwable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.listingView.setVisibility(listingViewVisibility);
        }
        // 0x88 and 0xa0 hand the listeners to the ListingView only when they change or on a full
        // refresh.
        if ((dirtyFlags & 0x88L) != 0) {

            this.listingView.setMenuClickListener(menuListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.listingView.setClickListener(clickListener);
        }
        // Runs after this binding's own updates, so the include sees the listing and loaded state
        // just passed to it.
        executeBindingsOn(progress);
    }
}
