/*
 * Binds a comments panel to either a Listing or a Purchase (the sale), together with a login flag
 * and one shared click listener. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, adds
 * further bits marking which listing- or sale-derived values are needed, and updates only the
 * views whose inputs changed. When a sale is present its code, price, comments and product name
 * are shown; otherwise the listing's are. All five clickable views route through
 * _internalCallbackOnClick to the listener held in mClickListener, which is read only at click
 * time.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.galraro.app.market.R;
import com.galraro.app.market.generated.callback.OnClickListener;
import com.galraro.app.market.listing.comment.CommentsRecyclerView;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.ListingActions;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.Purchase;
import com.galraro.sdk.model.SaleItem;

import java.util.List;

public class ViewCommentsBindingImpl extends ViewCommentsBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only views that sit directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 14 to 16 in the bindings
     * array, after the expression-bound views at 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.refreshProgress, 15);
        sViewsWithIds.put(R.id.sendProgress, 16);
    }
    /**
     * Input bits are 0x1 listing, 0x2 click listener, 0x4 sale, 0x8 login state and 0x10 full
     * rebind; higher bits are added only inside executeBindings. This initial value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Each callback carries a source id (1 subscribe, 2 refresh, 3 login prompt, 4 staff help, 5
     * send) that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    /**
     * Resolves the 17 views of the inflated layout into an array whose indices the private
     * constructor relies on.
     */
    public ViewCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable object is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.galraro.app.market.listing.comment.CommentsRecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags that were used while mapping views to their slots in the bindings array.
        this.code.setTag(null);
        this.commentCount.setTag(null);
        this.commentNew.setTag(null);
        this.labelPublic.setTag(null);
        this.loginPrompt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moreStaffHelp.setTag(null);
        this.price.setTag(null);
        this.product.setTag(null);
        this.recyclerview.setTag(null);
        this.refresh.setTag(null);
        this.send.setTag(null);
        this.subscribe.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 4);
        mCallback73 = new OnClickListener(this, 5);
        mCallback70 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 2);
        mCallback69 = new OnClickListener(this, 3);
        // Schedules the first bind; the full-rebind bit alone is enough because every input mask
        // tested in executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Assigns rather than ORs: any pending bits are covered, since 0x10 is part of
                // every input mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x2 for the click listener, counts as pending until
        // executeBindings clears the flags.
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
        if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (101 == variableId) {
            setSale((com.galraro.sdk.model.Purchase) variable);
        }
        else if (69 == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking it dirty, so the pass triggered by requestRebind reads the
     * new listing. notifyPropertyChanged(64) tells observers of this binding that the listing
     * changed.
     */
    public void setListing(@Nullable com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no branch of executeBindings. The listener is read only when a click
     * arrives, so replacing it takes effect without updating any view.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects the shown content, the public or private label, the comment box and the
     * subscribe button.
     */
    public void setSale(@Nullable com.galraro.sdk.model.Purchase Sale) {
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the visibility of the login prompt, staff help and send button, the comment
     * box, and the subscribe button.
     */
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Listing listing = mListing;
        com.galraro.sdk.model.Purchase sale = mSale;
        boolean loggedIn = mLoggedIn;
        boolean listingNotNull = false;
        int subscribeIcon = 0;
        boolean saleNull = false;
        boolean saleNotNull = false;
        boolean loggedOut = false;
        java.lang.String labelPublicText = null;
        int loggedInVisibility = 0;
        int loggedOutVisibility = 0;
        boolean commentAllowed = false;
        int contentVisibility = 0;
        int subscribeVisibility = 0;
        java.lang.String commentNewHint = null;

        // The subscribe icon depends only on the listing, so it is recomputed under the narrower
        // 0x11 mask; a null listing shows the empty icon.
        if ((dirtyFlags & 0x15L) != 0) {
            listingNotNull = listing != null;
            dirtyFlags |= listingNotNull ? 0x40000L : 0x20000L;
            if ((dirtyFlags & 0x11L) != 0) {
                boolean listingSubscribed = (listing != null) ? listing.getSubscribed() : false;
                dirtyFlags |= listingSubscribed ? 0x4000L : 0x2000L;
                subscribeIcon = listingSubscribed ? R.drawable.ic_subscribe_listing_full : R.drawable.ic_subscribe_listing_empty;
            }
        }
        if ((dirtyFlags & 0x1DL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= loggedIn ? 0x4000000040L : 0x2000000020L;
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                dirtyFlags |= loggedIn ? 0x10000L : 0x8000L;
            }
            // saleNull selects which derived bits are added. 0x1400100500 requests the listing's
            // code, comment count, price, comments and product name; 0xa00080280 requests the same
            // five values from the sale. Only the source that will be shown is read.
            if ((dirtyFlags & 0x15L) != 0) {
                saleNull = sale == null;
                dirtyFlags |= saleNull ? 0x1400100500L : 0xa00080280L;
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= saleNull ? 0x4000000L : 0x2000000L;
                    // The label reads as public while listing comments are shown and as private
                    // while sale comments are shown.
                    labelPublicText = labelPublic.getResources().getString(saleNull ? R.string.label_comments_public : R.string.label_comments_private);
                }
            }
            saleNotNull = sale != null;
            loggedOut = !loggedIn;
            // Bit 0x20000000 means there is no sale, so whether comments are allowed must come
            // from the listing's actions.
            if ((dirtyFlags & 0x20001DL) != 0) {
                dirtyFlags |= saleNotNull ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x1DL) != 0) {
                // Bit 0x200000 marks a logged-in user, for whom the comment hint depends on
                // commentAllowed.
                dirtyFlags |= loggedOut ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Login prompt and logged-in controls are mutually exclusive: exactly one side is
                // VISIBLE and the other is GONE.
                loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
                loggedOutVisibility = loggedIn ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            ListingActions listingActions = (listing != null) ? listing.getActions() : null;
            // A missing listing or a missing actions object counts as comments not allowed.
            commentAllowed = (listingActions != null) ? listingActions.getComment() : false;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // INVISIBLE rather than GONE keeps the panel's space in the layout while neither a
            // listing nor a sale is set.
            boolean hasContent = listingNotNull || saleNotNull;
            dirtyFlags |= hasContent ? 0x10000000L : 0x8000000L;
            contentVisibility = hasContent ? View.VISIBLE : View.INVISIBLE;
        }
        // the sale state is needed for the subscribe button even when only the login state changed
        if ((dirtyFlags & 0x10000L) != 0) {
            // This matters only for a logged-in user (bit 0x10000). When logged out, saleNull may
            // stay at its initial false, and showSubscribe is false regardless.
            saleNull = sale == null;
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= saleNull ? 0x1400100500L : 0xa00080280L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= saleNull ? 0x4000000L : 0x2000000L;
            }
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // Subscribing is offered only to a logged-in user viewing a listing. For example,
            // loggedIn true with a sale set gives GONE.
            boolean showSubscribe = loggedIn && saleNull;
            dirtyFlags |= showSubscribe ? 0x1000L : 0x800L;
            subscribeVisibility = showSubscribe ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20001DL) != 0) {
            // A sale allows comments whatever the listing's actions say.
            if (saleNotNull) {
                commentAllowed = true;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= commentAllowed ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x1DL) != 0) {
                dirtyFlags |= commentAllowed ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                commentNewHint = commentNew.getResources().getString(commentAllowed ? R.string.add_a_comment : R.string.comments_disabled);
            }
        }
        else {
            // No listing, sale or login change took place, so commentNewChanged is false and
            // commentAllowed feeds no view update in this pass.
            commentAllowed = false;
        }
        boolean commentNewChanged = (dirtyFlags & 0x1DL) != 0;
        // Hint precedence: a logged-out user gets the login hint; a logged-in user gets
        // add_a_comment or comments_disabled from commentAllowed. For example, logged in, no sale
        // and listing actions with comment false give the disabled hint and a disabled field.
        if (commentNewChanged) {
            if (loggedOut) {
                commentNewHint = commentNew.getResources().getString(R.string.comments_login);
            }
        }
        else {
            commentNewHint = null;
        }
        java.lang.String listingProductName = null;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            Product listingProduct = (listing != null) ? listing.getProduct() : null;
            listingProductName = (listingProduct != null) ? listingProduct.getName() : null;
        }
        java.util.List<com.galraro.sdk.model.Comment> listingComments = null;
        int listingCommentCount = 0;
        // The list is read either for the recycler view (bit 0x400000000) or for the count (bit
        // 0x400); a null list leaves the count at 0.
        if ((dirtyFlags & 0x400000400L) != 0) {
            listingComments = (listing != null) ? listing.getComments() : null;
            if ((dirtyFlags & 0x400L) != 0 && listingComments != null) {
                listingCommentCount = listingComments.size();
            }
        }
        java.lang.String saleCode = ((dirtyFlags & 0x80L) != 0 && sale != null) ? sale.getCode() : null;
        java.util.List<com.galraro.sdk.model.Comment> saleComments = null;
        int saleCommentCount = 0;
        if ((dirtyFlags & 0x200000200L) != 0) {
            saleComments = (sale != null) ? sale.getComments() : null;
            if ((dirtyFlags & 0x200L) != 0 && saleComments != null) {
                saleCommentCount = saleComments.size();
            }
        }
        java.lang.String listingCode = ((dirtyFlags & 0x100L) != 0 && listing != null) ? listing.getCode() : null;
        BigDecimal salePriceTotal = ((dirtyFlags & 0x80000L) != 0 && sale != null) ? sale.getPriceTotal() : null;
        // The comment box is enabled only for a logged-in user when comments are allowed, and only
        // in a pass that updates it.
        boolean commentNewEnabled = commentNewChanged && commentAllowed && loggedIn;
        BigDecimal listingTotalPrice = ((dirtyFlags & 0x100000L) != 0 && listing != null) ? listing.getTotalPrice() : null;
        java.lang.String saleProductName = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
            List<SaleItem> saleItems = (sale != null) ? sale.getItems() : null;
            // Only the first sale item names the product; an empty item list gives no name.
            SaleItem saleItem = (saleItems != null && !saleItems.isEmpty()) ? saleItems.get(0) : null;
            Listing saleItemListing = (saleItem != null) ? saleItem.getListing() : null;
            Product saleItemProduct = (saleItemListing != null) ? saleItemListing.getProduct() : null;
            saleProductName = (saleItemProduct != null) ? saleItemProduct.getName() : null;
        }
        java.lang.String codeText = null;
        java.lang.String commentCountText = null;
        BigDecimal shownPrice = null;
        java.util.List<com.galraro.sdk.model.Comment> shownComments = null;
        java.lang.String shownProductName = null;
        if ((dirtyFlags & 0x15L) != 0) {
            // For example, no sale and a listing with code A1 and 3 comments give " · A1" and the
            // plural string for 3. With a sale set, the sale's values are used even if a listing
            // is also set. The count both selects the plural form and fills its placeholder.
            java.lang.String shownCode = saleNull ? listingCode : saleCode;
            int shownCommentCount = saleNull ? listingCommentCount : saleCommentCount;
            shownPrice = saleNull ? listingTotalPrice : salePriceTotal;
            shownComments = saleNull ? listingComments : saleComments;
            shownProductName = saleNull ? listingProductName : saleProductName;
            codeText = " \u00b7 " + shownCode;
            commentCountText = commentCount.getResources().getQuantityString(R.plurals.listing_numComments, shownCommentCount, shownCommentCount);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.code, codeText);
            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            this.mboundView1.setVisibility(contentVisibility);
            BindingUtils.setPriceExact(this.price, shownPrice);
            TextViewBindingAdapter.setText(this.product, shownProductName);
            // The recycler view gets the same source's list that was counted, so the count text
            // and the rows always agree.
            this.recyclerview.setComments(shownComments);
        }
        if (commentNewChanged) {
            this.commentNew.setEnabled(commentNewEnabled);
            this.commentNew.setHint(commentNewHint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelPublic, labelPublicText);
            // setReport receives true while listing comments are shown and false while sale
            // comments are shown.
            this.recyclerview.setReport(saleNull);
        }
        // Only invalidateAll sets 0x10, so listeners and nested scrolling are applied once per
        // full rebind and not on every data change. View.setNestedScrollingEnabled exists from API
        // 21, hence the version check.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginPrompt.setOnClickListener(mCallback69);
            this.moreStaffHelp.setOnClickListener(mCallback72);
            this.refresh.setOnClickListener(mCallback71);
            this.send.setOnClickListener(mCallback73);
            this.subscribe.setOnClickListener(mCallback70);
            if (getBuildSdkInt() >= 21) {
                this.recyclerview.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loginPrompt.setVisibility(loggedOutVisibility);
            this.moreStaffHelp.setVisibility(loggedInVisibility);
            this.send.setVisibility(loggedInVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // subscribeIcon is a drawable resource id chosen above from the listing's subscribed
            // state.
            this.subscribe.setImageResource(subscribeIcon);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            this.subscribe.setVisibility(subscribeVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
