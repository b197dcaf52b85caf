/*
 * Binds a device history screen: one device price feeds a graph, a date label column, an included
 * progress view and a recycler view, while a scroll listener goes only to the recycler. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and pushes only the values whose bits were set. The two
 * included bindings receive invalidation, the lifecycle owner and execution along with this one,
 * and their pending work counts as pending here.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDeviceHistoryBindingImpl extends FragmentDeviceHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 of the bindings array receive the bindings of the two included layouts,
        // which sit inside views 0 and 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {4},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sIncludes.setIncludes(1, 
            new String[] {"item_history_date"},
            new int[] {5},
            new int[] {com.galraro.app.market.R.layout.item_history_date});
        sViewsWithIds = new android.util.SparseIntArray();
        // The shadow view is found by its id and stored at slot 6, which the parent constructor
        // receives.
        sViewsWithIds.put(com.galraro.app.market.R.id.shadow, 6);
    }
    // views
    @NonNull
    private final com.galraro.app.market.device.detail.DeviceHistoryRecyclerView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView0;

    public FragmentDeviceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-slot array, and the private
        // constructor casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is labelColumn, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.galraro.app.market.device.detail.DeviceHistoryView) bindings[2]
            , (com.galraro.app.market.databinding.ItemHistoryDateBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.graph.setTag(null);
        this.mboundView0 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.galraro.app.market.device.detail.DeviceHistoryRecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xa and 0xc), so it
                // refreshes both view groups, which makes overwriting the other bits harmless.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        labelColumn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (labelColumn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 and 22 are the ids that setDevicePrice and setListener notify; any other id returns
        // false, telling the caller this layout has no such variable.
        if (97 == variableId) {
            setDevicePrice((com.galraro.sdk.model.DevicePrice) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevicePrice(@Nullable com.galraro.sdk.model.DevicePrice DevicePrice) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new value.
        this.mDevicePrice = DevicePrice;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa, so only the price-driven views update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, so only the recycler's scroll listener is
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included bindings follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        labelColumn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelColumn((com.galraro.app.market.databinding.ItemHistoryDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelColumn(com.galraro.app.market.databinding.ItemHistoryDateBinding LabelColumn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 tells the base class to schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // graph visibility
        int devicePriceVisibilityViewGONEViewVISIBLE = 0;
        com.galraro.sdk.model.DevicePrice devicePrice = mDevicePrice;
        java.util.List<com.galraro.sdk.model.Price> devicePriceGetPricesCastToListOfPriceDevicePrice = null;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener listener = mListener;

        // After setDevicePrice alone the flags are 0x2; 0x2 & 0xa is nonzero, so the price views
        // update, while 0x2 & 0xc is 0, so the listener is untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null price leaves the list null and, below, hides the graph.
                if (devicePrice != null) {
                    // read devicePrice.getPrices()
                    devicePriceGetPricesCastToListOfPriceDevicePrice = devicePrice.getPrices();
                }
                // read devicePrice == null
                boolean devicePriceEquipment = (devicePrice) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(devicePriceEquipment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read devicePrice == null ? View.GONE : View.VISIBLE
                devicePriceVisibilityViewGONEViewVISIBLE = ((devicePriceEquipment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.graph.setVisibility(devicePriceVisibilityViewGONEViewVISIBLE);
            this.graph.setDevicePrice(devicePrice);
            // The label column names the sizes: item_history_date takes them as its variations.
            this.labelColumn.setVariations(labels(devicePriceGetPricesCastToListOfPriceDevicePrice));
            this.mboundView0.setObject(devicePrice);
            this.mboundView3.setDevicePrice(devicePrice);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setScrollListener(listener);
        }
        // Included bindings run after their variables are set here, so they see the new price and
        // variations.
        executeBindingsOn(mboundView0);
        executeBindingsOn(labelColumn);
    }
    /**
     * Maps each price, in order, to a variation whose first two arguments are that price's size
     * and the rest null; prices of sizes 64 and 128 give two variations, an empty list gives an
     * empty list, and null gives null.
     */
    private static java.util.List<com.galraro.sdk.model.PriceVariation> labels(java.util.List<com.galraro.sdk.model.Price> prices) {
        if (prices == null) return null;
        java.util.List<com.galraro.sdk.model.PriceVariation> labels = new java.util.ArrayList<>();
        for (com.galraro.sdk.model.Price price : prices) labels.add(new com.galraro.sdk.model.PriceVariation(price.getSize(), price.getSize(), null, null, null));
        return labels;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
