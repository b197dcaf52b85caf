/*
 * Binds one Listing plus four other inputs (a toolbar menu listener, a click listener, an expand
 * listener and a logged-in flag) to the views of a listing screen. Each setter stores its value,
 * sets its own bit in mDirtyFlags under a lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits, derives texts, prices and visibilities from
 * the inputs, and pushes them into the views in groups selected by bit masks. Clicks pass through
 * numbered wrapper listeners into _internalCallbackOnClick, which forwards each one to the current
 * click or expand listener. The constructor must locate the views, create the wrappers and only
 * then call invalidateAll, because that first pass reads all of them.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import com.ionspin.kotlin.bignum.decimal.RoundingMode;
import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.ImageBindingUtils;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.Address;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.model.DeprecatedUser;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.Location;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.Property;
import com.galraro.sdk.model.Ratings;

import java.util.List;

import kotlin.time.Instant;

/**
 * Holds the views of the listing layout and turns the bound inputs into view state. It also
 * implements the callback Listener interface, so each wrapper click listener created in the
 * constructor reports back here with its numeric source id.
 */
public class ViewListingBindingImpl extends ViewListingBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that is located by id to its slot in the bindings array.
     * The 25 entries fill slots 57 through 81, above the views whose tags the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 57);
        sViewsWithIds.put(R.id.header_background, 58);
        sViewsWithIds.put(R.id.headerMinHeightGuideline, 59);
        sViewsWithIds.put(R.id.headerMinHeightBarrier, 60);
        sViewsWithIds.put(R.id.headerMinHeightMarginSpace, 61);
        sViewsWithIds.put(R.id.titleBarrier, 62);
        sViewsWithIds.put(R.id.label_condition, 63);
        sViewsWithIds.put(R.id.label_trusted, 64);
        sViewsWithIds.put(R.id.divider_header, 65);
        sViewsWithIds.put(R.id.label_soldBy, 66);
        sViewsWithIds.put(R.id.userBottomSpace, 67);
        sViewsWithIds.put(R.id.pictureBarrier, 68);
        sViewsWithIds.put(R.id.label_details, 69);
        sViewsWithIds.put(R.id.label_code, 70);
        sViewsWithIds.put(R.id.label_date, 71);
        sViewsWithIds.put(R.id.divider_details, 72);
        sViewsWithIds.put(R.id.label_location, 73);
        sViewsWithIds.put(R.id.label_returns, 74);
        sViewsWithIds.put(R.id.divider_actions, 75);
        sViewsWithIds.put(R.id.buySpace, 76);
        sViewsWithIds.put(R.id.shadow, 77);
        sViewsWithIds.put(R.id.imageComment, 78);
        sViewsWithIds.put(R.id.commentBarrier, 79);
        sViewsWithIds.put(R.id.commentSpace, 80);
        sViewsWithIds.put(R.id.label_comment, 81);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Group whose visibility follows the listing's willShip flag. mboundView10 and mboundView9 are
     * image views that follow the approved date and the featured flag. These three are not passed
     * to the superclass constructor, so this class keeps them itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView45;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listener
    private final android.view.View.OnClickListener mCallback79;
    /**
     * One wrapper per clickable view, each holding the source id given in the constructor; for
     * example mCallback82 carries id 12 and is attached to share.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback73;

    // long (internal) we use to mark dirty flags in executeBindings
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root views into an 82-slot array, indices 0 to 81, using sViewsWithIds
     * for the views it finds by id. The private constructor then casts those slots to their view
     * types.
     */
    public ViewListingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views to the superclass in its parameter order, which is not slot order.
     * Each cast index must therefore match the view at that slot in the layout; a mismatched type
     * fails with ClassCastException, and a mismatched view of the same type binds silently to the
     * wrong widget.
     */
    private ViewListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, views[0], 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.Button) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.Space) bindings[76]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[79]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[53]
            , (android.widget.Space) bindings[80]
            , (android.widget.TextView) bindings[8]
            , (com.galraro.app.market.listing.ExpandableDetailView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (com.galraro.app.market.listing.ExpandableDetailView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[65]
            , (android.widget.Button) bindings[56]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[58]
            , (androidx.constraintlayout.widget.Barrier) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (android.widget.Space) bindings[61]
            , (android.widget.ImageView) bindings[78]
            , (com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[68]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galraro.app.market.user.ProfileImageView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (com.galraro.app.market.listing.ExpandableDetailView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[57]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.galraro.app.market.user.RatingsView) bindings[17]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (com.galraro.app.market.listing.ExpandableDetailView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.Barrier) bindings[62]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Space) bindings[67]
            );
        // Tags are reset once the views are located, so the markers used to find them in the
        // layout do not stay on the live views.
        this.appbar.setTag(null);
        this.buy.setTag(null);
        this.buyBar.setTag(null);
        this.buyerPrice.setTag(null);
        this.code.setTag(null);
        this.codeInfo.setTag(null);
        this.commentCount.setTag(null);
        this.commentGroupClick.setTag(null);
        this.conditionName.setTag(null);
        this.damage.setTag(null);
        this.damageExpand.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.detailsExpand.setTag(null);
        this.edit.setTag(null);
        this.expiration.setTag(null);
        this.imageThumbnails.setTag(null);
        this.labelApproved.setTag(null);
        this.labelDamage.setTag(null);
        this.labelExpiration.setTag(null);
        this.labelFeatured.setTag(null);
        this.labelLocalHeader.setTag(null);
        this.labelMorePictures.setTag(null);
        this.labelUploadPictures.setTag(null);
        this.localAddress.setTag(null);
        this.localInfo.setTag(null);
        this.localInstructions.setTag(null);
        // These views are read from their slots directly and stored in this class, then cleared
        // like the rest.
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView45 = (androidx.constraintlayout.widget.Group) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.price.setTag(null);
        this.productClickTarget.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.profileImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.report.setTag(null);
        this.returnDetails.setTag(null);
        this.returnInfo.setTag(null);
        this.returnsExpand.setTag(null);
        this.sellerGroupClick.setTag(null);
        this.sellerLocation.setTag(null);
        this.sellerName.setTag(null);
        this.sellerRating.setTag(null);
        this.share.setTag(null);
        this.shipLocation.setTag(null);
        this.shippingDetail0.setTag(null);
        this.shippingDetail1.setTag(null);
        this.shippingDetail2.setTag(null);
        this.shippingDetail3.setTag(null);
        this.shippingDetail4.setTag(null);
        this.shippingDetailText.setTag(null);
        this.shippingExpand.setTag(null);
        this.status.setTag(null);
        this.stub.setTag(null);
        this.subscribe.setTag(null);
        this.toolbar.setTag(null);
        // Links the root views back to this binding so the binding can be looked up from them
        // later.
        setRootTag(views);
        // listeners
        mCallback79 = new com.galraro.app.market.generated.callback.OnClickListener(this, 9);
        // Each wrapper gets a distinct source id from 1 to 17; the id, not the field name, selects
        // the case in _internalCallbackOnClick.
        mCallback82 = new com.galraro.app.market.generated.callback.OnClickListener(this, 12);
        mCallback83 = new com.galraro.app.market.generated.callback.OnClickListener(this, 13);
        mCallback71 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.galraro.app.market.generated.callback.OnClickListener(this, 7);
        mCallback80 = new com.galraro.app.market.generated.callback.OnClickListener(this, 10);
        mCallback78 = new com.galraro.app.market.generated.callback.OnClickListener(this, 8);
        mCallback81 = new com.galraro.app.market.generated.callback.OnClickListener(this, 11);
        mCallback87 = new com.galraro.app.market.generated.callback.OnClickListener(this, 17);
        mCallback74 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback86 = new com.galraro.app.market.generated.callback.OnClickListener(this, 16);
        mCallback76 = new com.galraro.app.market.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback72 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback84 = new com.galraro.app.market.generated.callback.OnClickListener(this, 14);
        mCallback85 = new com.galraro.app.market.generated.callback.OnClickListener(this, 15);
        mCallback73 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        // Called last so that the first executeBindings runs a full pass with every view populated
        // and every wrapper attached. The views and callbacks must be assigned before this point,
        // since that pass reads them.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20, which is part of every group mask in executeBindings
     * (0x20, 0x21, 0x22 and 0x30), and then schedules a rebind, so the next pass refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including right after construction, because invalidateAll
     * leaves 0x20 in place until the first pass clears it.
     */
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
     * Dispatches by variable id: 64 listing, 70 menu listener, 19 click listener, 45 expand
     * listener, 69 logged-in. Any other id returns false and changes nothing. A value of the wrong
     * type fails at the cast, and id 69 needs a non-null Boolean because the value is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setListing((com.galraro.sdk.model.Listing) variable);
        }
        else if (70 == variableId) {
            setMenuClickListener((androidx.appcompat.widget.Toolbar.OnMenuItemClickListener) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setExpandListener((android.view.View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its own bit (listing 0x1, menu 0x2,
     * click 0x4, expand 0x8, logged-in 0x10), notify observers of its id, then request a rebind.
     * The views themselves only change later, in executeBindings.
     */
    @Override
    public void setListing(@Nullable com.galraro.sdk.model.Listing Listing) {
        this.mListing = Listing;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass is guaranteed to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only under mask 0x22, so this change just reattaches the toolbar's menu
     * listener.
     */
    @Override
    public void setMenuClickListener(@Nullable androidx.appcompat.widget.Toolbar.OnMenuItemClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no view-update mask in executeBindings. The wrappers read mClickListener
     * when a click happens, so a new listener takes effect without being reattached.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Like the click listener, bit 0x8 triggers no view update. The four expand toggles read
     * mExpandListener at click time.
     */
    @Override
    public void setExpandListener(@Nullable android.view.View.OnClickListener ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x10 belongs to mask 0x30, so a change here only re-evaluates whether the subscribe
     * button is shown.
     */
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is nothing to handle and every call returns
     * false, which requests no rebind. Changes made inside a Listing object after setListing
     * therefore appear only when setListing or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the pending bits and computes every derived value
     * from the Listing and the logged-in flag into locals. It then pushes them into views group by
     * group: 0x20 for the one-time listener and icon setup, 0x21 for listing-driven state, 0x30
     * for subscribe visibility and 0x22 for the toolbar listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass marks
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // inputs even if a setter runs meanwhile.
        Listing listing = mListing;
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener menuClickListener = mMenuClickListener;
        boolean loggedIn = mLoggedIn;
        // Each default below is overwritten inside the same dirty group that later pushes it to a
        // view, so skipped groups never show a stale default.
        boolean currentSeller = false;
        boolean imagesIsNull = false;
        String buyerPriceText = null;
        String sellerImageUrl = null;
        String commentsText = null;
        String shippingDescription = null;
        int sellerVisibility = 0;
        int galraroCount = 0;
        String listingDescription = null;
        String headline = null;
        Address address = null;
        List<Property> variants = null;
        String listingCode = null;
        int subscribeIcon = 0;
        int shipVisibility = 0;
        String listingShipLocation = null;
        String returnDescription = null;
        String sellerLocationText = null;
        String productNameText = null;
        BigDecimal totalPrice = null;
        String productImageUrl = null;
        boolean trusted = false;
        String sellerNameText = null;
        Instant expires = null;
        String conditionNameText = null;
        String damageDescription = null;
        Instant created = null;
        String statusText = null;
        int expiresVisibility = 0;
        float galraroRating = 0.0F;
        List<Image> images = null;
        int damageVisibility = 0;
        int morePicturesVisibility = 0;
        int approvedVisibility = 0;
        int featuredVisibility = 0;
        int localVisibility = 0;
        int subscribeVisibility = 0;
        boolean noImages = false;
        boolean notBuyable = false;
        BigDecimal displayPrice = null;
        int thumbnailsVisibility = 0;
        int buyVisibility = 0;

        // Listing group, entered after setListing or a full invalidate. With a null listing every
        // read below keeps its default: local, featured, subscribed, willShip and currentSeller
        // are false, so their views end up GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                boolean local = false;
                DeprecatedUser seller = null;
                List<Comment> comments = null;
                Instant approved = null;
                boolean featured = false;
                Location meetingLocation = null;
                boolean subscribed = false;
                Product product = null;
                boolean willShip = false;
                String listingStatus = null;

                if (listing != null) {
                    headline = listing.getHeadline();
                    local = listing.getLocal();
                    shippingDescription = listing.getShippingDescription();
                    seller = listing.getSeller();
                    comments = listing.getComments();
                    approved = listing.getDateApproved();
                    featured = listing.getFeatured();
                    // currentSeller lives outside this block because later steps use it to choose
                    // the displayed price, hide buy and hide the more-pictures label.
                    currentSeller = listing.getCurrentSeller();
                    meetingLocation = listing.getMeetingLocation();
                    variants = listing.getVariantAttributes();
                    listingDescription = listing.getDescription();
                    listingCode = listing.getCode();
                    totalPrice = listing.getTotalPrice();
                    expires = listing.getDateExpires();
                    conditionNameText = listing.getConditionName();
                    subscribed = listing.getSubscribed();
                    product = listing.getProduct();
                    images = listing.getImages();
                    damageDescription = listing.getDamageDescription();
                    willShip = listing.getWillShip();
                    listingShipLocation = listing.getShipLocation();
                    created = listing.getDateCreated();
                    returnDescription = listing.getReturnDescription();
                    listingStatus = listing.getStatus();
                }

                // Within this pass the local dirtyFlags also records which branch each condition
                // took, using bits above 0x20 that never reach mDirtyFlags. Three of them gate
                // lazy reads further down: 0x4000000 and 0x80000000 through currentSeller, and
                // 0x100000000 through images.
                if ((dirtyFlags & 0x21L) != 0) {
                    if(local) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(featured) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // currentSeller true adds 0x88080000, which contains 0x80000000, so the ask price
                // is read below. False adds 0x44040000, which contains 0x4000000, so the buyable
                // flag is read instead.
                if ((dirtyFlags & 0x21L) != 0) {
                    if(currentSeller) {
                            dirtyFlags |= 0x88080000L;
                    } else {
                            dirtyFlags |= 0x44040000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(subscribed) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(willShip) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Hidden views use GONE rather than INVISIBLE, so they also give up their layout
                // space.
                localVisibility = local ? View.VISIBLE : View.GONE;
                boolean approvedIsNull = approved == null;
                featuredVisibility = featured ? View.VISIBLE : View.GONE;
                // sellerVisibility is shared by buyerPrice, labelUploadPictures and status, so all
                // three appear only when the current user is the seller.
                sellerVisibility = currentSeller ? View.VISIBLE : View.GONE;
                boolean expiresIsNull = expires == null;
                // The drawable switches between the active and inactive subscribe icons. It is
                // applied in the listing group, while the button's visibility is decided
                // separately by the logged-in group.
                subscribeIcon = subscribed ? R.drawable.ic_subscribe_green_active : R.drawable.ic_subscribe_green_inactive;
                imagesIsNull = images == null;
                // TextUtils.isEmpty treats null and a zero-length string alike, so either one
                // hides the damage label.
                boolean damageDescriptionIsEmpty = TextUtils.isEmpty(damageDescription);
                shipVisibility = willShip ? View.VISIBLE : View.GONE;
                statusText = "Current status: " + listingStatus;

            if((dirtyFlags & 0x21L) != 0) {
                if(approvedIsNull) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(expiresIsNull) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // A null image list adds 0x200000000; a non-null list adds 0x100000000, the bit that
            // lets noImages be computed from the list size below.
            if((dirtyFlags & 0x21L) != 0) {
                if(imagesIsNull) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(damageDescriptionIsEmpty) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // Without a seller these stay at their defaults: no image URL, trusted false,
                // rating 0 with count 0, and null name and location text.
                Image sellerImage = null;
                Ratings ratings = null;
                if (seller != null) {
                    sellerImage = seller.getImage();
                    trusted = seller.getTrusted();
                    ratings = seller.getRatings();
                    sellerLocationText = seller.getLocation();
                    sellerNameText = seller.getDisplayName();
                }
                // A null comment list counts as 0 for the plural string below.
                int commentsCount = (comments != null) ? comments.size() : 0;
                // The address comes only from the meeting location; without one, localAddress is
                // given null.
                address = (meetingLocation != null) ? meetingLocation.getAddress() : null;
                // buyer price is rounded up to whole units
                BigDecimal roundedPrice = (totalPrice != null) ? totalPrice.roundToDigitPositionAfterDecimalPoint(0L, RoundingMode.CEILING) : null;
                Image productImageModel = null;
                if (product != null) {
                    productNameText = product.getName();
                    productImageModel = product.getImage();
                }
                approvedVisibility = approvedIsNull ? View.GONE : View.VISIBLE;
                expiresVisibility = expiresIsNull ? View.GONE : View.VISIBLE;
                damageVisibility = damageDescriptionIsEmpty ? View.GONE : View.VISIBLE;
                // The count both selects the plural form from the resource and fills its format
                // argument, so for example 1 and 5 comments can get different wording.
                commentsText = commentCount.getResources().getQuantityString(R.plurals.listing_numComments, commentsCount, commentsCount);
                sellerImageUrl = (sellerImage != null) ? sellerImage.getUrl() : null;
                if (ratings != null) {
                    galraroRating = ratings.getGalraroRating();
                    galraroCount = ratings.getGalraroCount();
                }
                // Example: a total of 12.30 is rounded up to 13, intValue yields 13 and the buyer
                // text is formatted with 13. An exact 12.00 stays 12, and a null total gives 0.
                int buyerPriceValue = (roundedPrice != null) ? roundedPrice.intValue(false) : 0;
                productImageUrl = (productImageModel != null) ? productImageModel.getUrl() : null;
                // The string is loaded from the target view's own resources, so it follows that
                // view's configuration.
                buyerPriceText = buyerPrice.getResources().getString(R.string.listing_price_buyer, buyerPriceValue);
        }
        // Logged-in group, entered after setLoggedIn or a full invalidate; its only output is
        // whether subscribe is shown.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(loggedIn) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A signed-out user never sees subscribe, whatever the listing says.
                subscribeVisibility = loggedIn ? View.VISIBLE : View.GONE;
        }
        // set only when images is non-null
        if ((dirtyFlags & 0x100000000L) != 0) {
                // Example: an empty non-null list has size 0, so noImages is true, while a list of
                // three gives false. For a null list this step is skipped, and noImages is forced
                // true further down.
                noImages = ((images != null) ? images.size() : 0) == 0;
        }
        // set only when the current user is not the seller
        if ((dirtyFlags & 0x4000000L) != 0) {
                // A missing listing counts as not buyable. This step is reached only when
                // currentSeller was false in this pass, so the seller's view never depends on
                // getBuyable.
                notBuyable = !((listing != null) ? listing.getBuyable() : false);
        }
        // set only when the current user is the seller
        BigDecimal askPrice = null;
        // The seller is shown the ask price rather than the total, so the ask price is fetched
        // only when currentSeller was true.
        if ((dirtyFlags & 0x80000000L) != 0 && listing != null) {
                askPrice = listing.getAskPrice();
        }
        // Example: a seller gets hideBuy true and the ask price. A buyer on a buyable listing gets
        // hideBuy false and the total price. A null listing makes notBuyable true, so buy is
        // hidden and displayPrice is null.
        if ((dirtyFlags & 0x21L) != 0) {
                boolean hideBuy = currentSeller ? true : notBuyable;
                displayPrice = currentSeller ? askPrice : totalPrice;
                // A null list forces noImages true, since the size check above ran only for a
                // non-null list.
                noImages = imagesIsNull ? true : noImages;
            if((dirtyFlags & 0x21L) != 0) {
                if(hideBuy) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(noImages) {
                        dirtyFlags |= 0x20008000L;
                } else {
                        dirtyFlags |= 0x10004000L;
                }
            }
                thumbnailsVisibility = noImages ? View.GONE : View.VISIBLE;
                buyVisibility = hideBuy ? View.GONE : View.VISIBLE;
        }
        else {
                noImages = false;
        }
        // The more-pictures label hides when there are no images or when the viewer is the seller.
        // The seller sees labelUploadPictures instead, through sellerVisibility.
        if ((dirtyFlags & 0x21L) != 0) {
                boolean hideMorePictures = noImages ? true : currentSeller;
            if((dirtyFlags & 0x21L) != 0) {
                if(hideMorePictures) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
                morePicturesVisibility = hideMorePictures ? View.GONE : View.VISIBLE;
        }
        // Runs only after invalidateAll. It attaches the seventeen click wrappers and the fixed
        // start and top drawables, none of which depend on the inputs.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buy.setOnClickListener(mCallback86);
            this.codeInfo.setOnClickListener(mCallback74);
            this.commentGroupClick.setOnClickListener(mCallback85);
            this.damageExpand.setOnClickListener(mCallback76);
            this.detailsExpand.setOnClickListener(mCallback75);
            this.edit.setOnClickListener(mCallback87);
            BindingUtils.setDrawableStart(this.labelMorePictures, R.drawable.ic_camera);
            BindingUtils.setDrawableStart(this.labelUploadPictures, R.drawable.ic_camera);
            // The upload label gets a wrapper like the rest, but it is visible only to the seller,
            // so only the seller can reach source id 3.
            this.labelUploadPictures.setOnClickListener(mCallback73);
            this.localAddress.setOnClickListener(mCallback78);
            this.localInfo.setOnClickListener(mCallback77);
            this.productClickTarget.setOnClickListener(mCallback71);
            BindingUtils.setDrawableTop(this.report, R.drawable.ic_flag_report);
            this.report.setOnClickListener(mCallback83);
            this.returnInfo.setOnClickListener(mCallback80);
            this.returnsExpand.setOnClickListener(mCallback81);
            this.sellerGroupClick.setOnClickListener(mCallback72);
            BindingUtils.setDrawableTop(this.share, R.drawable.ic_share_green);
            this.share.setOnClickListener(mCallback82);
            BindingUtils.setDrawableStart(this.shippingDetail0, R.drawable.ic_check_small);
            BindingUtils.setDrawableStart(this.shippingDetail1, R.drawable.ic_check_small);
            BindingUtils.setDrawableStart(this.shippingDetail2, R.drawable.ic_check_small);
            BindingUtils.setDrawableStart(this.shippingDetail3, R.drawable.ic_check_small);
            BindingUtils.setDrawableStart(this.shippingDetail4, R.drawable.ic_check_small);
            // shippingExpand carries id 9, which forwards to the expand listener, as ids 5, 6 and
            // 11 do for the other expand toggles.
            this.shippingExpand.setOnClickListener(mCallback79);
            this.subscribe.setOnClickListener(mCallback84);
        }
        // Pushes the listing state. The whole listing is tracked as a single bit, so every text,
        // visibility, image and detail view below is set again even when only one listing field
        // changed.
        if ((dirtyFlags & 0x21L) != 0) {
            this.buy.setVisibility(buyVisibility);
            TextViewBindingAdapter.setText(this.buyerPrice, buyerPriceText);
            this.buyerPrice.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.code, listingCode);
            TextViewBindingAdapter.setText(this.commentCount, commentsText);
            TextViewBindingAdapter.setText(this.conditionName, conditionNameText);
            this.damage.setDescription(damageDescription);
            BindingUtils.setText(this.date, created);
            this.description.setHeadline(headline);
            this.description.setDescription(listingDescription);
            BindingUtils.setText(this.expiration, expires);
            this.expiration.setVisibility(expiresVisibility);
            // The thumbnail list is passed even when it is null; thumbnailsVisibility hides the
            // strip whenever noImages holds.
            this.imageThumbnails.setThumbnails(images);
            this.imageThumbnails.setVisibility(thumbnailsVisibility);
            this.labelApproved.setVisibility(approvedVisibility);
            this.labelDamage.setVisibility(damageVisibility);
            this.labelExpiration.setVisibility(expiresVisibility);
            this.labelFeatured.setVisibility(featuredVisibility);
            this.labelLocalHeader.setVisibility(localVisibility);
            this.labelMorePictures.setVisibility(morePicturesVisibility);
            this.labelUploadPictures.setVisibility(sellerVisibility);
            // localAddress, localInfo, localInstructions and labelLocalHeader share
            // localVisibility, so a listing that is not local hides the whole meeting block.
            BindingUtils.setText(this.localAddress, address);
            this.localAddress.setVisibility(localVisibility);
            this.localInfo.setVisibility(localVisibility);
            this.localInstructions.setVisibility(localVisibility);
            this.mboundView10.setVisibility(approvedVisibility);
            this.mboundView45.setVisibility(shipVisibility);
            this.mboundView9.setVisibility(featuredVisibility);
            // price shows displayPrice, which is the ask price for the seller and the total for
            // everyone else. buyerPrice, by contrast, shows the rounded-up total and only to the
            // seller.
            BindingUtils.setText(this.price, displayPrice);
            ImageBindingUtils.loadImage(this.productImage, productImageUrl);
            TextViewBindingAdapter.setText(this.productName, productNameText);
            this.profileImage.setImageUrl(sellerImageUrl);
            this.profileImage.setTrusted(trusted);
            this.returnDetails.setDescription(returnDescription);
            TextViewBindingAdapter.setText(this.sellerLocation, sellerLocationText);
            TextViewBindingAdapter.setText(this.sellerName, sellerNameText);
            // Rating and count come from the seller's ratings and stay 0 when the seller or the
            // ratings are missing.
            this.sellerRating.setRating(galraroRating);
            this.sellerRating.setNumRatings(galraroCount);
            TextViewBindingAdapter.setText(this.shipLocation, listingShipLocation);
            this.shippingDetailText.setDescription(shippingDescription);
            this.status.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(this.status, statusText);
            BindingUtils.setListingVariants(this.stub, variants);
            // The subscribe icon is refreshed with the listing, even though its visibility comes
            // from the logged-in group.
            BindingUtils.setDrawableTop(this.subscribe, subscribeIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.subscribe.setVisibility(subscribeVisibility);
        }
        // Menu group, entered after setMenuClickListener or a full invalidate. A null listener is
        // passed straight through to the toolbar.
        if ((dirtyFlags & 0x22L) != 0) {
            this.toolbar.setOnMenuItemClickListener(menuClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the source id fixed in the constructor. Ids 5, 6, 9 and 11 (detailsExpand,
        // damageExpand, shippingExpand and returnsExpand) go to mExpandListener; all others go to
        // mClickListener, each with the view argument received, so one listener can tell the views
        // apart. While the chosen listener is null, the click does nothing.
        switch(sourceId) {
            // Id 9 comes from shippingExpand.
            case 9: {
                // localize variables for thread safety
                android.view.View.OnClickListener expandListener = mExpandListener;
                boolean expandListenerJavaLangObjectNull = false;

                // The check uses the local copy, so a listener cleared by a setter between the
                // check and the call cannot be the one invoked.
                expandListenerJavaLangObjectNull = (expandListener) != (null);
                if (expandListenerJavaLangObjectNull) {

                    expandListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from share.
            case 12: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from report.
            case 13: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from productClickTarget.
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from localInfo, which is shown only for local listings.
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from returnInfo.
            case 10: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from localAddress, which is hidden when the listing is not local.
            case 8: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from returnsExpand and goes to the expand listener.
            case 11: {
                // localize variables for thread safety
                android.view.View.OnClickListener expandListener = mExpandListener;
                boolean expandListenerJavaLangObjectNull = false;

                expandListenerJavaLangObjectNull = (expandListener) != (null);
                if (expandListenerJavaLangObjectNull) {

                    expandListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from edit.
            case 17: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from codeInfo.
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from buy, which is hidden for the seller and for listings that are not
            // buyable.
            case 16: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from damageExpand and goes to the expand listener.
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener expandListener = mExpandListener;
                boolean expandListenerJavaLangObjectNull = false;

                expandListenerJavaLangObjectNull = (expandListener) != (null);
                if (expandListenerJavaLangObjectNull) {

                    expandListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from detailsExpand and goes to the expand listener.
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener expandListener = mExpandListener;
                boolean expandListenerJavaLangObjectNull = false;

                expandListenerJavaLangObjectNull = (expandListener) != (null);
                if (expandListenerJavaLangObjectNull) {

                    expandListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from sellerGroupClick.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from subscribe, which is shown only while the user is logged in.
            case 14: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from commentGroupClick.
            case 15: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from labelUploadPictures, which is visible only to the seller.
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
