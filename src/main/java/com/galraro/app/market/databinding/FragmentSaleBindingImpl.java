/*
 * Binds one Purchase and three viewer settings to a purchase-details layout. Each setter stores
 * its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later copies
 * and clears those bits under the object lock, works out texts, prices and visibilities for the
 * dirty groups only, and writes them to the views. The buyer flag decides whose profile fills the
 * user block, the Purchase drives prices, shipments, comments and the next step, and eight click
 * sources forward to the single listener held in mClickListener. The included progress layout
 * receives the same sale and is rebound at the end of each pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

/**
 * Implements the Listener interface so that each of the eight click wrappers built in the
 * constructor calls back into _internalCallbackOnClick, carrying the source id from 1 to 8 that it
 * was given.
 */
public class FragmentSaleBindingImpl extends FragmentSaleBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * Describes layouts embedded through include tags: the root at index 0 embeds one
     * include_progress layout, and its binding lands in slot 57 of the 78-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 78 is the length of the bindings array, and it must equal the count passed to
        // mapBindings in the public constructor. Every slot from 0 to 77 read in the private
        // constructor has to fit inside it, or the cast reads past the end.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {57},
            new int[] {R.layout.include_progress});
        // Maps the ids of views that have no bound expression to fixed slots 58 to 77, so that
        // mapBindings can still place those views in the array and hand them to the superclass by
        // slot position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 58);
        sViewsWithIds.put(R.id.scrollView, 59);
        sViewsWithIds.put(R.id.divider_header, 60);
        sViewsWithIds.put(R.id.userBottomSpace, 61);
        sViewsWithIds.put(R.id.label_details, 62);
        sViewsWithIds.put(R.id.label_code, 63);
        sViewsWithIds.put(R.id.label_status, 64);
        sViewsWithIds.put(R.id.label_date, 65);
        sViewsWithIds.put(R.id.divider_details, 66);
        sViewsWithIds.put(R.id.label_shipping, 67);
        sViewsWithIds.put(R.id.label_tax, 68);
        sViewsWithIds.put(R.id.label_addons, 69);
        sViewsWithIds.put(R.id.sellerPriceBreakdownOutlineSpace, 70);
        sViewsWithIds.put(R.id.shipping_barrier, 71);
        sViewsWithIds.put(R.id.actionBar, 72);
        sViewsWithIds.put(R.id.shadow, 73);
        sViewsWithIds.put(R.id.imageComment, 74);
        sViewsWithIds.put(R.id.commentBarrier, 75);
        sViewsWithIds.put(R.id.commentSpace, 76);
        sViewsWithIds.put(R.id.label_comment, 77);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @Nullable
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;
    /**
     * Root FrameLayout taken from slot 0. It stays private because the superclass constructor
     * takes no argument for it, and its tag is cleared like the others.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * LinearLayout from slot 1. executeBindings sets its visibility from whether a sale is set, so
     * it is GONE while mSale is null and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each mCallbackNN wraps this object with a source id: 56 gets 1, 57 gets 2, 58 gets 3, 59
     * gets 4, 60 gets 5, 61 gets 6, 62 gets 7 and 63 gets 8. The id, not the number in the field
     * name, picks the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Walks the root view once with mapBindings, which fills a 78-slot array from tagged views,
     * the include table and sViewsWithIds. The array then goes to the private constructor, so the
     * view lookup happens only here.
     */
    public FragmentSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private FragmentSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the order of the superclass's fields. Each cast must match the real
        // view type in that slot, or construction fails with ClassCastException. The 0 is the
        // count of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[75]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[54]
            , (android.widget.Button) bindings[56]
            , (android.widget.Space) bindings[76]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[60]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[74]
            , (com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView) bindings[13]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (com.galraro.app.market.user.ProfileImageView) bindings[8]
            , (com.galraro.app.market.sale.SaleItemRecyclerView) bindings[2]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[27]
            , (android.widget.Space) bindings[70]
            , (android.widget.TextView) bindings[36]
            , (com.galraro.app.market.user.RatingsView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[73]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[71]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[58]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[48]
            , (android.widget.Space) bindings[61]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to find bound views, so none of these views keeps
        // a leftover tag after setup.
        this.actionComplete.setTag(null);
        this.actionNextStep.setTag(null);
        this.actionShipped.setTag(null);
        this.addons.setTag(null);
        this.address.setTag(null);
        this.askPrice.setTag(null);
        this.askPriceLabel.setTag(null);
        this.code.setTag(null);
        this.commentCount.setTag(null);
        this.commentGroupClick.setTag(null);
        this.commentNagger.setTag(null);
        this.date.setTag(null);
        this.feeBuyer.setTag(null);
        this.imageThumbnails.setTag(null);
        this.labelFeeBuyer.setTag(null);
        this.labelLocalHeader.setTag(null);
        this.labelNextStep.setTag(null);
        this.labelSeller.setTag(null);
        this.labelShipComment.setTag(null);
        this.labelShipDate.setTag(null);
        this.labelShipSender.setTag(null);
        this.labelShippingAddress.setTag(null);
        this.labelShippingHeader.setTag(null);
        this.labelSoldBy.setTag(null);
        this.labelTotal.setTag(null);
        this.labelTracking.setTag(null);
        this.labelUploadPictures.setTag(null);
        this.localAddress.setTag(null);
        this.localInfo.setTag(null);
        this.localInstructions.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included progress binding comes from slot 57. setContainedBinding attaches it to
        // this binding, so rebind requests made by the child are routed through this parent.
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[57];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextStep.setTag(null);
        this.notShipped.setTag(null);
        this.profileImage.setTag(null);
        this.saleItems.setTag(null);
        this.seller.setTag(null);
        this.sellerEqualsLabel.setTag(null);
        this.sellerFee.setTag(null);
        this.sellerFeeLabel.setTag(null);
        this.sellerLocation.setTag(null);
        this.sellerName.setTag(null);
        this.sellerOperationLabel.setTag(null);
        this.sellerPriceBreakdownOutline.setTag(null);
        this.sellerPriceBreakdownPaypalDisclaimer.setTag(null);
        this.sellerRating.setTag(null);
        this.sellerTotal.setTag(null);
        this.sellerTotalLabel.setTag(null);
        this.shipComment.setTag(null);
        this.shipDate.setTag(null);
        this.shipSender.setTag(null);
        this.shipping.setTag(null);
        this.status.setTag(null);
        this.tax.setTag(null);
        this.total.setTag(null);
        this.tracking.setTag(null);
        this.userGroupClick.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view alone.
        setRootTag(root);
        // listeners
        mCallback59 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback57 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.galraro.app.market.generated.callback.OnClickListener(this, 7);
        mCallback63 = new com.galraro.app.market.generated.callback.OnClickListener(this, 8);
        mCallback60 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback61 = new com.galraro.app.market.generated.callback.OnClickListener(this, 6);
        // Marks the bound values dirty and schedules the first pass, so the views are filled and
        // the click listeners installed even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and it is part of every mask executeBindings
                // tests: 0x19 is 0x1, 0x8 and 0x10, 0x18 is 0x8 and 0x10, 0x12 is 0x2 and 0x10,
                // and 0x11 is 0x1 and 0x10. Setting it alone therefore recomputes every group and
                // also runs the one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state apart from mDirtyFlags, so it has to be
        // invalidated separately to redraw as well.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter called after the last pass, means a
            // rebind is still due. The included binding is checked only after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id, so the caller
     * knows the variable was not taken. The ids 12, 53, 19 and 101 match the ids each setter
     * reports through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // A value of the wrong type fails the cast here with ClassCastException rather than
            // being ignored.
            setBuyer((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            // setHideNextStep takes a primitive boolean, so the Boolean passed in is unboxed and
            // must not be null.
            setHideNextStep((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (101 == variableId) {
            setSale((com.galraro.sdk.model.Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit into mDirtyFlags under
     * the lock, notify observers with its variable id, then request a rebind. The views change
     * only on the later executeBindings pass, not inside the setter.
     */
    @Override
    public void setBuyer(@Nullable java.lang.Boolean Buyer) {
        // mBuyer may be null. executeBindings reads it through safeUnbox, so null behaves like
        // false and selects the non-buyer texts.
        this.mBuyer = Buyer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHideNextStep(boolean HideNextStep) {
        // Owns bit 0x2, which with 0x10 forms the 0x12 mask that gates only the three next-step
        // visibilities.
        this.mHideNextStep = HideNextStep;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x4 appears in none of the masks that executeBindings tests, so changing the
        // listener repaints nothing. The click wrappers read mClickListener when a click happens,
        // so a new listener still takes effect at once.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSale(@Nullable com.galraro.sdk.model.Purchase Sale) {
        // Owns bit 0x8. A null sale is accepted: it hides the content container and sets prices
        // and texts to null.
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * With zero observed local fields there is never a field change to react to, so it always
     * reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the shared flags inside one synchronized block means a setter that
        // runs during this pass sets a new bit and causes another pass, instead of having its
        // change wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so every derived value in this pass
        // starts from the same reads, even if a setter changes a field in the middle of the pass.
        java.lang.Boolean buyer = mBuyer;
        boolean hideNextStep = mHideNextStep;
        com.galraro.sdk.model.Purchase sale = mSale;

        boolean buyer1;
        boolean notBuyer;
        java.lang.String labelSoldByText;
        // 0x19 fires when buyer, sale or invalidate-all changed, because the profile block and
        // action visibilities below depend on both the buyer flag and the sale.
        if ((dirtyFlags & 0x19L) != 0) {
            // read safeUnbox(buyer)
            buyer1 = androidx.databinding.ViewDataBinding.safeUnbox(buyer);
            // Besides the setter bits, this method ORs extra bits into its local copy of
            // dirtyFlags to record which branch each condition took. Later tests read those bits
            // to decide whether a dependent value needs to be fetched at all.
            dirtyFlags |= buyer1 ? 5704266396209152L : 2852133198104576L;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= buyer1 ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // Example: buyer true gives the sold_by string and false or null gives bought_by.
                // Only the buyer flag matters here, so this text uses the narrower 0x11 test.
                labelSoldByText = this.labelSoldBy.getResources().getString(buyer1 ? R.string.sold_by : R.string.bought_by);
            }
            else {
                labelSoldByText = null;
            }
            // notBuyer feeds the shipped-action rule. Its bit 0x80000000 is set only when the
            // viewer is the buyer, and the shipment-count read in the next block depends on that
            // bit.
            notBuyer = !buyer1;
            dirtyFlags |= notBuyer ? 0x100000000L : 0x80000000L;
        }
        else {
            // These defaults take effect when neither buyer nor sale changed. The writes that
            // would use them sit under the same 0x19 and 0x11 tests and are skipped in that case.
            labelSoldByText = null;
            buyer1 = false;
            notBuyer = false;
        }

        int nextStepVisibility;
        // Example: hideNextStep true makes the next-step action, its label and its text GONE;
        // false makes all three VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            dirtyFlags |= hideNextStep ? 17592186044416L : 8796093022208L;
            nextStepVisibility = hideNextStep ? View.GONE : View.VISIBLE;
        }
        else {
            nextStepVisibility = View.VISIBLE;
        }

        boolean saleCurrentBuyer;
        boolean saleCurrentSeller;
        java.util.List<com.galraro.sdk.model.Shipment> saleShipments;
        int saleShipmentsSize;
        boolean hasShipments;
        boolean saleImagesIsNull;
        int sellerVisibility;
        int contentVisibility;
        int notShippedVisibility;
        int shipmentDetailsVisibility;
        java.lang.String actionShippedText;
        java.lang.String labelSellerText;
        java.lang.String commentNaggerText;
        java.lang.String commentCountText;
        java.lang.String nextStepText;
        java.lang.String nextStepActionName;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleFeeBuyer;
        java.lang.String saleCode;
        com.ionspin.kotlin.bignum.decimal.BigDecimal salePriceShipping;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleFeeSeller;
        java.util.List<com.galraro.sdk.model.SaleItem> saleItems;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleAskPrice;
        com.galraro.sdk.model.Address saleAddress;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleTotalPrice;
        java.util.List<com.galraro.sdk.model.Image> saleImages;
        kotlin.time.Instant saleDateSold;
        com.ionspin.kotlin.bignum.decimal.BigDecimal salePriceToSeller;
        com.ionspin.kotlin.bignum.decimal.BigDecimal salePriceAddon;
        java.lang.String saleStatus;
        com.ionspin.kotlin.bignum.decimal.BigDecimal saleTax;
        // 0x18 covers sale changes and full invalidation. Each Purchase getter is read at most
        // once here, and the null branch gives every field a null or false default, so clearing
        // the sale blanks the views instead of keeping old values.
        if ((dirtyFlags & 0x18L) != 0) {
            java.util.List<com.galraro.sdk.model.Comment> saleComments;
            com.galraro.sdk.model.NextStep saleNextStep;
                if (sale != null) {
                    // read sale.feeBuyer
                    saleFeeBuyer = sale.getFeeBuyer();
                    // read sale.isCurrentBuyer
                    saleCurrentBuyer = sale.getCurrentBuyer();
                    // read sale.code
                    saleCode = sale.getCode();
                    // read sale.priceShipping
                    salePriceShipping = sale.getPriceShipping();
                    // read sale.feeSeller
                    saleFeeSeller = sale.getFeeSeller();
                    // read sale.items
                    saleItems = sale.getItems();
                    // read sale.askPrice
                    saleAskPrice = sale.getAskPrice();
                    // read sale.isCurrentSeller
                    saleCurrentSeller = sale.getCurrentSeller();
                    // read sale.comments
                    saleComments = sale.getComments();
                    // read sale.address
                    saleAddress = sale.getAddress();
                    // read sale.priceTotal
                    saleTotalPrice = sale.getPriceTotal();
                    // read sale.images
                    saleImages = sale.getImages();
                    // read sale.dateSold
                    saleDateSold = sale.getDateSold();
                    // read sale.shipments
                    saleShipments = sale.getShipments();
                    // read sale.priceToSeller
                    salePriceToSeller = sale.getPriceToSeller();
                    // read sale.nextStep
                    saleNextStep = sale.getNextStep();
                    // read sale.priceAddon
                    salePriceAddon = sale.getPriceAddon();
                    // read sale.status
                    saleStatus = sale.getStatus();
                    // read sale.tax
                    saleTax = sale.getTax();
                }
                else {
                    saleFeeBuyer = null;
                    saleCode = null;
                    salePriceShipping = null;
                    saleFeeSeller = null;
                    saleItems = null;
                    saleAskPrice = null;
                    saleComments = null;
                    saleAddress = null;
                    saleTotalPrice = null;
                    saleImages = null;
                    saleDateSold = null;
                    saleShipments = null;
                    salePriceToSeller = null;
                    saleNextStep = null;
                    salePriceAddon = null;
                    saleStatus = null;
                    saleTax = null;
                    saleCurrentBuyer = false;
                    saleCurrentSeller = false;
                }

                dirtyFlags |= saleCurrentBuyer ? 281474976710720L : 140737488355360L;
                dirtyFlags |= saleCurrentSeller ? 1391569403904L : 695784701952L;
                // saleIsNull later drives contentVisibility, which hides the whole content
                // container while no sale is bound.
                boolean saleIsNull = sale == null;
                dirtyFlags |= saleIsNull ? 0x4000L : 0x2000L;
            // The prompt names the other party: a current buyer is told to talk to the seller, and
            // everyone else, including the null-sale case, is told to talk to the buyer.
            commentNaggerText = saleCurrentBuyer ? "Talk to seller" : "Talk to buyer";
            // read sale.current_seller ? @string/ask_price : @string/base_price
            labelSellerText = this.labelSeller.getResources().getString(saleCurrentSeller ? R.string.ask_price : R.string.base_price);
            // The seller price rows (ask price, fees, totals and breakdown outline) are shown only
            // when the viewer is the current seller. They are GONE for a buyer and for a null
            // sale.
            sellerVisibility = saleCurrentSeller ? View.VISIBLE : View.GONE;
            // A null image list is recorded here. Its non-null branch bit, 0x80000000000000, is
            // the one that lets the later emptiness check run.
            saleImagesIsNull = saleImages == null;
            contentVisibility = saleIsNull ? View.GONE : View.VISIBLE;
                dirtyFlags |= saleImagesIsNull ? 0x100000000000000L : 0x80000000000000L;
            // A null list counts as 0, so a sale without comments uses the plural text for 0, and
            // a sale without shipments is treated as not shipped.
            int numComments = saleComments != null ? saleComments.size() : 0;
            saleShipmentsSize = saleShipments != null ? saleShipments.size() : 0;
            // Without a next step, both its action name and its HTML text become null, so those
            // views are blanked rather than left unchanged.
            if (saleNextStep != null) {
                // read sale.nextStep.actionName
                nextStepActionName = saleNextStep.getActionName();
                // read sale.nextStep.text
                nextStepText = saleNextStep.getText();
            }
            else {
                nextStepText = null;
                nextStepActionName = null;
            }
            this.commentCount.getResources().getQuantityString(R.plurals.listing_numComments, numComments, Integer.valueOf(numComments));
            // Example: 3 comments passes 3 twice, once to choose the plural form and once as the
            // number formatted into it.
            commentCountText = this.commentCount.getResources().getQuantityString(R.plurals.listing_numComments, numComments, Integer.valueOf(numComments));
            // Example: 2 shipments gives hasShipments true, which hides the not-shipped notice,
            // shows the shipment rows and labels the button with mark_shipped_additional. With 0
            // shipments the notice shows, the rows hide and the label is mark_shipped.
            hasShipments = saleShipmentsSize > 0;
            boolean noShipments = saleShipmentsSize == 0;
                dirtyFlags |= hasShipments ? 306244843397710080L : 153122421698855040L;
                dirtyFlags |= noShipments ? 0x10000000L : 0x8000000L;
            notShippedVisibility = hasShipments ? View.GONE : View.VISIBLE;
            shipmentDetailsVisibility = hasShipments ? View.VISIBLE : View.GONE;
            actionShippedText = this.actionShipped.getResources().getString(noShipments ? R.string.mark_shipped : R.string.mark_shipped_additional);
        }
        else {
            // Defaults for a pass in which the sale did not change. The view writes that read them
            // all sit under the same 0x18 test and are skipped.
            commentCountText = null;
            saleAddress = null;
            saleImages = null;
            saleFeeBuyer = null;
            actionShippedText = null;
            saleDateSold = null;
            nextStepActionName = null;
            saleAskPrice = null;
            salePriceToSeller = null;
            commentNaggerText = null;
            salePriceAddon = null;
            saleCode = null;
            labelSellerText = null;
            salePriceShipping = null;
            saleFeeSeller = null;
            saleItems = null;
            nextStepText = null;
            saleShipments = null;
            saleTotalPrice = null;
            saleStatus = null;
            saleTax = null;
            sellerVisibility = View.VISIBLE;
            shipmentDetailsVisibility = View.VISIBLE;
            saleCurrentBuyer = false;
            saleCurrentSeller = false;
            notShippedVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
            hasShipments = false;
            saleImagesIsNull = false;
            saleShipmentsSize = 0;
        }

        java.lang.String instructions;
        // Formats the buyer's local-sale instructions with the seller's payout rounded down to a
        // whole number. For example, a priceToSeller of 42.75 floors to 42; a null price gives 0.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            com.ionspin.kotlin.bignum.decimal.BigDecimal priceToSeller;
                if (salePriceToSeller != null) {
                    // read sale.priceToSeller.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR)
                    priceToSeller = salePriceToSeller.roundToDigitPositionAfterDecimalPoint(0L, com.ionspin.kotlin.bignum.decimal.RoundingMode.FLOOR);
                }
                else {
                    priceToSeller = null;
                }
            // After the FLOOR rounding the value has no fraction left, so converting it to a long
            // gives exactly the whole amount that is formatted into the string.
            long priceToSellerWhole = priceToSeller != null ? priceToSeller.longValue(true) : 0L;
            // read @string/local_sale_instructions_buyer
            instructions = this.localInstructions.getResources().getString(R.string.local_sale_instructions_buyer, Long.valueOf(priceToSellerWhole));
        }
        else {
            // Without its branch bit the buyer text stays null. The sale group below may still
            // replace it with the seller's fixed instructions.
            instructions = null;
        }

        // read sale.images.isEmpty()
        boolean hideThumbnails = (dirtyFlags & 0x80000000000000L) != 0 && (saleImages != null ? saleImages.size() : 0) == 0;

        boolean ratingIsNull;
        boolean sellerTrusted;
        java.lang.String sellerImageUrl;
        java.lang.String sellerDisplayName;
        java.lang.String sellerLocationText;
        float sellerGalraroRating;
        int sellerGalraroCount;
        java.lang.String buyerDisplayName;
        float buyerGalraroRating;
        int buyerGalraroCount;
        java.lang.String buyerLocationText;
        java.lang.String buyerImageUrl;
        boolean buyerTrusted;
        boolean hasAnyShipment;
        java.lang.String shipmentTracking;
        kotlin.time.Instant shipmentDate;
        java.lang.String shipmentComment;
        java.lang.String shipmentCarrier;
        // Resolves seller, buyer, rating and first-shipment values. Each nested read is gated by a
        // bit an earlier branch ORed in, so a value is fetched only when a chosen branch will use
        // it; otherwise its default stays.
        if ((dirtyFlags & 0x45e661086401900L) != 0) {
                // read sale.rating == null
                ratingIsNull = (dirtyFlags & 0x400000L) != 0 && (sale != null ? sale.getRating() : null) == null;

                // Seller details are read through null-safe chains, so a missing sale, seller or
                // ratings object ends in a null text, false, 0 or 0.0F instead of an exception.
                if ((dirtyFlags & 0x14440004001000L) != 0) {
                        com.galraro.sdk.model.DeprecatedUser saleSeller;
                        if (sale != null) {
                            // read sale.seller
                            saleSeller = sale.getSeller();
                        }
                        else {
                            saleSeller = null;
                        }
                        // read sale.seller.trusted
                        sellerTrusted = ((dirtyFlags & 0x1000L) != 0 && saleSeller != null) ? saleSeller.getTrusted() : false;
                        // A missing seller or a seller without an image both give a null URL,
                        // which is then passed to the profile image as is.
                        if ((dirtyFlags & 0x40000000000L) != 0) {
                                // read sale.seller.image
                                com.galraro.sdk.model.Image sellerImage = saleSeller != null ? saleSeller.getImage() : null;
                            // read sale.seller.image.url
                            sellerImageUrl = sellerImage != null ? sellerImage.getUrl() : null;
                        }
                        else {
                            sellerImageUrl = null;
                        }
                        // read sale.seller.displayName
                        sellerDisplayName = ((dirtyFlags & 0x4000000L) != 0 && saleSeller != null) ? saleSeller.getDisplayName() : null;
                        // read sale.seller.location
                        sellerLocationText = ((dirtyFlags & 0x10000000000000L) != 0 && saleSeller != null) ? saleSeller.getLocation() : null;
                        // Without a ratings object the count stays 0 and the rating 0.0F, so the
                        // ratings view receives zeros instead of values from a previous sale.
                        if ((dirtyFlags & 0x4400000000000L) != 0) {
                                // read sale.seller.ratings
                                com.galraro.sdk.model.Ratings sellerRatings = saleSeller != null ? saleSeller.getRatings() : null;
                                // read sale.seller.ratings.galraroCount
                                sellerGalraroCount = ((dirtyFlags & 0x4000000000000L) != 0 && sellerRatings != null) ? sellerRatings.getGalraroCount() : 0;
                                // read sale.seller.ratings.galraroRating
                                sellerGalraroRating = ((dirtyFlags & 0x400000000000L) != 0 && sellerRatings != null) ? sellerRatings.getGalraroRating() : 0.0F;
                        }
                        else {
                            sellerGalraroRating = 0.0F;
                            sellerGalraroCount = 0;
                        }
                }
                else {
                    sellerImageUrl = null;
                    sellerDisplayName = null;
                    sellerLocationText = null;
                    sellerGalraroRating = 0.0F;
                    sellerTrusted = false;
                    sellerGalraroCount = 0;
                }
                // The buyer's details follow the same gated, null-safe pattern as the seller's,
                // with their own branch bits.
                if ((dirtyFlags & 0xa220002000800L) != 0) {
                        com.galraro.sdk.model.DeprecatedUser saleBuyer;
                        if (sale != null) {
                            // read sale.buyer
                            saleBuyer = sale.getBuyer();
                        }
                        else {
                            saleBuyer = null;
                        }
                        // read sale.buyer.displayName
                        buyerDisplayName = ((dirtyFlags & 0x2000000L) != 0 && saleBuyer != null) ? saleBuyer.getDisplayName() : null;
                        if ((dirtyFlags & 0x2200000000000L) != 0) {
                                // read sale.buyer.ratings
                                com.galraro.sdk.model.Ratings buyerRatings = saleBuyer != null ? saleBuyer.getRatings() : null;
                                // read sale.buyer.ratings.galraroRating
                                buyerGalraroRating = ((dirtyFlags & 0x200000000000L) != 0 && buyerRatings != null) ? buyerRatings.getGalraroRating() : 0.0F;
                                // read sale.buyer.ratings.galraroCount
                                buyerGalraroCount = ((dirtyFlags & 0x2000000000000L) != 0 && buyerRatings != null) ? buyerRatings.getGalraroCount() : 0;
                        }
                        else {
                            buyerGalraroRating = 0.0F;
                            buyerGalraroCount = 0;
                        }
                        // read sale.buyer.location
                        buyerLocationText = ((dirtyFlags & 0x8000000000000L) != 0 && saleBuyer != null) ? saleBuyer.getLocation() : null;
                        if ((dirtyFlags & 0x20000000000L) != 0) {
                                // read sale.buyer.image
                                com.galraro.sdk.model.Image buyerImage = saleBuyer != null ? saleBuyer.getImage() : null;
                                // read sale.buyer.image.url
                                buyerImageUrl = buyerImage != null ? buyerImage.getUrl() : null;
                        }
                        else {
                            buyerImageUrl = null;
                        }
                        // read sale.buyer.trusted
                        buyerTrusted = ((dirtyFlags & 0x800L) != 0 && saleBuyer != null) ? saleBuyer.getTrusted() : false;
                }
                else {
                    buyerDisplayName = null;
                    buyerLocationText = null;
                    buyerImageUrl = null;
                    buyerGalraroRating = 0.0F;
                    buyerTrusted = false;
                    buyerGalraroCount = 0;
                }
                // Shipment values come from the current list. Only the first shipment's carrier,
                // tracking, date and comment are shown.
                if ((dirtyFlags & 0x440001080000100L) != 0) {
                        // read sale.shipments
                        java.util.List<com.galraro.sdk.model.Shipment> shipments = sale != null ? sale.getShipments() : saleShipments;
                        // hasAnyShipment is computed only with the buyer-branch bit 0x80000000.
                        // For a non-buyer it stays false, and showShipped then depends on notBuyer
                        // alone.
                        hasAnyShipment = (dirtyFlags & 0x80000000L) != 0 && (shipments != null ? shipments.size() : saleShipmentsSize) != 0;
                        // Each field of the first shipment is read only when its own branch bit is
                        // set; otherwise that field stays null.
                        if ((dirtyFlags & 0x440001000000100L) != 0) {
                                // read sale.shipments.get(0)
                                com.galraro.sdk.model.Shipment saleShipmentsGET0 = shipments != null ? shipments.get(0) : null;
                                // read sale.shipments.get(0).carrier
                                shipmentCarrier = ((dirtyFlags & 0x1000000000L) != 0 && saleShipmentsGET0 != null) ? saleShipmentsGET0.getCarrier() : null;
                                // read sale.shipments.get(0).tracking
                                shipmentTracking = ((dirtyFlags & 0x100L) != 0 && saleShipmentsGET0 != null) ? saleShipmentsGET0.getTracking() : null;
                                // read sale.shipments.get(0).date
                                // the shipment keeps date_shipped as a java.util.Date
                                shipmentDate = ((dirtyFlags & 0x40000000000000L) != 0 && saleShipmentsGET0 != null && saleShipmentsGET0.getDate() != null) ? kotlin.time.Instant.Companion.fromEpochMilliseconds(saleShipmentsGET0.getDate().getTime()) : null;
                                // read sale.shipments.get(0).comment
                                shipmentComment = ((dirtyFlags & 0x400000000000000L) != 0 && saleShipmentsGET0 != null) ? saleShipmentsGET0.getComment() : null;
                        }
                        else {
                            // Without the gating bits, all four shipment texts stay null, so the
                            // tracking, carrier, date and comment views show nothing.
                            shipmentComment = null;
                            shipmentCarrier = null;
                            shipmentTracking = null;
                            shipmentDate = null;
                        }
                }
                else {
                    shipmentComment = null;
                    shipmentCarrier = null;
                    shipmentTracking = null;
                    shipmentDate = null;
                    hasAnyShipment = false;
                }
        }
        else {
            // Defaults for a pass where none of the profile, rating or shipment gates fired.
            // Profiles become empty, zero or untrusted, and there is no shipment.
            shipmentComment = null;
            shipmentCarrier = null;
            shipmentTracking = null;
            shipmentDate = null;
            sellerImageUrl = null;
            sellerDisplayName = null;
            sellerLocationText = null;
            buyerDisplayName = null;
            buyerLocationText = null;
            buyerImageUrl = null;
            sellerGalraroRating = 0.0F;
            buyerGalraroRating = 0.0F;
            ratingIsNull = false;
            hasAnyShipment = false;
            sellerTrusted = false;
            sellerGalraroCount = 0;
            buyerTrusted = false;
            buyerGalraroCount = 0;
        }

        com.ionspin.kotlin.bignum.decimal.BigDecimal askPriceToSaleItems;
                // Example: an ask price of 100 with a buyer fee of 5 gives 105 for the seller
                // amount. The current-seller branch below replaces it with the bare ask price of
                // 100.
                if ((dirtyFlags & 0x200000000L) != 0 && saleAskPrice != null) {
                    // read sale.askPrice.add(sale.feeBuyer)
                    askPriceToSaleItems = saleAskPrice.add(saleFeeBuyer);
                }
                else {
                    askPriceToSaleItems = null;
                }

        int thumbnailsVisibility;
        if ((dirtyFlags & 0x18L) != 0) {
                // With no shipments, the tracking, carrier, date and comment are forced to null
                // here, so the shipment views never show values read before the list emptied.
                if (!hasShipments) {
                    shipmentTracking = null;
                }
            // read sale.current_seller ? sale.askPrice : sale.askPrice + sale.feeBuyer
            if (saleCurrentSeller) {
                askPriceToSaleItems = saleAskPrice;
            }
            if (!hasShipments) {
                shipmentCarrier = null;
            }
            // Anyone who is not the current buyer, including the null-sale case, gets the seller's
            // fixed instructions string instead of the formatted buyer one.
            if (!saleCurrentBuyer) {
                // read @string/local_sale_instructions_seller
                instructions = this.localInstructions.getResources().getString(R.string.local_sale_instructions_seller);
            }
            if (!hasShipments) {
                shipmentDate = null;
            }
            // Null images force hideThumbnails to true. Together with the emptiness check above,
            // thumbnails are GONE for a null or empty list, and a list of 3 images stays VISIBLE.
            if (saleImagesIsNull) {
                hideThumbnails = true;
            }
            if (!hasShipments) {
                shipmentComment = null;
            }
                dirtyFlags |= hideThumbnails ? 0x400L : 0x200L;
            thumbnailsVisibility = hideThumbnails ? View.GONE : View.VISIBLE;
        }
        else {
            // Outside the sale group these values are never written to views, so nulls and VISIBLE
            // are only placeholders for the local variables.
            instructions = null;
            askPriceToSaleItems = null;
            shipmentCarrier = null;
            shipmentComment = null;
            shipmentTracking = null;
            shipmentDate = null;
            thumbnailsVisibility = View.VISIBLE;
        }

        // the profile block shows the seller to a buyer and the buyer to a seller
        boolean profileTrusted;
        java.lang.String profileName;
        java.lang.String profileImageUrl;
        float profileRating;
        int profileNumRatings;
        java.lang.String profileLocation;
        int completeVisibility;
        int actionShippedVisibility;
        if ((dirtyFlags & 0x19L) != 0) {
            profileTrusted = buyer1 ? sellerTrusted : buyerTrusted;
            // The complete action is VISIBLE only when the viewer is the buyer and ratingIsNull
            // came out true. A seller, or a buyer whose sale carries a rating, gets GONE.
            boolean showComplete = buyer1 && ratingIsNull;
            profileName = buyer1 ? sellerDisplayName : buyerDisplayName;
            // The shipped action is shown to any non-buyer, and to a buyer only when
            // hasAnyShipment found at least one shipment.
            boolean showShipped = notBuyer || hasAnyShipment;
            profileImageUrl = buyer1 ? sellerImageUrl : buyerImageUrl;
            profileRating = buyer1 ? sellerGalraroRating : buyerGalraroRating;
            profileNumRatings = buyer1 ? sellerGalraroCount : buyerGalraroCount;
            profileLocation = buyer1 ? sellerLocationText : buyerLocationText;
                dirtyFlags |= showComplete ? 0x100000L : 0x80000L;
                dirtyFlags |= showShipped ? 0x10000L : 0x8000L;
            completeVisibility = showComplete ? View.VISIBLE : View.GONE;
            actionShippedVisibility = showShipped ? View.VISIBLE : View.GONE;
        }
        else {
            // Without a buyer or sale change these values are not written, because the profile
            // writes below use the same 0x19 test.
            profileRating = 0.0F;
            profileImageUrl = null;
            profileName = null;
            completeVisibility = View.VISIBLE;
            actionShippedVisibility = View.VISIBLE;
            profileTrusted = false;
            profileNumRatings = 0;
            profileLocation = null;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The profile views are rewritten when either buyer or sale changes, since either one
            // can change whose name, photo, rating and location they show.
            this.actionComplete.setVisibility(completeVisibility);
            this.actionShipped.setVisibility(actionShippedVisibility);
            this.profileImage.setImageUrl(profileImageUrl);
            this.profileImage.setTrusted(profileTrusted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerLocation, profileLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerName, profileName);
            this.sellerRating.setRating(profileRating);
            this.sellerRating.setNumRatings(profileNumRatings);
        }
        // Views that depend only on the Purchase are written together here. Nulls are passed
        // straight to the setters, so a cleared sale empties texts instead of keeping old ones.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionNextStep, nextStepActionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionShipped, actionShippedText);
            // Amounts are formatted by BindingUtils.setPriceExact, and addresses and dates by
            // BindingUtils.setText overloads, so number and date formatting rules live in those
            // helpers rather than here.
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.addons, salePriceAddon);
            com.galraro.app.market.util.BindingUtils.setText(this.address, saleAddress);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.askPrice, saleAskPrice);
            // The same sellerVisibility is applied to every seller price row, so the labels,
            // amounts and outline appear or disappear as one block.
            this.askPrice.setVisibility(sellerVisibility);
            this.askPriceLabel.setVisibility(sellerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, saleCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentNagger, commentNaggerText);
            com.galraro.app.market.util.BindingUtils.setText(this.date, saleDateSold);
            this.feeBuyer.setVisibility(sellerVisibility);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.feeBuyer, saleFeeBuyer);
            // The thumbnail list receives the images even when it is hidden, so a null or empty
            // list is also handed to the view.
            this.imageThumbnails.setThumbnails(saleImages);
            this.imageThumbnails.setVisibility(thumbnailsVisibility);
            this.labelFeeBuyer.setVisibility(sellerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSeller, labelSellerText);
            this.labelShipComment.setVisibility(shipmentDetailsVisibility);
            this.labelShipDate.setVisibility(shipmentDetailsVisibility);
            this.labelShipSender.setVisibility(shipmentDetailsVisibility);
            this.labelTracking.setVisibility(shipmentDetailsVisibility);
            com.galraro.app.market.util.BindingUtils.setText(this.localAddress, saleAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localInstructions, instructions);
            // The included progress layout receives the same Purchase object on each sale change.
            // It is flushed at the end of this method.
            this.mboundView01.setObject(sale);
            // Hides the whole content container while no sale is bound and shows it as soon as one
            // is set.
            this.mboundView1.setVisibility(contentVisibility);
            // The next-step text goes through BindingUtils.setHtml, so it is treated as markup
            // rather than plain text.
            com.galraro.app.market.util.BindingUtils.setHtml(this.nextStep, nextStepText);
            this.notShipped.setVisibility(notShippedVisibility);
            this.saleItems.setItems(saleItems);
            // The item list is told whether the viewer is the current seller; a null sale passes
            // false.
            this.saleItems.setSeller(saleCurrentSeller);
            // Shows the ask price alone for the current seller, and otherwise the ask price plus
            // the buyer fee computed earlier.
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.seller, askPriceToSaleItems);
            this.sellerEqualsLabel.setVisibility(sellerVisibility);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.sellerFee, saleFeeSeller);
            this.sellerFee.setVisibility(sellerVisibility);
            this.sellerFeeLabel.setVisibility(sellerVisibility);
            this.sellerOperationLabel.setVisibility(sellerVisibility);
            this.sellerPriceBreakdownOutline.setVisibility(sellerVisibility);
            this.sellerPriceBreakdownPaypalDisclaimer.setVisibility(sellerVisibility);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.sellerTotal, salePriceToSeller);
            this.sellerTotal.setVisibility(sellerVisibility);
            this.sellerTotalLabel.setVisibility(sellerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipComment, shipmentComment);
            // Each shipment value and its label share shipmentDetailsVisibility, so they are shown
            // only when at least one shipment exists.
            this.shipComment.setVisibility(shipmentDetailsVisibility);
            com.galraro.app.market.util.BindingUtils.setText(this.shipDate, shipmentDate);
            this.shipDate.setVisibility(shipmentDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipSender, shipmentCarrier);
            this.shipSender.setVisibility(shipmentDetailsVisibility);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.shipping, salePriceShipping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, saleStatus);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.tax, saleTax);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.total, saleTotalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tracking, shipmentTracking);
            this.tracking.setVisibility(shipmentDetailsVisibility);
        }
        // Gated by the invalidate-all bit 0x10 rather than by any setter bit. It installs the
        // click wrappers and applies the fixed visibilities, the order total label and the camera
        // icon.
        if ((dirtyFlags & 0x10L) != 0) {
            // Clicks from these views go through the wrapper objects built once in the
            // constructor, so they keep working after setClickListener swaps the listener.
            this.actionComplete.setOnClickListener(mCallback57);
            this.actionNextStep.setOnClickListener(mCallback56);
            this.actionShipped.setOnClickListener(mCallback60);
            this.address.setVisibility(View.VISIBLE);
            this.commentGroupClick.setOnClickListener(mCallback62);
            this.commentNagger.setOnClickListener(mCallback63);
            this.labelLocalHeader.setVisibility(View.GONE);
            this.labelShippingAddress.setVisibility(View.VISIBLE);
            this.labelShippingHeader.setVisibility(View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTotal, this.labelTotal.getResources().getString(R.string.order_total));
            com.galraro.app.market.util.BindingUtils.setDrawableStart(this.labelUploadPictures, R.drawable.ic_camera);
            this.localAddress.setVisibility(View.GONE);
            this.localInfo.setOnClickListener(mCallback59);
            this.localInfo.setVisibility(View.GONE);
            this.localInstructions.setVisibility(View.GONE);
            this.tracking.setOnClickListener(mCallback61);
            this.userGroupClick.setOnClickListener(mCallback58);

            // View.setNestedScrollingEnabled was added in API level 21, so the call is guarded by
            // the SDK version the build reports.
            if (getBuildSdkInt() >= 21) {
                this.saleItems.setNestedScrollingEnabled(false);
            }
        }
        // Only the next-step action, label and text follow hideNextStep; other views are left
        // alone by that setter.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionNextStep.setVisibility(nextStepVisibility);
            this.labelNextStep.setVisibility(nextStepVisibility);
            this.nextStep.setVisibility(nextStepVisibility);
        }
        // The sold-by or bought-by label is rewritten only when the buyer flag or the
        // invalidate-all bit changed.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSoldBy, labelSoldByText);
        }
        // The included binding is flushed last, so it shows the sale handed to it earlier in this
        // same pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each wrapper got in the constructor. Every case passes the clicked
        // view to mClickListener, so that view is all the listener has to tell the eight sources
        // apart.
        switch(sourceId) {
            // Source 1 is actionNextStep, wired through mCallback56.
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A click that arrives before setClickListener is called, or after it was set to
                // null, is dropped without error.
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is actionComplete, wired through mCallback57.
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is userGroupClick, wired through mCallback58.
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is localInfo, wired through mCallback59.
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is actionShipped, wired through mCallback60.
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is the tracking text, wired through mCallback61.
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is commentGroupClick, wired through mCallback62.
            case 7: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 is commentNagger, wired through mCallback63.
            case 8: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
