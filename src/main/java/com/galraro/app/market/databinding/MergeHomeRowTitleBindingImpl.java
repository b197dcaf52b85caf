/*
 * Shows a TempRow's text and icon on one TextView that is also the layout root. setRow stores the
 * row, sets bit 0x1, notifies id 99 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings redraws text, visibility and icon whenever either bit is set.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.TempRow;

public class MergeHomeRowTitleBindingImpl extends MergeHomeRowTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MergeHomeRowTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One bound view: bindings[0] is the root itself, passed up to the base class as rowText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MergeHomeRowTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        this.rowText.setTag(null);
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
        // 99 is the same id setRow notifies; any other id is rejected and returns false.
        if (99 == variableId) {
            setRow((TempRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRow(TempRow Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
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
        TempRow row = mRow;
        String rowIconUrl = null;
        // This local String shadows the rowText view field, so the view is always reached through
        // this.rowText below.
        String rowText = null;
        Image rowIcon = null;
        boolean rowTextIsNull = false;
        int rowTextNull8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null row leaves the text and icon null, which hides the title below.
                if (row != null) {
                    // read row.icon
                    rowIcon = row.getIcon();
                    // read row.text
                    rowText = row.getText();
                }

                // A row without an icon keeps the url null, and that null is still passed to
                // loadImage.
                if (rowIcon != null) {
                    // read row.icon.url
                    rowIconUrl = rowIcon.getUrl();
                }

                // read row.text == null
                rowTextIsNull = rowText == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(rowTextIsNull) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read row.text == null ? View.GONE : View.VISIBLE
                rowTextNull8 = rowTextIsNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rowText, rowText);
            this.rowText.setVisibility(rowTextNull8);
            // The icon url, possibly null, goes to the same TextView rather than to a separate
            // image view.
            BindingUtils.loadImage(this.rowText, rowIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
