/*
 * Binds a sale record, a buyer flag, a hide-next-step flag and one click listener to the sale
 * screen's views, and forwards clicks from eight buttons and groups to that listener. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the object lock, derives texts and visibilities only for inputs
 * whose bits are set, and writes just the affected views. While deriving, it adds local branch
 * bits so that it reads only the buyer's or the seller's details, and reads the first shipment's
 * fields only when shipments exist. The included progress layout is kept in step through
 * invalidation, the lifecycle owner and its own binding pass.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Address;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.NextStep;
import com.galraro.sdk.model.Ratings;
import com.galraro.sdk.model.SaleItem;
import com.galraro.sdk.model.Shipment;
import com.galraro.sdk.model.User;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;
import kotlin.time.Instant;
import java.util.List;

public class ActivitySaleBindingImpl extends ActivitySaleBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which child layouts are included and where their bindings go in the
     * bindings array; only one include is registered in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views found by id rather than by tag. None of
     * these slots, 41 to 62, receive values in executeBindings; they are only handed to the base
     * class as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 63 is the size of the bindings array. It must match the count passed to mapBindings in
        // the public constructor and cover every slot used, the highest being 62.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        // Inside slot 0, the include_progress layout gets its own binding, stored at slot 40,
        // which the private constructor reads back as mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {40},
            new int[] {R.layout.include_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the scroll view lands in slot 41 and the action bar in slot 57, and the private
        // constructor passes bindings[41] and bindings[57] to the base class in those roles.
        sViewsWithIds.put(R.id.scrollView, 41);
        sViewsWithIds.put(R.id.divider_header, 42);
        sViewsWithIds.put(R.id.userBottomSpace, 43);
        sViewsWithIds.put(R.id.label_details, 44);
        sViewsWithIds.put(R.id.label_code, 45);
        sViewsWithIds.put(R.id.label_status, 46);
        sViewsWithIds.put(R.id.label_date, 47);
        sViewsWithIds.put(R.id.label_seller, 48);
        sViewsWithIds.put(R.id.label_shipping, 49);
        sViewsWithIds.put(R.id.label_tax, 50);
        sViewsWithIds.put(R.id.label_addons, 51);
        sViewsWithIds.put(R.id.label_fee, 52);
        sViewsWithIds.put(R.id.label_total, 53);
        sViewsWithIds.put(R.id.label_shipping_header, 54);
        sViewsWithIds.put(R.id.shipping_barrier, 55);
        sViewsWithIds.put(R.id.label_shipping_address, 56);
        sViewsWithIds.put(R.id.actionBar, 57);
        sViewsWithIds.put(R.id.shadow, 58);
        sViewsWithIds.put(R.id.imageComment, 59);
        sViewsWithIds.put(R.id.commentBarrier, 60);
        sViewsWithIds.put(R.id.commentSpace, 61);
        sViewsWithIds.put(R.id.label_comment, 62);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included progress layout; it is given the sale in executeBindings and is
     * invalidated, given the lifecycle owner and bound together with this binding.
     */
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;
    /**
     * Content container in slot 1; it is set to GONE while no sale is set, and VISIBLE once one
     * is.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Eight click wrappers, one per clickable view, each carrying the id that
     * _internalCallbackOnClick switches on. They are created once in the constructor and attached
     * only during a full pass.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    // Constructor
    public ActivitySaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a 63-entry array. It places
        // tagged views at their tag index, id-only views at the slots from sViewsWithIds, and the
        // included binding at slot 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands typed views to the base class by slot; the order of the
     * casts must match the base constructor's parameter order, or views would be cast to the wrong
     * field.
     */
    private ActivitySaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can register: local field 0 for the
        // sale's address and 1 for its first shipment, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[60]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.Space) bindings[61]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[59]
            , (com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (com.galraro.app.market.user.ProfileImageView) bindings[8]
            , (com.galraro.app.market.sale.SaleItemRecyclerView) bindings[2]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.galraro.app.market.user.RatingsView) bindings[11]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Space) bindings[43]
            , (android.view.View) bindings[12]
            );
        // Clears the lookup tags that mapBindings matched on each bound view, so those tags don't
        // stay on the views once the fields hold them.
        this.actionAffirm.setTag(null);
        this.actionComplete.setTag(null);
        this.actionNext.setTag(null);
        this.actionNextStep.setTag(null);
        this.actionShipped.setTag(null);
        this.addons.setTag(null);
        this.address.setTag(null);
        this.code.setTag(null);
        this.commentCount.setTag(null);
        this.commentGroupClick.setTag(null);
        this.date.setTag(null);
        this.fee.setTag(null);
        this.imageThumbnails.setTag(null);
        this.labelAffirmed.setTag(null);
        this.labelNextStep.setTag(null);
        this.labelShipComment.setTag(null);
        this.labelShipDate.setTag(null);
        this.labelShipSender.setTag(null);
        this.labelSoldBy.setTag(null);
        this.labelTracking.setTag(null);
        this.labelUploadPictures.setTag(null);
        // The root frame and the first content container are fields of this class, not of the
        // base, so they are read from slots 0 and 1 here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links the included binding to this one, so a rebind request from the
        // include goes through this binding.
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[40];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextStep.setTag(null);
        this.notShipped.setTag(null);
        this.profileImage.setTag(null);
        this.saleItems.setTag(null);
        this.seller.setTag(null);
        this.sellerLocation.setTag(null);
        this.sellerName.setTag(null);
        this.sellerRating.setTag(null);
        this.shipComment.setTag(null);
        this.shipDate.setTag(null);
        this.shipSender.setTag(null);
        this.shipping.setTag(null);
        this.status.setTag(null);
        this.tax.setTag(null);
        this.total.setTag(null);
        this.tracking.setTag(null);
        this.userGroupClick.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.galraro.app.market.generated.callback.OnClickListener(this, 8);
        // Ids: 1 next-step action, 2 complete, 3 user group, 4 shipped, 5 tracking, 6 affirm, 7
        // comment group, 8 next. Which view gets which id is fixed by the setOnClickListener calls
        // in executeBindings, not by the field names.
        mCallback35 = new com.galraro.app.market.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.galraro.app.market.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first pass fills every view and attaches the click
        // wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the bit that every gate in executeBindings includes, so this one bit
                // makes every block run. The second word is cleared because executeBindings
                // derives its bits afresh on each pass.
                mDirtyFlags = 0x8000l;
                mDirtyFlags_1 = 0x0l;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either word still holds bits or the include has work of its own. The include
        // is checked outside this lock because it keeps its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the layout's variable ids to setters: 43 buyer, 99 hideNextStep, 117 click
        // listener, 68 sale. Any other id returns false, so the caller knows the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (43 == variableId) {
            setBuyer((java.lang.Boolean) variable);
        }
        else if (99 == variableId) {
            // The cast unboxes, so passing null for id 99 throws NullPointerException; the other
            // three variables accept null.
            setHideNextStep((boolean) variable);
        }
        else if (117 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setSale((com.galraro.sdk.model.Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, then schedule a pass. The field is written before the bit is set, so a
     * pass that sees the bit reads the new value.
     */
    public void setBuyer(@Nullable java.lang.Boolean Buyer) {
        this.mBuyer = Buyer;
        synchronized(this) {
            // Bit 0x4 drives the sold-by label (gate 0x8004), the profile block and shipped button
            // (0x8024), and the affirm and complete buttons (0x8025).
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHideNextStep(boolean HideNextStep) {
        this.mHideNextStep = HideNextStep;
        synchronized(this) {
            // Bit 0x8 drives the next button's text and enabled state and the visibility of the
            // three next-step views.
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No gate in executeBindings reads bit 0x10. The click wrappers fetch mClickListener
            // at click time, so a new listener takes effect without any view being rewritten.
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setSale(@Nullable com.galraro.sdk.model.Purchase Sale) {
        this.mSale = Sale;
        synchronized(this) {
            // Bit 0x20 is part of almost every gate, since nearly every shown value is read from
            // the sale.
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its bindings follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the sale's address and 1 its first shipment. fieldId tells which
        // property changed; returning true means a bit was set and a rebind is wanted, and false
        // means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSaleAddress((com.galraro.sdk.model.Address) object, fieldId);
            case 1 :
                return onChangeSaleShipmentsGetInt0((com.galraro.sdk.model.Shipment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaleAddress(com.galraro.sdk.model.Address SaleAddress, int fieldId) {
        // fieldId 0 means the whole object changed and sets the object bit 0x1. Each other id sets
        // one property bit from 0x40 to 0x800, all inside the 0x8fe1 gate that rebuilds the
        // address text. Example: id 3 sets 0x200, and 0x8fe1 & 0x200 is nonzero, so the address
        // text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaleShipmentsGetInt0(com.galraro.sdk.model.Shipment SaleShipmentsGetInt0, int fieldId) {
        // Same scheme for the shipment: 0x2 for the object, then 0x1000 for id 7, 0x2000 for id 6
        // and 0x4000 for id 13. Each bit sits only in the gate of the view it feeds; for example
        // 0x2000 is in 0xa022 for the tracking text but not in 0x9022 for the carrier text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Inputs are read once into locals and every derived value starts at a default; when a
        // block is skipped, the view write under the same gate is skipped as well.
        java.lang.Boolean buyer = mBuyer;
        boolean hideNextStep = mHideNextStep;
        com.galraro.sdk.model.Purchase sale = mSale;
        int saleVisibility = 0;
        boolean isBuyer = false;
        boolean notBuyer = false;
        String labelSoldByText = null;
        boolean actionNextEnabled = false;
        int nextStepVisibility = 0;
        BigDecimal saleFee = null;
        String saleCode = null;
        BigDecimal priceShipping = null;
        List<SaleItem> items = null;
        BigDecimal priceTotal = null;
        List<Image> images = null;
        Instant dateSold = null;
        BigDecimal priceToSeller = null;
        NextStep saleNextStep = null;
        BigDecimal priceAddon = null;
        String saleStatus = null;
        BigDecimal saleTax = null;
        boolean imagesNull = false;
        String actionName = null;
        String nextStepText = null;
        String commentCountText = null;
        Address saleAddress = null;
        boolean affirmed = false;
        String labelAffirmedText = null;
        String addressZip = null;
        String addressState = null;
        String addressStreet2 = null;
        String addressCity = null;
        String addressStart = null;
        boolean street2Null = false;
        List<Shipment> shipments = null;
        int shipmentsSize = 0;
        boolean hasShipments = false;
        int notShippedVisibility = 0;
        int shipmentVisibility = 0;
        boolean notAffirmed = false;
        boolean sellerTrusted = false;
        String sellerImageUrl = null;
        String sellerDisplayName = null;
        String sellerLocationText = null;
        int sellerRatingCount = 0;
        float sellerRatingValue = 0f;
        boolean buyerTrusted = false;
        String buyerImageUrl = null;
        String buyerDisplayName = null;
        String buyerLocationText = null;
        int buyerRatingCount = 0;
        float buyerRatingValue = 0f;
        boolean noShipments = false;
        String shipmentCarrier = null;
        String shipmentTracking = null;
        Instant shipmentDate = null;
        String shipmentComment = null;
        String actionNextStepText = null;

        // Gate 0x8025 means the buyer, sale, address object or full-pass bit is set. safeUnbox
        // turns a null Boolean into false, so an unset buyer flag gives the seller's side of the
        // screen.
        if ((dirtyFlags & 0x8025l) != 0) {
            isBuyer = ViewDataBinding.safeUnbox(buyer);
            if ((dirtyFlags & 0x8024l) != 0) {
                // Branch bits: the buyer path marks the seller's trust, name, image, rating, count
                // and location to be read; the other path marks the buyer's six. Only the marked
                // side is fetched from the sale further down.
                if (isBuyer) {
                    dirtyFlags |= 0x2000000l | 0x200000000l | 0x800000000000l | 0x8000000000000l | 0x200000000000000l | 0x800000000000000l;
                } else {
                    dirtyFlags |= 0x1000000l | 0x100000000l | 0x400000000000l | 0x4000000000000l | 0x100000000000000l | 0x400000000000000l;
                }
            }
            if ((dirtyFlags & 0x8004l) != 0) {
                dirtyFlags |= isBuyer ? 0x800000000l : 0x400000000l;
            }
            if ((dirtyFlags & 0x8025l) != 0) {
                // The buyer path also marks the address to be read for the affirmed check;
                // notAffirmed can become true only on this path.
                if (isBuyer) {
                    dirtyFlags |= 0x80000000000l | 0x8000000000000000l;
                } else {
                    dirtyFlags |= 0x40000000000l | 0x4000000000000000l;
                }
            }
            if ((dirtyFlags & 0x8004l) != 0) {
                if (isBuyer) {
                    // Example: isBuyer true shows the sold_by string, since the profile then shows
                    // the seller; false shows bought_by, as the profile shows the buyer.
                    labelSoldByText = labelSoldBy.getResources().getString(R.string.sold_by);
                } else {
                    labelSoldByText = labelSoldBy.getResources().getString(R.string.bought_by);
                }
            }
            if ((dirtyFlags & 0x8024l) != 0) {
                // On the seller's side this marks the shipment count to be checked, which decides
                // whether the shipped button shows.
                notBuyer = !isBuyer;
                dirtyFlags |= notBuyer ? 0x2000000000000000l : 0x1000000000000000l;
            }
        }
        if ((dirtyFlags & 0x8028l) != 0) {
            if ((dirtyFlags & 0x8008l) != 0) {
                // hideNextStep false marks the action name to be formatted into the next button's
                // text; true leaves it unformatted, since that text is replaced.
                dirtyFlags |= hideNextStep ? 0x2000000000000l : 0x1000000000000l;
            }
            if ((dirtyFlags & 0x8028l) != 0) {
                dirtyFlags |= hideNextStep ? 0x80000000000000l : 0x40000000000000l;
            }
            if ((dirtyFlags & 0x8008l) != 0) {
                actionNextEnabled = !hideNextStep;
                nextStepVisibility = hideNextStep ? View.GONE : View.VISIBLE;
            }
        }
        // Gate 0xffe3 covers the sale, the address and shipment objects, their property bits and
        // the full pass; it leaves out only the buyer, hide and listener bits.
        if ((dirtyFlags & 0xffe3l) != 0) {
            if ((dirtyFlags & 0x8020l) != 0) {
                List<Comment> comments = null;
                // On a null sale every getter is skipped, leaving null values, zero comments and
                // the content container hidden.
                if (sale != null) {
                    saleFee = sale.getFee();
                    saleCode = sale.getCode();
                    priceShipping = sale.getPriceShipping();
                    items = sale.getItems();
                    comments = sale.getComments();
                    priceTotal = sale.getPriceTotal();
                    images = sale.getImages();
                    dateSold = sale.getDateSold();
                    priceToSeller = sale.getPriceToSeller();
                    saleNextStep = sale.getNextStep();
                    priceAddon = sale.getPriceAddon();
                    saleStatus = sale.getStatus();
                    saleTax = sale.getTax();
                }
                boolean saleNull = sale == null;
                dirtyFlags |= saleNull ? 0x8000000l : 0x4000000l;
                // A null comment list counts as zero, which still picks a plural form. Example: 3
                // comments picks the form for 3 and formats 3 into it.
                int commentsSize = comments != null ? comments.size() : 0;
                imagesNull = images == null;
                saleVisibility = saleNull ? View.GONE : View.VISIBLE;
                // Only a non-null image list sets the bit that lets noImages check the list's size
                // below.
                dirtyFlags_1 |= imagesNull ? 0x8l : 0x4l;
                if (saleNextStep != null) {
                    actionName = saleNextStep.getActionName();
                    nextStepText = saleNextStep.getText();
                }
                commentCountText = commentCount.getResources()
                        .getQuantityString(R.plurals.listing_numComments, commentsSize, Integer.valueOf(commentsSize));
            }
            // Address values are rebuilt when the sale, the address object or any address property
            // bit changes.
            if ((dirtyFlags & 0x8fe1l) != 0) {
                if (sale != null) {
                    saleAddress = sale.getAddress();
                }
                updateRegistration(0, (androidx.databinding.Observable) null); // the address is a plain model here: nothing to observe
                // The affirmed text depends only on the sale or the address object; with no
                // address, affirmed stays false and the notAffirmed string is shown.
                if ((dirtyFlags & 0x8021l) != 0) {
                    if (saleAddress != null) {
                        affirmed = saleAddress.getAffirmed();
                    }
                    dirtyFlags_1 |= affirmed ? 0x20l : 0x10l;
                    if (affirmed) {
                        labelAffirmedText = labelAffirmed.getResources().getString(R.string.affirmed);
                    } else {
                        labelAffirmedText = labelAffirmed.getResources().getString(R.string.notAffirmed);
                    }
                }
                String addressName = null;
                String addressStreet1 = null;
                if (saleAddress != null) {
                    addressName = saleAddress.getName();
                    addressZip = saleAddress.getZip();
                    addressState = saleAddress.getState();
                    addressStreet2 = saleAddress.getStreet2();
                    addressStreet1 = saleAddress.getStreet1();
                    addressCity = saleAddress.getCity();
                }
                // A null second street line is left out of the address text; a non-null one marks
                // street2Line to be built.
                street2Null = addressStreet2 == null;
                dirtyFlags |= street2Null ? 0x20000000000l : 0x10000000000l;
                // Example: name N and street S1 give N, a newline, S1 and a newline, which form
                // the first two lines of the address text assembled further down.
                addressStart = addressName + "\n" + addressStreet1 + "\n";
            }
            // Shipment values are rebuilt on the sale, the shipment object or any shipment
            // property bit; a null list counts as zero shipments.
            if ((dirtyFlags & 0xf022l) != 0) {
                if (sale != null) {
                    shipments = sale.getShipments();
                }
                if (shipments != null) {
                    shipmentsSize = shipments.size();
                }
                // With shipments, the first shipment's tracking, carrier, date and comment are
                // marked to be read; with none, those bits stay clear and the texts end up null.
                hasShipments = shipmentsSize > 0;
                if ((dirtyFlags & 0xa022l) != 0) {
                    dirtyFlags |= hasShipments ? 0x20000l : 0x10000l;
                }
                if ((dirtyFlags & 0x8020l) != 0) {
                    if (hasShipments) {
                        dirtyFlags |= 0x20000000l | 0x80000000l;
                    } else {
                        dirtyFlags |= 0x10000000l | 0x40000000l;
                    }
                }
                if ((dirtyFlags & 0x9022l) != 0) {
                    dirtyFlags |= hasShipments ? 0x8000000000l : 0x4000000000l;
                }
                if ((dirtyFlags & 0x8022l) != 0) {
                    dirtyFlags_1 |= hasShipments ? 0x2l : 0x1l;
                }
                if ((dirtyFlags & 0xc022l) != 0) {
                    dirtyFlags_1 |= hasShipments ? 0x80l : 0x40l;
                }
                if ((dirtyFlags & 0x8020l) != 0) {
                    // With shipments, the shipment labels and values show and the not-shipped note
                    // is hidden; with none, the reverse.
                    notShippedVisibility = hasShipments ? View.GONE : View.VISIBLE;
                    shipmentVisibility = hasShipments ? View.VISIBLE : View.GONE;
                }
            }
        }
        // True only when the list exists and is empty; a null list is folded in later, where the
        // thumbnails' visibility is chosen.
        boolean noImages = (dirtyFlags_1 & 0x4l) != 0 && (images != null ? images.size() : 0) == 0;
        // Runs only when a branch bit set above asks for a value nested in the sale's seller,
        // buyer, address, shipments or next step.
        if ((dirtyFlags & 0xaf4cc88303020000l) != 0 || (dirtyFlags_1 & 0x82l) != 0) {
            if ((dirtyFlags & 0x8000080000000000l) != 0) {
                // The address is read again from the sale for the buyer's affirmed check.
                // notAffirmed needs the buyer path's bit and an unaffirmed address.
                Address affirmedAddress = sale != null ? sale.getAddress() : saleAddress;
                updateRegistration(0, (androidx.databinding.Observable) null); // the address is a plain model here: nothing to observe
                if (affirmedAddress != null) {
                    affirmed = affirmedAddress.getAffirmed();
                }
                if ((dirtyFlags & 0x8021l) != 0) {
                    dirtyFlags_1 |= affirmed ? 0x20l : 0x10l;
                }
                notAffirmed = (dirtyFlags & 0x80000000000l) != 0 && !affirmed;
            }
            if ((dirtyFlags & 0xa08800202000000l) != 0) {
                com.galraro.sdk.model.DeprecatedUser saleSeller = sale != null ? sale.getSeller() : null;
                // Each seller value is read only if its own branch bit is set and otherwise keeps
                // its default, so with isBuyer false no seller field is fetched.
                sellerTrusted = (dirtyFlags & 0x2000000l) != 0 && saleSeller != null ? saleSeller.getTrusted() : false;
                if ((dirtyFlags & 0x800000000000l) != 0) {
                    Image sellerImage = saleSeller != null ? saleSeller.getImage() : null;
                    sellerImageUrl = sellerImage != null ? sellerImage.getUrl() : null;
                }
                sellerDisplayName = (dirtyFlags & 0x200000000l) != 0 && saleSeller != null ? saleSeller.getDisplayName() : null;
                sellerLocationText = (dirtyFlags & 0x800000000000000l) != 0 && saleSeller != null ? saleSeller.getLocation() : null;
                if ((dirtyFlags & 0x208000000000000l) != 0) {
                    Ratings sellerRatings = saleSeller != null ? saleSeller.getRatings() : null;
                    sellerRatingCount = (dirtyFlags & 0x200000000000000l) != 0 && sellerRatings != null ? sellerRatings.getGalraroCount() : 0;
                    sellerRatingValue = (dirtyFlags & 0x8000000000000l) != 0 && sellerRatings != null ? sellerRatings.getGalraroRating() : 0f;
                }
            }
            if ((dirtyFlags & 0x504400101000000l) != 0) {
                // Mirror of the seller block for the buyer's details, used when isBuyer is false.
                com.galraro.sdk.model.DeprecatedUser saleBuyer = sale != null ? sale.getBuyer() : null;
                buyerDisplayName = (dirtyFlags & 0x100000000l) != 0 && saleBuyer != null ? saleBuyer.getDisplayName() : null;
                if ((dirtyFlags & 0x104000000000000l) != 0) {
                    Ratings buyerRatings = saleBuyer != null ? saleBuyer.getRatings() : null;
                    buyerRatingValue = (dirtyFlags & 0x4000000000000l) != 0 && buyerRatings != null ? buyerRatings.getGalraroRating() : 0f;
                    buyerRatingCount = (dirtyFlags & 0x100000000000000l) != 0 && buyerRatings != null ? buyerRatings.getGalraroCount() : 0;
                }
                buyerLocationText = (dirtyFlags & 0x400000000000000l) != 0 && saleBuyer != null ? saleBuyer.getLocation() : null;
                if ((dirtyFlags & 0x400000000000l) != 0) {
                    Image buyerImage = saleBuyer != null ? saleBuyer.getImage() : null;
                    buyerImageUrl = buyerImage != null ? buyerImage.getUrl() : null;
                }
                buyerTrusted = (dirtyFlags & 0x1000000l) != 0 && saleBuyer != null ? saleBuyer.getTrusted() : false;
            }
            if ((dirtyFlags & 0x2000008000020000l) != 0 || (dirtyFlags_1 & 0x82l) != 0) {
                // Falls back to the list read earlier only when the sale is null.
                List<Shipment> saleShipments = sale != null ? sale.getShipments() : shipments;
                // Needs the seller-side bit. Example: a seller view with an empty list gives true,
                // and later the shipped button is shown.
                noShipments = (dirtyFlags & 0x2000000000000000l) != 0
                        && (saleShipments != null ? saleShipments.size() : shipmentsSize) == 0;
                if ((dirtyFlags & 0x8000020000l) != 0 || (dirtyFlags_1 & 0x82l) != 0) {
                    // only reached when the sale has at least one shipment
                    Shipment firstShipment = saleShipments != null ? saleShipments.get(0) : null;
                    updateRegistration(1, (androidx.databinding.Observable) null); // the shipment is a plain model here: nothing to observe
                    shipmentCarrier = (dirtyFlags & 0x8000000000l) != 0 && firstShipment != null ? firstShipment.getCarrier() : null;
                    shipmentTracking = (dirtyFlags & 0x20000l) != 0 && firstShipment != null ? firstShipment.getTracking() : null;
                    // The date becomes an Instant built from its millisecond value, and stays null
                    // if the shipment has no date.
                    shipmentDate = (dirtyFlags_1 & 0x2l) != 0 && firstShipment != null && firstShipment.getDate() != null ? Instant.Companion.fromEpochMilliseconds(firstShipment.getDate().getTime()) : null;
                    shipmentComment = (dirtyFlags_1 & 0x80l) != 0 && firstShipment != null ? firstShipment.getComment() : null;
                }
            }
            // Formats the action name for the next button when the next step is not hidden: first
            // character as is, the rest lower-cased. Example: SHIP ORDER becomes S plus hip order,
            // giving Ship order.
            if ((dirtyFlags & 0x40000000000000l) != 0) {
                if (sale != null) {
                    saleNextStep = sale.getNextStep();
                }
                actionName = saleNextStep != null ? saleNextStep.getActionName() : actionName;
                String actionNameFirst = null;
                String actionNameRest = null;
                if (actionName != null) {
                    actionNameFirst = actionName.substring(0, 1);
                    actionNameRest = actionName.substring(1);
                }
                String actionNameRestLower = actionNameRest != null ? actionNameRest.toLowerCase() : null;
                actionNextStepText = actionNameFirst + actionNameRestLower;
            }
        }
        // Built only when a second street line exists, so the address text shows it as its own
        // line.
        String street2Line = (dirtyFlags & 0x10000000000l) != 0 ? addressStreet2 + "\n" : null;
        // Shipment texts become null when there are no shipments, which clears a view's text when
        // the list goes from some shipments to none.
        String trackingText = (dirtyFlags & 0xa022l) != 0 ? (hasShipments ? shipmentTracking : null) : null;
        // the profile shows the seller to a buyer and the buyer to a seller
        boolean profileTrusted = false;
        String profileName = null;
        String profileImageUrl = null;
        float profileRating = 0f;
        int profileRatingCount = 0;
        String profileLocation = null;
        int shippedVisibility = 0;
        // Each profile value comes from the side marked earlier: isBuyer true takes the seller's
        // values, false the buyer's.
        if ((dirtyFlags & 0x8024l) != 0) {
            profileTrusted = isBuyer ? sellerTrusted : buyerTrusted;
            profileName = isBuyer ? sellerDisplayName : buyerDisplayName;
            profileImageUrl = isBuyer ? sellerImageUrl : buyerImageUrl;
            profileRating = isBuyer ? sellerRatingValue : buyerRatingValue;
            profileRatingCount = isBuyer ? sellerRatingCount : buyerRatingCount;
            profileLocation = isBuyer ? sellerLocationText : buyerLocationText;
            // The shipped button shows only on the seller's side of a sale with no shipments; with
            // isBuyer true, showShipped is always false.
            boolean showShipped = notBuyer ? noShipments : false;
            dirtyFlags |= showShipped ? 0x200000l : 0x100000l;
            shippedVisibility = showShipped ? View.VISIBLE : View.GONE;
        }
        String carrierText = (dirtyFlags & 0x9022l) != 0 ? (hasShipments ? shipmentCarrier : null) : null;
        String addressText = null;
        if ((dirtyFlags & 0x8fe1l) != 0) {
            // Example without a second street: the name line, the street line, then C, ST Z built
            // from city, state and zip, three lines in all; with a second street S2, that line
            // comes before the city line.
            addressText = addressStart + (street2Null ? "" : street2Line) + addressCity + ", " + addressState + " " + addressZip;
        }
        int affirmVisibility = 0;
        int labelAffirmedVisibility = 0;
        // For a seller both flags are forced false, so the affirm button stays hidden and the
        // affirmed label shows. For a buyer, the affirm button shows only while the address is not
        // affirmed.
        if ((dirtyFlags & 0x8025l) != 0) {
            if (!isBuyer) {
                notAffirmed = false;
                affirmed = false;
            }
            if (notAffirmed) {
                dirtyFlags |= 0x2000000000l | 0x200000000000l;
            } else {
                dirtyFlags |= 0x1000000000l | 0x100000000000l;
            }
            // An affirmed address marks the rating check that decides the complete button.
            dirtyFlags |= affirmed ? 0x800000l : 0x400000l;
            affirmVisibility = notAffirmed ? View.VISIBLE : View.GONE;
            labelAffirmedVisibility = notAffirmed ? View.GONE : View.VISIBLE;
        } else {
            affirmed = false;
        }
        // A hidden next step puts the fixed text Thanks on the next button; otherwise it gets the
        // formatted action name.
        String actionNextText = (dirtyFlags & 0x8028l) != 0 ? (hideNextStep ? "Thanks" : actionNextStepText) : null;
        Instant shipDateValue = (dirtyFlags & 0x8022l) != 0 ? (hasShipments ? shipmentDate : null) : null;
        int thumbnailsVisibility = 0;
        // Thumbnails are hidden when the image list is null or empty, and shown otherwise.
        if ((dirtyFlags & 0x8020l) != 0) {
            if (imagesNull) {
                noImages = true;
            }
            dirtyFlags |= noImages ? 0x80000l : 0x40000l;
            thumbnailsVisibility = noImages ? View.GONE : View.VISIBLE;
        }
        String shipCommentText = (dirtyFlags & 0xc022l) != 0 ? (hasShipments ? shipmentComment : null) : null;
        // The complete button shows only when the buyer's address is affirmed and the sale has no
        // rating yet. Because affirmed is forced false on the seller's side, the button is hidden
        // there.
        boolean notRated = (dirtyFlags & 0x800000l) != 0 && (sale != null ? sale.getRating() : null) == null;
        int completeVisibility = 0;
        if ((dirtyFlags & 0x8025l) != 0) {
            if (!affirmed) {
                notRated = false;
            }
            dirtyFlags |= notRated ? 0x20000000000000l : 0x10000000000000l;
            completeVisibility = notRated ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x8025l) != 0) {
            // api target 1

            this.actionAffirm.setVisibility(affirmVisibility);
            this.actionComplete.setVisibility(completeVisibility);
            this.labelAffirmed.setVisibility(labelAffirmedVisibility);
        }
        // Full pass only: attaches the eight click wrappers and the camera drawable, none of which
        // change with the inputs.
        if ((dirtyFlags & 0x8000) != 0) {
            // api target 1

            this.actionAffirm.setOnClickListener(mCallback35);
            this.actionComplete.setOnClickListener(mCallback31);
            this.actionNext.setOnClickListener(mCallback37);
            this.actionNextStep.setOnClickListener(mCallback30);
            this.actionShipped.setOnClickListener(mCallback33);
            this.commentGroupClick.setOnClickListener(mCallback36);
            com.galraro.app.market.util.BindingUtils.setDrawableStart(this.labelUploadPictures, R.drawable.ic_camera);
            this.tracking.setOnClickListener(mCallback34);
            this.userGroupClick.setOnClickListener(mCallback32);
            // setNestedScrollingEnabled exists on views only from API 21, so older devices skip
            // the call.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.saleItems.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x8028l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionNext, actionNextText);
        }
        // The one hideNextStep flag hides the next-step action, label and text together and
        // disables the next button.
        if ((dirtyFlags & 0x8008l) != 0) {
            // api target 1

            this.actionNext.setEnabled(actionNextEnabled);
            this.actionNextStep.setVisibility(nextStepVisibility);
            this.labelNextStep.setVisibility(nextStepVisibility);
            this.nextStep.setVisibility(nextStepVisibility);
        }
        // Writes the values read from the sale: prices, code, status, date, items and thumbnails,
        // plus the visibility of the shipment views; the include receives the sale itself.
        if ((dirtyFlags & 0x8020l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionNextStep, actionName);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.addons, priceAddon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, saleCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            com.galraro.app.market.util.BindingUtils.setText(this.date, dateSold);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.fee, saleFee);
            this.imageThumbnails.setThumbnails(images);
            this.imageThumbnails.setVisibility(thumbnailsVisibility);
            this.labelShipComment.setVisibility(shipmentVisibility);
            this.labelShipDate.setVisibility(shipmentVisibility);
            this.labelShipSender.setVisibility(shipmentVisibility);
            this.labelTracking.setVisibility(shipmentVisibility);
            this.mboundView01.setObject(sale);
            this.mboundView1.setVisibility(saleVisibility);
            com.galraro.app.market.util.BindingUtils.setHtml(this.nextStep, nextStepText);
            this.notShipped.setVisibility(notShippedVisibility);
            this.saleItems.setItems(items);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.seller, priceToSeller);
            this.shipComment.setVisibility(shipmentVisibility);
            this.shipDate.setVisibility(shipmentVisibility);
            this.shipSender.setVisibility(shipmentVisibility);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.shipping, priceShipping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, saleStatus);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.tax, saleTax);
            com.galraro.app.market.util.BindingUtils.setPriceExact(this.total, priceTotal);
            this.tracking.setVisibility(shipmentVisibility);
        }
        // Profile values and the shipped button are rewritten on the buyer or sale bits, since
        // isBuyer chose which side's values they hold.
        if ((dirtyFlags & 0x8024l) != 0) {
            // api target 1

            this.actionShipped.setVisibility(shippedVisibility);
            this.profileImage.setImageUrl(profileImageUrl);
            this.profileImage.setTrusted(profileTrusted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerLocation, profileLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerName, profileName);
            this.sellerRating.setRating(profileRating);
            this.sellerRating.setNumRatings(profileRatingCount);
        }
        if ((dirtyFlags & 0x8fe1l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressText);
        }
        if ((dirtyFlags & 0x8021l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAffirmed, labelAffirmedText);
        }
        if ((dirtyFlags & 0x8004l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSoldBy, labelSoldByText);
        }
        // Each shipment text has its own gate, so a change to one shipment property rewrites only
        // the view that shows it.
        if ((dirtyFlags & 0xc022l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipComment, shipCommentText);
        }
        if ((dirtyFlags & 0x8022l) != 0) {
            // api target 1

            com.galraro.app.market.util.BindingUtils.setText(this.shipDate, shipDateValue);
        }
        if ((dirtyFlags & 0x9022l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipSender, carrierText);
        }
        if ((dirtyFlags & 0xa022l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tracking, trackingText);
        }
        // The include is bound after this binding, so it works with the sale just passed to it.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each of the eight ids forwards the clicked view to the same listener, so the listener
        // tells the buttons apart by that view; with no listener set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNotNull = false;



                clickListenerJavaLangObjectNotNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second word for branch bits beyond the first 64. executeBindings works on a local copy, so
     * after its start value this stored word is only ever set to zero.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
