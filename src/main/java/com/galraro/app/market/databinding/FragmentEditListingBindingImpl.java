/*
 * Binds the edit-listing screen's views to four variables: a loading flag, a listing, a form and
 * one click listener. The setters record which variables changed as bits in a shared dirty mask
 * and request a rebind. executeBindings then takes a snapshot of that mask and recomputes only the
 * values that depend on changed bits. It sets visibility, text and the image on the affected views
 * and forwards the loading state and form to the included progress binding. Clicks on four buttons
 * enter through numbered callbacks and all reach the one listener supplied by setClickListener.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.sdk.ui.ImageBindingUtils;

public class FragmentEditListingBindingImpl extends FragmentEditListingBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty view slots in total. The include_progress layout fills slot 11, nested under the
        // root at slot 0, which becomes the IncludeProgressBinding cast in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {11},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        // Views that have an id but no bound expression get fixed slots 12 to 19 here, so
        // mapBindings places them in the array and the superclass constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.appbar, 12);
        sViewsWithIds.put(com.galraro.app.market.R.id.toolbar, 13);
        sViewsWithIds.put(com.galraro.app.market.R.id.scrollView, 14);
        sViewsWithIds.put(com.galraro.app.market.R.id.productBarrier, 15);
        sViewsWithIds.put(com.galraro.app.market.R.id.progressActivate, 16);
        sViewsWithIds.put(com.galraro.app.market.R.id.progressExtend, 17);
        sViewsWithIds.put(com.galraro.app.market.R.id.instructionSpace, 18);
        sViewsWithIds.put(com.galraro.app.market.R.id.postButtonBarrier, 19);
    }
    /**
     * Bit meanings: 0x1 means the included progress binding changed, 0x2 loading, 0x4 listing, 0x8
     * form, 0x10 click listener, and 0x40 a full invalidation. Higher bits are set only on
     * executeBindings' local copy, to record which branch of a conditional still needs evaluating.
     * The -1 start value is overwritten by invalidateAll() at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView9 has no public field; executeBindings gives it the same visibility as formFields,
     * while mboundView1 is hidden only while loading with no form.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each wrapper calls back into _internalCallbackOnClick with its own source id. The ids are 1
     * for activate, 2 for extend, 3 for manageImages and 4 for post.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and fills a 20-element array, using the include and id
     * tables above. The private constructor then reads views from that array by slot.
     */
    public FragmentEditListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed local field, id 0, which onFieldChange treats as
     * the progress include. The remaining arguments are views taken from the mapped array by slot.
     */
    private FragmentEditListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag unset
        // once it is bound.
        this.activate.setTag(null);
        this.container.setTag(null);
        this.extend.setTag(null);
        this.formFields.setTag(null);
        this.instructions.setTag(null);
        this.manageImages.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.post.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        // This registers the included progress binding as a child, so invalidateAll,
        // hasPendingBindings and executeBindings can cascade into it.
        setContainedBinding(this.progress);
        setRootTag(root);
        // listeners
        mCallback19 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        // Called last, so every view field and callback is assigned before the first bind is
        // scheduled.
        invalidateAll();
    }

    /**
     * This assigns 0x40 instead of OR-ing it in, which drops any pending bits. That is enough
     * because 0x40 is part of every mask executeBindings tests, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means either this binding's mask is non-zero or the included progress binding still
     * has work. Only the first check needs the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each numeric id matches the one its setter passes to notifyPropertyChanged. An unknown id
     * returns false instead of throwing. The loading value is unboxed by the cast, so passing null
     * for it throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setLoading((boolean) variable);
        }
        else if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        }
        else if (49 == variableId) {
            setForm((com.galraro.sdk.model.Form) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (47 == variableId) {
            setFees((com.ionspin.kotlin.bignum.decimal.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter that drives views follows the same order: store the value, set its bit under
     * the lock, notify observers, then request a rebind. Loading uses bit 0x2.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Listing uses bit 0x4. It feeds the action buttons, status-based visibility and the fallback
     * product name and image.
     */
    @Override
    public void setListing(@Nullable com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Form uses bit 0x8. It feeds the product display, the post button, the loading layer and the
     * progress include.
     */
    public void setForm(@Nullable com.galraro.sdk.model.Form Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in none of executeBindings' view masks. _internalCallbackOnClick reads
     * mClickListener at click time, so a new listener works without a rebind.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFees(@Nullable com.ionspin.kotlin.bignum.decimal.BigDecimal Fees) {
        this.mFees = Fees;
    }

    /**
     * Local field 0 is the only one registered, through setContainedBinding in the constructor.
     * Any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, which makes hasPendingBindings report work. Other ids return
     * false.
     */
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding Progress, int fieldId) {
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

    /**
     * Works in stages: listing actions and status, form product, the listing product fallback,
     * then chained status checks. Finally it writes to the views, guarding each group with its own
     * mask. In each mask, 0x40 forces the work during a full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setter that runs after this point marks
        // its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        com.galraro.sdk.model.Listing listing = mListing;
        com.galraro.sdk.model.Form form = mForm;
        // The include is marked loaded exactly when loading is false. For example, with loading
        // true, setLoaded(false) is called under mask 0x42.
        boolean progressLoaded = (dirtyFlags & 0x42L) != 0 ? !loading : false;
        long listingDirty = dirtyFlags & 0x44L;
        // visibility values: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE
        int activateVisibility = 4;
        boolean postHidden = true;
        boolean listingNotNull;
        java.lang.String listingStatus;
        boolean listingActionsReactivate;
        boolean listingActionsDeactivate;
        boolean listingStatusDraft;
        int extendVisibility;
        java.lang.String activateText;
        // This runs when the listing changed or on full invalidation. A null listing yields null
        // status and all-false actions.
        if (listingDirty != 0) {
            listingNotNull = listing != null;
            if (listingDirty != 0) {
                if (listingNotNull) {
                        // Bit 0x4000000000 (listing non-null) later makes the fallback stage
                        // re-read the status.
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            com.galraro.sdk.model.ListingActions listingActions;
            if (listing != null) {
                listingActions = listing.getActions();
                listingStatus = listing.getStatus();
            }
            else {
                listingStatus = null;
                listingActions = null;
            }
            boolean listingActionsExtend;
            if (listingActions != null) {
                listingActionsReactivate = listingActions.getReactivate();
                listingActionsExtend = listingActions.getExtend();
                listingActionsDeactivate = listingActions.getDeactivate();
            }
            else {
                listingActionsReactivate = false;
                listingActionsDeactivate = false;
                listingActionsExtend = false;
            }
            // These branch bits are recorded but never tested later in this method.
            if((dirtyFlags & 0x44L) != 0) {
                if (listingActionsReactivate) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if (listingActionsExtend) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if (listingActionsDeactivate) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The equals call is made on the literal's side only after the null check, so a null
            // status counts as not draft.
            if (listingStatus != null) {
                listingStatusDraft = listingStatus.equals("draft");
            }
            else {
                listingStatusDraft = false;
            }
            // Bit 0x20000000 (not draft) is what later allows the equals("pending") test. Draft
            // short-circuits the whole status chain.
            if((dirtyFlags & 0x4080000044L) != 0) {
                if (listingStatusDraft) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // The extend button is VISIBLE (0) only when the listing's actions allow extending,
            // otherwise INVISIBLE (4). Its space is kept in both cases.
            extendVisibility = listingActionsExtend ? 0 : 4;
            // For example, deactivate true gives "Deactivate". Deactivate false gives
            // "Reactivate", even if reactivate is false too; in that case the button is hidden
            // further down.
            activateText = listingActionsDeactivate ? "Deactivate" : "Reactivate";
        }
        else {
            listingStatus = null;
            activateText = null;
            listingActionsReactivate = false;
            listingStatusDraft = false;
            extendVisibility = 0;
            listingActionsDeactivate = false;
            listingNotNull = false;
        }
        java.lang.String formProductName;
        boolean formProductNameNotNull;
        java.lang.String formProductImageUrl;
        boolean formProductImageUrlNotNull;
        boolean formNull;
        // The outer mask also admits loading-only changes (0x2), because formNull is needed for
        // the loading layer.
        if ((dirtyFlags & 0x4eL) != 0) {
            long formDirty = dirtyFlags & 0x4cL;
            if (formDirty != 0) {
                com.galraro.sdk.model.Product formProduct;
                if (form != null) {
                    formProduct = form.getProduct();
                }
                else {
                    formProduct = null;
                }
                com.galraro.sdk.model.Image formProductImage;
                if (formProduct != null) {
                    formProductName = formProduct.getName();
                    formProductImage = formProduct.getImage();
                }
                else {
                    formProductImage = null;
                    formProductName = null;
                }
                // Bit 0x80 (form product name is null) tells the fallback stage to fetch the
                // listing product's name instead.
                formProductNameNotNull = formProductName != null;
                if (formDirty != 0) {
                    if (formProductNameNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (formProductImage != null) {
                    formProductImageUrl = formProductImage.getUrl();
                }
                else {
                    formProductImageUrl = null;
                }
                // Bit 0x800000000 (form image URL is null) likewise requests the listing product's
                // image URL.
                formProductImageUrlNotNull = formProductImageUrl != null;
                if((dirtyFlags & 0x4cL) != 0) {
                    if (formProductImageUrlNotNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            else {
                formProductImageUrl = null;
                formProductName = null;
                formProductImageUrlNotNull = false;
                formProductNameNotNull = false;
            }
            formNull = form == null;
            if((dirtyFlags & 0x4aL) != 0) {
                if (formNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Bit 0x80000000 (form non-null) makes the status be re-read below, even when the
            // listing itself did not change.
            if((dirtyFlags & 0x4cL) != 0) {
                if (formNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            formProductImageUrl = null;
            formProductName = null;
            formProductImageUrlNotNull = false;
            formProductNameNotNull = false;
            formNull = false;
        }
        java.lang.String listingProductImageUrl;
        java.lang.String listingProductName;
        // This fetches listing product data only when the form cannot supply it. It also re-reads
        // the status when the listing is non-null or a form is present. For example, if only the
        // form changed, listingDirty is 0 and listingStatus starts null, so it is read here again
        // from mListing.
        if ((dirtyFlags & 0x4880000080L) != 0) {
            if ((dirtyFlags & 0x800000080L) != 0) {
                com.galraro.sdk.model.Product listingProduct;
                if (listing != null) {
                    listingProduct = listing.getProduct();
                }
                else {
                    listingProduct = null;
                }
                if ((dirtyFlags & 0x800000000L) != 0) {
                    com.galraro.sdk.model.Image listingProductImage;
                    if (listingProduct != null) {
                        listingProductImage = listingProduct.getImage();
                    }
                    else {
                        listingProductImage = null;
                    }
                    if (listingProductImage != null) {
                        listingProductImageUrl = listingProductImage.getUrl();
                    }
                    else {
                        listingProductImageUrl = null;
                    }
                }
                else {
                    listingProductImageUrl = null;
                }
                // The name is fetched only under bit 0x80, so a non-null form product name
                // prevents any call to listingProduct.getName().
                listingProductName = (dirtyFlags & 0x80L) != 0 && listingProduct != null ? listingProduct.getName() : null;
            }
            else {
                listingProductImageUrl = null;
                listingProductName = null;
            }
            if ((dirtyFlags & 0x4080000000L) != 0) {
                if (listing != null) {
                    listingStatus = listing.getStatus();
                }
                if (listingStatus != null) {
                    listingStatusDraft = listingStatus.equals("draft");
                }
                if((dirtyFlags & 0x4080000044L) != 0) {
                    if (listingStatusDraft) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
        }
        else {
            listingProductImageUrl = null;
            listingProductName = null;
        }
        // The activate button becomes VISIBLE when either reactivate or deactivate is allowed. For
        // example, reactivate true with deactivate false still shows it, labelled "Reactivate".
        long actionsDirty = dirtyFlags & 0x44L;
        if (actionsDirty != 0) {
            if (listingActionsReactivate) {
                listingActionsDeactivate = true;
            }
            if (actionsDirty != 0) {
                if (listingActionsDeactivate) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if (listingActionsDeactivate) {
                activateVisibility = 0;
            }
        }
        else {
            activateVisibility = 0;
        }
        java.lang.String displayName;
        java.lang.String displayImageUrl;
        // Form values win and the listing's product is the fallback. For example, a form product
        // name of null with a listing product name "Chair" displays "Chair". Both values are null
        // only when neither source has a name.
        if ((dirtyFlags & 0x4cL) != 0) {
            displayName = formProductNameNotNull ? formProductName : listingProductName;
            displayImageUrl = formProductImageUrlNotNull ? formProductImageUrl : listingProductImageUrl;
        }
        else {
            displayName = null;
            displayImageUrl = null;
        }
        // Loading is forced false whenever a form exists, so mboundView1 is GONE (8) only while
        // loading with a null form.
        long loadingDirty = dirtyFlags & 0x4aL;
        int mboundView1Visibility;
        if (loadingDirty != 0) {
            if (!formNull) {
                loading = false;
            }
            if (loadingDirty != 0) {
                if (loading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if (loading) {
                mboundView1Visibility = 8;
            }
            else {
                mboundView1Visibility = 0;
            }
        }
        else {
            mboundView1Visibility = 0;
        }
        // The status tests chain as pending = draft or "pending", then pending_user = pending or
        // "pending_user", then active = pending_user or "active". Each equals call runs only when
        // the previous result was false, as recorded by bits 0x20000000 and 0x200000000.
        boolean listingStatusPending;
        if ((dirtyFlags & 0x20000000L) != 0 && listingStatus != null) {
            listingStatusPending = listingStatus.equals("pending");
        }
        else {
            listingStatusPending = false;
        }
        long statusDirty = dirtyFlags & 0x4080000044L;
        if (statusDirty != 0) {
            if (listingStatusDraft) {
                listingStatusPending = true;
            }
            if (statusDirty != 0) {
                if (listingStatusPending) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            listingStatusPending = false;
        }
        boolean listingStatusPendingUser;
        if ((dirtyFlags & 0x200000L) != 0 && listingStatus != null) {
            listingStatusPendingUser = listingStatus.equals("pending_user");
        }
        else {
            listingStatusPendingUser = false;
        }
        long pendingUserDirty = dirtyFlags & 0x4080000044L;
        if (pendingUserDirty != 0) {
            if (listingStatusPending) {
                listingStatusPendingUser = true;
            }
            if (pendingUserDirty != 0) {
                if (listingStatusPendingUser) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            listingStatusPendingUser = false;
        }
        boolean listingStatusActive;
        if ((dirtyFlags & 0x200000000L) != 0 && listingStatus != null) {
            listingStatusActive = listingStatus.equals("active");
        }
        else {
            listingStatusActive = false;
        }
        // The final active flag is true for draft, pending, pending_user and active. When the
        // listing changed, formFields is GONE for any other status, including a null listing, and
        // VISIBLE otherwise.
        int formFieldsVisibility;
        boolean listingStatusOther;
        if ((dirtyFlags & 0x4080000044L) != 0) {
            if (listingStatusPendingUser) {
                listingStatusActive = true;
            }
            if((dirtyFlags & 0x44L) != 0) {
                if (listingStatusActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0 && !listingStatusActive) {
                formFieldsVisibility = 8;
            }
            else {
                formFieldsVisibility = 0;
            }
            // listingStatusOther is the inverse of the active set. It is computed only when a
            // listing or a form is non-null.
            if ((dirtyFlags & 0x4080000000L) != 0) {
                listingStatusOther = !listingStatusActive;
            }
            else {
                listingStatusOther = false;
            }
        }
        else {
            listingStatusOther = false;
            formFieldsVisibility = 0;
        }
        // postHidden starts true, so with no form the post button is GONE. With a form it is
        // hidden exactly when the status falls outside the active set, which includes a null
        // listing, since its status then reads as null.
        long postDirty = dirtyFlags & 0x4cL;
        int postVisibility;
        if (postDirty != 0) {
            if (!formNull) {
                postHidden = listingStatusOther;
            }
            if (postDirty != 0) {
                if (postHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (postHidden) {
                postVisibility = 8;
            }
            else {
                postVisibility = 0;
            }
        }
        else {
            postVisibility = 0;
        }
        // A null listing forces listingStatusOther false. So instructions are VISIBLE only for a
        // non-null listing whose status is outside the active set, which is the opposite of
        // formFields for such a listing.
        long instructionsDirty = dirtyFlags & 0x44L;
        int instructionsVisibility;
        if (instructionsDirty != 0) {
            if (!listingNotNull) {
                listingStatusOther = false;
            }
            if (instructionsDirty != 0) {
                if (listingStatusOther) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            instructionsVisibility = listingStatusOther ? 0 : 8;
        }
        else {
            instructionsVisibility = 0;
        }
        // Listing-driven views are updated together. mboundView9 shares formFields' visibility.
        if ((0x44L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.activate, activateText);
            this.activate.setVisibility(activateVisibility);
            this.extend.setVisibility(extendVisibility);
            this.formFields.setVisibility(formFieldsVisibility);
            this.instructions.setVisibility(instructionsVisibility);
            this.mboundView9.setVisibility(formFieldsVisibility);
        }
        // Listeners are attached only during a full invalidation. The callbacks never change, so
        // attaching them once is enough.
        if ((0x40L & dirtyFlags) != 0) {
            this.activate.setOnClickListener(mCallback16);
            this.extend.setOnClickListener(mCallback17);
            this.manageImages.setOnClickListener(mCallback18);
            this.post.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.post.setVisibility(postVisibility);
            ImageBindingUtils.loadImage(this.productImage, displayImageUrl);
            TextViewBindingAdapter.setText(this.productName, displayName);
        }
        // The include receives its values before executeBindingsOn below, so its own pass sees the
        // current loading state and form.
        if ((dirtyFlags & 0x42L) != 0) {
            this.progress.setLoaded(progressLoaded);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.progress.setObject(form);
        }
        // This runs the included binding's pending work within the same pass, after its variables
        // were set above.
        executeBindingsOn(progress);
    }

    /**
     * Each source id forwards the click to the listener current at click time. With no listener
     * set, the click is ignored. All four ids behave identically, so activate, extend,
     * manageImages and post must be told apart by the View passed in.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
