/*
 * Fills a sale row from a Purchase: sold date, status, buyer display name and buyer image url.
 * setSale stores the purchase, sets bit 0x1, notifies id 101 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings walks the chain from sale to buyer to image once per pass and writes
 * all four views together.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.DeprecatedUser;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.Purchase;

import kotlin.time.Instant;

public class ItemWhichSaleBindingImpl extends ItemWhichSaleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;

    public ItemWhichSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: root at 0, userImage at 1, user at 2, status at 3 and date at 4; the
        // private constructor relies on this order when it casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWhichSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Each view's tag is cleared once the mapping step has used it.
        this.date.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.user.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 101 is also the id setSale notifies; a value that is not a Purchase fails the cast.
        if (101 == variableId) {
            setSale((Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSale(Purchase Sale) {
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Purchase sale = mSale;
        String userPfpUrl = null;
        Instant dateDateSold = null;
        String userDisplayName = null;
        String statusStatus = null;
        DeprecatedUser user = null;

        // Both bits lead to the same full refresh, since every view depends only on sale.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null sale leaves all four values null, and the views below still receive those
                // nulls instead of keeping what they showed before.
                if (sale != null) {
                    // read sale.dateSold
                    dateDateSold = sale.getDateSold();
                    // read sale.status
                    statusStatus = sale.getStatus();
                    // read sale.buyer
                    user = sale.getBuyer();
                }

                // With no buyer, the date and status are still shown while the name and image url
                // stay null.
                if (user != null) {
                    // read buyer.displayName
                    userDisplayName = user.getDisplayName();
                    // read buyer.image
                    Image userPfp = user.getImage();

                    // A buyer without an image keeps the url null, which is still passed to the
                    // image loader.
                    if (userPfp != null) {
                        // read buyer.image.url
                        userPfpUrl = userPfp.getUrl();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date goes to BindingUtils.setText as an Instant; status and name are plain
            // strings set through the standard adapter.
            BindingUtils.setText(this.date, dateDateSold);
            TextViewBindingAdapter.setText(this.status, statusStatus);
            TextViewBindingAdapter.setText(this.user, userDisplayName);
            // The url may be null when the sale, buyer or image is missing, and it is handed to
            // loadImage as is.
            com.galraro.app.market.sdk.ui.ImageBindingUtils.loadImage(this.userImage, userPfpUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
