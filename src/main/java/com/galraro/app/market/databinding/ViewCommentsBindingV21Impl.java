/*
 * Binds a comments screen from either a listing or a purchase (sale), the login state, a click
 * listener and an editor-action listener. The bound views are a header (code, product, price,
 * comment count, public/private label), a comment list, a comment input and several action
 * buttons. The setters set bits 0x1 listing, 0x2 click listener, 0x4 sale, 0x8 editor listener and
 * 0x10 login; 0x20 is the full-refresh bit. executeBindings takes a snapshot of the flags and
 * clears them, then derives values. As it goes it adds higher bits to its local copy to record
 * which branch each test took, and later steps read those bits to decide which getters to call.
 * Finally it writes each group of views whose mask overlaps the flags. When a sale is present, its
 * code, price, product name and comments replace the listing's. Button clicks pass through
 * numbered wrappers to _internalCallbackOnClick, which reads the current mClickListener at click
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

import com.galraro.app.market.R;
import com.galraro.app.market.generated.callback.OnClickListener;
import com.galraro.app.market.listing.comment.CommentsRecyclerView;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.Purchase;
import com.galraro.sdk.model.SaleItem;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import java.util.List;

public class ViewCommentsBindingV21Impl extends ViewCommentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have ids but no bound expressions to slots 14 to 16 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.refreshProgress, 15);
        sViewsWithIds.put(R.id.sendProgress, 16);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback67;
    @Nullable
    private final View.OnClickListener mCallback68;
    @Nullable
    private final View.OnClickListener mCallback69;
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback66;

    public ViewCommentsBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 to 13 hold views marked for binding, and 14 to 16 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewCommentsBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast slots are handed to the superclass by position, so this order fixes which view
        // becomes which public field.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (EditText) bindings[10]
            , (View) bindings[14]
            , (TextView) bindings[6]
            , (View) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (CommentsRecyclerView) bindings[9]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[15]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[16]
            , (ImageView) bindings[5]
            );
        // Each resolved view has its tag cleared after it is captured.
        this.code.setTag(null);
        this.commentCount.setTag(null);
        this.commentNew.setTag(null);
        this.labelPublic.setTag(null);
        this.loginPrompt.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moreStaffHelp.setTag(null);
        this.price.setTag(null);
        this.product.setTag(null);
        this.recyclerview.setTag(null);
        this.refresh.setTag(null);
        this.send.setTag(null);
        this.subscribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 3);
        mCallback68 = new OnClickListener(this, 4);
        mCallback69 = new OnClickListener(this, 5);
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-update mask in executeBindings includes 0x20, so this bit alone
                // reruns all branches.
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
        // Unknown ids return false; a null Boolean for id 44 throws a NullPointerException when it
        // is unboxed.
        if (55 == variableId) {
            setListing((Listing) variable);
        }
        else if (110 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setSale((Purchase) variable);
        }
        else if (105 == variableId) {
            setEditorListener((TextView.OnEditorActionListener) variable);
        }
        else if (44 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListing(@Nullable Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setSale(@Nullable Purchase Sale) {
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setEditorListener(@Nullable TextView.OnEditorActionListener EditorListener) {
        this.mEditorListener = EditorListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Listing listing = mListing;
        View.OnClickListener clickListener = mClickListener;
        Purchase sale = mSale;
        TextView.OnEditorActionListener editorListener = mEditorListener;
        boolean loggedIn = mLoggedIn;

        boolean listingNotNull = false;
        int subscribeIcon = 0;
        // Mask 0x25 is listing, sale or full refresh. Within it, the subscribe icon depends only
        // on the listing (mask 0x21). Example: a listing whose getSubscribed() is true adds bit
        // 0x8000 and picks the full icon; a null listing counts as unsubscribed.
        if ((dirtyFlags & 0x25L) != 0) {
            listingNotNull = listing != null;
            if ((dirtyFlags & 0x25L) != 0) {
                if (listingNotNull) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                boolean subscribed = listing != null ? listing.getSubscribed() : false;
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= subscribed ? 0x8000L : 0x4000L;
                }
                subscribeIcon = subscribed ? R.drawable.ic_subscribe_listing_full : R.drawable.ic_subscribe_listing_empty;
            }
        }

        boolean saleNotNull = false;
        boolean notLoggedIn = false;
        String saleLabel = null;
        int loggedInVisibility = 0;
        int loginPromptVisibility = 0;
        boolean saleNull = false;
        // Mask 0x35 covers listing, sale, login and full refresh; this block derives the values
        // that depend on the sale and the login state.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (loggedIn) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= loggedIn ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // A null sale adds the bits that later select listing getters (0x800, 0x200,
                // 0x800000, 0x800000000, 0x2000000000). A present sale adds the matching bits that
                // select sale getters.
                saleNull = (sale) == (null);
                if ((dirtyFlags & 0x25L) != 0) {
                    if (saleNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (saleNull) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    // Read from labelPublic's resources: the public label when there is no sale,
                    // the private label when there is one.
                    saleLabel = labelPublic.getResources().getString(saleNull ? R.string.label_comments_public : R.string.label_comments_private);
                }
            }

            saleNotNull = sale != null;
            notLoggedIn = !loggedIn;
            if ((dirtyFlags & 0x4000035L) != 0) {
                if (saleNotNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (notLoggedIn) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Logged in shows the send and staff-help buttons and hides the login prompt;
                // logged out does the reverse.
                loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
                loginPromptVisibility = loggedIn ? View.GONE : View.VISIBLE;
            }
        }

        // only read when there is no sale
        boolean listingDateApproved = (dirtyFlags & 0x10000L) != 0
                && (listing != null ? listing.getDateApproved() : null) != null;

        int contentVisibility = 0;
        // Both a null listing and a null sale leave contentVisibility at INVISIBLE, so the content
        // container keeps its space but shows nothing.
        if ((dirtyFlags & 0x25L) != 0) {
            boolean hasContent = listingNotNull || saleNotNull;
            if ((dirtyFlags & 0x25L) != 0) {
                dirtyFlags |= hasContent ? 0x80000000L : 0x40000000L;
            }
            contentVisibility = hasContent ? View.VISIBLE : View.INVISIBLE;
        }

        // If only the login state changed, the earlier block skips saleNull because 0x25 is clear.
        // This recomputes saleNull whenever the logged-in branch bit 0x80000 is set, so the
        // subscribe visibility below sees the current sale.
        if ((dirtyFlags & 0x80000L) != 0) {
            saleNull = (sale) == (null);
            if ((dirtyFlags & 0x25L) != 0) {
                if (saleNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= saleNull ? 0x20000000L : 0x10000000L;
            }
        }

        // comments are open for a sale or for an approved listing
        boolean commentsOpen = false;
        String commentHint = null;
        // A present sale opens comments. With no sale they are open only if the listing has an
        // approval date. Example: no sale and a listing with a non-null approval date gives
        // commentsOpen true.
        if ((dirtyFlags & 0x4000035L) != 0) {
            commentsOpen = listingDateApproved;
            if (saleNotNull) {
                commentsOpen = saleNotNull;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= commentsOpen ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= commentsOpen ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // This hint is only chosen on the logged-in branch (bit 0x4000000): it asks for a
                // comment when comments are open and says they are disabled otherwise.
                commentHint = commentsOpen
                        ? commentNew.getResources().getString(R.string.add_a_comment)
                        : commentNew.getResources().getString(R.string.comments_disabled);
            }
        }

        int subscribeVisibility = 0;
        // The subscribe button shows only when the user is logged in and there is no sale.
        // Example: loggedIn true with a null sale gives VISIBLE; any other combination gives GONE.
        if ((dirtyFlags & 0x34L) != 0) {
            boolean showSubscribe = loggedIn ? saleNull : false;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= showSubscribe ? 0x2000L : 0x1000L;
            }
            subscribeVisibility = showSubscribe ? View.VISIBLE : View.GONE;
        }

        long commentNewFlags = dirtyFlags & 0x35L;
        // When logged out, the login-prompt string replaces any hint chosen above; the input's
        // hint and enabled state are written only when this mask is non-zero.
        if (commentNewFlags != 0) {
            if (notLoggedIn) {
                commentHint = commentNew.getResources().getString(R.string.comments_login);
            }
        }
        else {
            commentHint = null;
        }

        String listingProductName = null;
        // The listing's product name is read only on the no-sale branch, and any null step yields
        // a null name.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            Product listingProduct = (listing != null) ? listing.getProduct() : null;
            listingProductName = (listingProduct != null) ? listingProduct.getName() : null;
        }

        List<Comment> listingComments = null;
        int commentTotal = 0;
        // The listing's comment list is read on the no-sale branch. Its size becomes the count,
        // which stays 0 when the list is null.
        if ((dirtyFlags & 0x800000800L) != 0) {
            listingComments = (listing != null) ? listing.getComments() : null;
            if ((dirtyFlags & 0x800L) != 0 && listingComments != null) {
                commentTotal = listingComments.size();
            }
        }

        // The sale code is read only when a sale is present (bit 0x100).
        String saleCode = (dirtyFlags & 0x100L) != 0 && sale != null ? sale.getCode() : null;

        List<Comment> saleComments = null;
        int saleCommentTotal = 0;
        if ((dirtyFlags & 0x400000400L) != 0) {
            saleComments = (sale != null) ? sale.getComments() : null;
            if ((dirtyFlags & 0x400L) != 0 && saleComments != null) {
                saleCommentTotal = saleComments.size();
            }
        }

        String listingCode = (dirtyFlags & 0x200L) != 0 && listing != null ? listing.getCode() : null;
        BigDecimal salePriceTotal = (dirtyFlags & 0x400000L) != 0 && sale != null ? sale.getPriceTotal() : null;
        BigDecimal listingTotalPrice = (dirtyFlags & 0x800000L) != 0 && listing != null ? listing.getTotalPrice() : null;
        // The input is enabled only when comments are open and the user is logged in. Example:
        // open comments with a logged-out user gives false.
        boolean commentEnabled = commentNewFlags != 0 ? (commentsOpen ? loggedIn : commentsOpen) : false;

        String saleProductName = null;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            List<SaleItem> saleItems = (sale != null) ? sale.getItems() : null;
            // Only the first sale item supplies the product name; an empty item list gives no name.
            SaleItem saleItemsGet = (saleItems != null && !saleItems.isEmpty()) ? saleItems.get(0) : null;
            Listing saleItemsGetListing = (saleItemsGet != null) ? saleItemsGet.getListing() : null;
            Product saleProduct = (saleItemsGetListing != null) ? saleItemsGetListing.getProduct() : null;
            saleProductName = (saleProduct != null) ? saleProduct.getName() : null;
        }

        // a sale takes precedence over the listing
        String codeText = null;
        String commentCountText = null;
        String productName = null;
        BigDecimal priceValue = null;
        List<Comment> comments = null;
        // The header values come from the sale when it is present and from the listing otherwise.
        // Example: a sale with 3 comments sets commentTotal to 3, and getQuantityString picks the
        // plural form for 3 and formats 3 into it.
        if ((dirtyFlags & 0x25L) != 0) {
            String codeValue = saleNull ? listingCode : saleCode;
            if (!saleNull) {
                commentTotal = saleCommentTotal;
            }
            priceValue = saleNull ? listingTotalPrice : salePriceTotal;
            comments = saleNull ? listingComments : saleComments;
            productName = saleNull ? listingProductName : saleProductName;
            codeText = " \u00b7 " + codeValue;
            commentCountText = this.commentCount.getResources()
                    .getQuantityString(R.plurals.listing_numComments, commentTotal, Integer.valueOf(commentTotal));
        }

        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.code, codeText);
            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            this.mboundView1.setVisibility(contentVisibility);
            BindingUtils.setPriceExact(this.price, priceValue);
            TextViewBindingAdapter.setText(this.product, productName);
            // The list view receives whichever comment list was chosen above, which may be null.
            this.recyclerview.setComments(comments);
        }
        if (commentNewFlags != 0) {
            this.commentNew.setEnabled(commentEnabled);
            this.commentNew.setHint(commentHint);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 is the editor-listener bit or a full refresh.
            this.commentNew.setOnEditorActionListener(editorListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.labelPublic, saleLabel);
            // setReport receives true when the screen shows a listing and false when it shows a
            // sale.
            this.recyclerview.setReport(saleNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginPrompt.setOnClickListener(this.mCallback67);
            this.moreStaffHelp.setOnClickListener(this.mCallback68);
            this.refresh.setOnClickListener(this.mCallback66);
            this.send.setOnClickListener(this.mCallback69);
            this.subscribe.setOnClickListener(this.mCallback65);
            // View.setNestedScrollingEnabled exists from API 21, so the call is guarded by the
            // build SDK level.
            if (getBuildSdkInt() >= 21) {

                this.recyclerview.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.loginPrompt.setVisibility(loginPromptVisibility);
            this.moreStaffHelp.setVisibility(loggedInVisibility);
            this.send.setVisibility(loggedInVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Uses the icon chosen from the listing's subscribed state.
            this.subscribe.setImageResource(subscribeIcon);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.subscribe.setVisibility(subscribeVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // All five source ids forward the same way. A null listener means the click is ignored,
        // and a listener set later takes effect without a rebind.
        switch(sourceId) {
            case 3: {
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
