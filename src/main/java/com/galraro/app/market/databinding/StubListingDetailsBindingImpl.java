/*
 * Fills the listing details panel from a ListingDeprecated: headline, code, color, condition,
 * device model, storage, view count, description and a status line. setData and invalidateAll only
 * set a bit and request a rebind. executeBindings takes the bits, reads every listing property
 * once, picks and formats the status line, and writes all views in one block. The status line
 * shows the sold text when soldDate is present, otherwise the expiration text, and is hidden only
 * when both dates are null.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.ListingDeprecated;

public class StubListingDetailsBindingImpl extends StubListingDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views have ids but no bound values, the guideline and six labels; mapBindings
        // stores them at indexes 11 to 17 of the eighteen-slot array.
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.listing_detail_condition_label, 12);
        sViewsWithIds.put(R.id.listing_detail_code_label, 13);
        sViewsWithIds.put(R.id.listing_detail_views_label, 14);
        sViewsWithIds.put(R.id.listing_detail_model_label, 15);
        sViewsWithIds.put(R.id.listing_detail_storage_label, 16);
        sViewsWithIds.put(R.id.listing_detail_color_label, 17);
    }

    // views
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public StubListingDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private StubListingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: description is
        // bindings[10], the divider bindings[9], the guideline bindings[11] and the headline
        // bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.description.setTag(null);
        this.descriptionDivider.setTag(null);
        this.listingDetailCode.setTag(null);
        this.listingDetailColor.setTag(null);
        this.listingDetailCondition.setTag(null);
        this.listingDetailModel.setTag(null);
        this.listingDetailStorage.setTag(null);
        this.listingDetailViews.setTag(null);
        this.listingExpiration.setTag(null);
        this.listingHeadline.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 from setData and 0x2 from invalidateAll both fall in the 0x3 mask, so
            // either rebuilds every value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setData((ListingDeprecated) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(ListingDeprecated Data) {
        // The listing is stored without being observed; changes inside the same object show only
        // after another setData or invalidateAll.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setData during this pass schedules
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataViewsString = null;
        java.lang.String dataCondition = null;
        java.lang.String dataStorage = null;
        java.lang.String dataCode = null;
        int dataDescriptionEmptyViewGONEViewVISIBLE = 0;
        java.lang.String listingExpirationResourcesGetStringListingExpirationDataExpirationDate = null;
        boolean dataExpirationDateJavaLangObjectNull = false;
        java.lang.String dataExpirationDate = null;
        java.lang.String dataColor = null;
        boolean dataSoldDateJavaLangObjectNull = false;
        Device dataDevice = null;
        java.lang.String dataSoldDate = null;
        int dataExpirationDateJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int dataViews = 0;
        java.lang.String listingExpirationResourcesGetStringListingDetailExpirationDataExpirationDate = null;
        java.lang.String listingExpirationResourcesGetStringListingDetailSoldDataSoldDate = null;
        java.lang.String dataDeviceModel = null;
        java.lang.String dataHeadline = null;
        boolean dataDescriptionEmpty = false;
        ListingDeprecated data = mData;


        // With a null listing all strings stay null and views stays 0, so the count shows 0, the
        // description and divider are hidden, and the status line is hidden because both dates are
        // null. A listing without a device leaves the model null the same way.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.description
                dataDescription = data.getDescription();
                // read data.device
                dataDevice = data.getDevice();
                // read data.condition
                dataCondition = data.getCondition();
                // read data.storage
                dataStorage = data.getStorage();
                // read data.code
                dataCode = data.getCode();
                // read data.expirationDate
                dataExpirationDate = data.getExpirationDate();
                // read data.color
                dataColor = data.getColor();
                // read data.views
                dataViews = data.getViews();
                // read data.headline
                dataHeadline = data.getHeadline();
                // read data.soldDate
                dataSoldDate = data.getSoldDate();
            }


            // read data.device.model
            dataDeviceModel = dataDevice != null ? dataDevice.getModel() : null;
            // read data.expirationDate == null
            dataExpirationDateJavaLangObjectNull = (dataExpirationDate) == (null);
            dataViewsString = Integer.toString(dataViews);
            // read data.soldDate == null
            dataSoldDateJavaLangObjectNull = (dataSoldDate) == (null);

            // read TextUtils.isEmpty(data.description)
            dataDescriptionEmpty = TextUtils.isEmpty(dataDescription);
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataExpirationDateJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x200 on the local copy means soldDate is null and 0x100 that it is set; when
            // this block runs exactly one is set, and it decides which status string is formatted
            // below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataSoldDateJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDescriptionEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE
            dataDescriptionEmptyViewGONEViewVISIBLE = ((dataDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Formats the sold string only when soldDate is non-null, so the expiration string is
        // never built in the same pass.
        if ((dirtyFlags & 0x100L) != 0) {

            // read @string/listing_detail_sold
            listingExpirationResourcesGetStringListingDetailSoldDataSoldDate = listingExpiration.getResources().getString(R.string.listing_detail_sold, dataSoldDate);
        }
        // Used when soldDate is null; if expirationDate is also null it is formatted with a null
        // argument, but the line is then hidden below.
        if ((dirtyFlags & 0x200L) != 0) {

            // read @string/listing_detail_expiration
            listingExpirationResourcesGetStringListingDetailExpirationDataExpirationDate = listingExpiration.getResources().getString(R.string.listing_detail_expiration, dataExpirationDate);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            if (dataExpirationDateJavaLangObjectNull && dataSoldDateJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // read data.expirationDate == null ? data.soldDate == null ? View.GONE : View.VISIBLE : View.VISIBLE
            dataExpirationDateJavaLangObjectNullViewGONEViewVISIBLE = ((dataExpirationDateJavaLangObjectNull) ? ((dataSoldDateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)) : (android.view.View.VISIBLE));
            // The sold text takes priority: with both dates set, the non-null soldDate selects the
            // sold string and the expiration date is not shown.
            if (dataSoldDateJavaLangObjectNull) {
                listingExpirationResourcesGetStringListingExpirationDataExpirationDate = listingExpirationResourcesGetStringListingDetailExpirationDataExpirationDate;
            } else {
                listingExpirationResourcesGetStringListingExpirationDataExpirationDate = listingExpirationResourcesGetStringListingDetailSoldDataSoldDate;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Description and its divider share one visibility, so a null or empty description
            // removes both.
            this.description.setVisibility(dataDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.description, dataDescription);
            this.descriptionDivider.setVisibility(dataDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.listingDetailCode, dataCode);
            TextViewBindingAdapter.setText(this.listingDetailColor, dataColor);
            TextViewBindingAdapter.setText(this.listingDetailCondition, dataCondition);
            TextViewBindingAdapter.setText(this.listingDetailModel, dataDeviceModel);
            TextViewBindingAdapter.setText(this.listingDetailStorage, dataStorage);
            TextViewBindingAdapter.setText(this.listingDetailViews, dataViewsString);
            TextViewBindingAdapter.setText(this.listingExpiration, listingExpirationResourcesGetStringListingExpirationDataExpirationDate);
            // Visible unless both dates are null: expiration null with a sold date gives VISIBLE,
            // expiration set gives VISIBLE, both null gives GONE.
            this.listingExpiration.setVisibility(dataExpirationDateJavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.listingHeadline, dataHeadline);
        }
    }
}
