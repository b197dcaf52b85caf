/*
 * Binds a listing's comment list and a message-seller button inside a FrameLayout. Three setters
 * store the purchased listing, the click listener and the deprecated listing, each setting a dirty
 * bit (0x1, 0x2, 0x4; 0x8 is a full rebind) and requesting a rebind. executeBindings then picks
 * the comment source, decides whether commenting is enabled, and chooses whether the list or the
 * button is visible. Button clicks go through mCallback93 into _internalCallbackOnClick, which
 * forwards the clicked view's id to the current listener.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageListingCommentsBindingImpl extends PageListingCommentsBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.listing.CommentRecyclerView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public PageListingCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root FrameLayout, 1 the CommentRecyclerView, and 2 the
        // button passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageListingCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.buttonMessageSeller.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galraro.app.market.listing.CommentRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps 118 to the purchased listing, 22 to the listener and 75 to the deprecated listing.
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (118 == variableId) {
            setPurchasedListing((com.galraro.sdk.model.PurchasedListing) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (75 == variableId) {
            setListingDeprecated((com.galraro.sdk.model.ListingDeprecated) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPurchasedListing(@Nullable com.galraro.sdk.model.PurchasedListing PurchasedListing) {
        this.mPurchasedListing = PurchasedListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setListingDeprecated(@Nullable com.galraro.sdk.model.ListingDeprecated ListingDeprecated) {
        this.mListingDeprecated = ListingDeprecated;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.PurchasedListing purchasedListing = mPurchasedListing;
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        com.galraro.sdk.model.ListingDeprecated listingDeprecated = mListingDeprecated;
        java.util.List<com.galraro.sdk.model.Comment> listingPurchasedListingComments = null;
        boolean stock = false;
        int buttonVisibility = 0;
        boolean hasPurchasedListing = false;
        int commentsVisibility = 0;
        java.util.List listingDeprecatedComments = null;
        java.util.List comments = null;
        int commentsSize = 0;
        boolean isEmpty = false;
        boolean noSoldDate = false;
        boolean commentsEnabled = false;

        // Mask 0xd covers the purchased listing, the deprecated listing or a full rebind. A null
        // purchased listing or a null comment list gives a size of 0, so isEmpty is true. Branch
        // bits record hasPurchasedListing (0x200 true, 0x100 false) and isEmpty (0x80 true, 0x40
        // false) for the 0x180 block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (purchasedListing != null) {
                    // read purchasedListing.comments
                    listingPurchasedListingComments = purchasedListing.getComments();
                }
                // read purchasedListing != null
                hasPurchasedListing = (purchasedListing) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(hasPurchasedListing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (comments?.size())?:(0)
                commentsSize = ((listingPurchasedListingComments != null) ? (listingPurchasedListingComments.size()) : (0));
            // read (comments?.size() ?: 0) == 0
            isEmpty = commentsSize == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // A stock listing hides the comment list and shows the button. A null listingDeprecated
        // counts as not stock: the list is visible and the button is gone.
        if ((dirtyFlags & 0xcL) != 0) {
                if (listingDeprecated != null) {
                    // read listingDeprecated.isStock
                    stock = listingDeprecated.isStock();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(stock) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read (stock)?(View.GONE):(View.VISIBLE)
            commentsVisibility = ((stock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (stock)?(View.VISIBLE):(View.GONE)
            buttonVisibility = ((stock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The deprecated listing is read only for the branch that needs it. Its sold date is read
        // only when there is no purchased listing, and its comments only when the purchased list
        // is empty. noSoldDate is also true when listingDeprecated is null.
        if ((dirtyFlags & 0x180L) != 0) {
                // read listingDeprecated.soldDate == null
                noSoldDate = ((dirtyFlags & 0x100L) != 0)
                        && ((listingDeprecated != null) ? listingDeprecated.getSoldDate() : null) == null;
                if (((dirtyFlags & 0x80L) != 0) && listingDeprecated != null) {
                    // read listingDeprecated.comments
                    listingDeprecatedComments = listingDeprecated.getComments();
            }
        }
        // Example: a purchased listing with 3 comments gives isEmpty false, those 3 comments, and
        // commentsEnabled true. With no purchased listing and a deprecated listing that has a sold
        // date, comments come from the deprecated listing and commentsEnabled is false. A
        // purchased listing with an empty list also takes the deprecated comments but stays
        // enabled.
        if ((dirtyFlags & 0xdL) != 0) {
            // read isEmpty ? listingDeprecated.comments : purchasedListing.comments
            comments = ((isEmpty) ? (listingDeprecatedComments) : (listingPurchasedListingComments));
            // read purchasedListing != null ? true : noSoldDate
            commentsEnabled = ((hasPurchasedListing) ? (true) : (noSoldDate));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonMessageSeller.setVisibility(buttonVisibility);
            this.mboundView1.setVisibility(commentsVisibility);
        }
        // Attached only on a full rebind. The callback reads mListener at click time, so later
        // listener changes need no rebinding here.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonMessageSeller.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setComments(comments);
            this.mboundView1.setCommentsEnabled(commentsEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The recycler view gets the listener directly, refreshed on listener or full changes.
            this.mboundView1.setListener(listener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // Reads mListener at click time rather than bind time. Nothing happens when no listener is
        // set or the view is null. The listener receives the view's id, not sourceId.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull && callbackArg_0 != null) {



            listener.onViewClicked(callbackArg_0.getId());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
