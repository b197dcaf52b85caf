/*
 * Concrete binding for the device screen. It fills the name, provider, price line, listing count,
 * a filter badge and two lists from a Device, DevicePrice, DeviceListings and filter count, and
 * sends four button clicks to one shared View.OnClickListener. Each setter stores its value, ORs
 * one dirty bit and requests a rebind. executeBindings then recomputes and pushes only what the
 * set bits cover, and finally runs the two included bindings mboundView11 and mboundView0. No
 * variable is registered for observation, so a change inside a model shows only after its setter
 * is called again.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 view slots in all. The included layouts take slot 14 (inside root slot 0)
        // and slot 13 (inside slot 1).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"include_progress"}
            , new int[] {14}
            , new int[] {com.galraro.app.market.R.layout.include_progress});
        sIncludes.setIncludes(1
            , new String[] {"merge_toolbar_device"}
            , new int[] {13}
            , new int[] {com.galraro.app.market.R.layout.merge_toolbar_device});
        // These views are found by id rather than by binding tag, and take slots 15 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.constraintLayout, 15);
        sViewsWithIds.put(com.galraro.app.market.R.id.listing_toolbar, 16);
        sViewsWithIds.put(com.galraro.app.market.R.id.divider_recyclerview, 17);
    }
    // views
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.galraro.app.market.databinding.MergeToolbarDeviceBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView111;
    @NonNull
    private final com.galraro.app.market.device.DeviceInfoRecyclerView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18 slots that the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: setters never register a model, so property changes inside one are
        // not watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.galraro.app.market.view.ListingRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.actionFilter.setTag(null);
        this.container.setTag(null);
        this.deviceName.setTag(null);
        this.deviceProvider.setTag(null);
        this.listingCount.setTag(null);
        this.mboundView0 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[14];
        // Linking the included binding as contained means its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.galraro.app.market.databinding.MergeToolbarDeviceBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView5 = (com.galraro.app.market.device.DeviceInfoRecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.price.setTag(null);
        this.recyclerview.setTag(null);
        this.sell.setTag(null);
        this.share.setTag(null);
        this.subscribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        // The number given to each callback becomes its sourceId: 1 share, 2 subscribe, 3 sell, 4
        // actionFilter, matching the click listeners set in executeBindings.
        mCallback50 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        // This runs after the callbacks are created, because the first executeBindings installs
        // them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit 0x80 is set, and every mask tested below (0x84,
                // 0x90, 0xc0, 0x82, 0x81, 0x88, 0x80) contains it, so every view is bound.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id casts the object to its setter's type, and a wrong type throws
        // ClassCastException. An unknown id returns false.
        if (97 == variableId) {
            setDevicePrice((com.galraro.sdk.model.DevicePrice) variable);
        }
        else if (59 == variableId) {
            setPassThroughListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (24 == variableId) {
            setDevice((com.galraro.sdk.model.Device) variable);
        }
        else if (38 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else if (37 == variableId) {
            setFilterCount((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setListings((com.galraro.sdk.model.DeviceListings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevicePrice(@Nullable com.galraro.sdk.model.DevicePrice DevicePrice) {
        // Setters use one bit each, from 0x1 for devicePrice to 0x40 for listings. Each one
        // notifies property listeners of this binding before asking for a rebind.
        this.mDevicePrice = DevicePrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setPassThroughListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.galraro.sdk.model.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFilterCount(int FilterCount) {
        this.mFilterCount = FilterCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setListings(@Nullable com.galraro.sdk.model.DeviceListings Listings) {
        this.mListings = Listings;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so both included bindings follow the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.DevicePrice devicePrice = mDevicePrice;
        java.lang.Integer deviceLowPrice = null;
        com.galraro.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;
        java.lang.String devicePriceResourcesGetString = null;
        java.lang.String deviceName = null;
        com.galraro.sdk.model.Device device = mDevice;
        int filterCount = mFilterCount;
        java.lang.String deviceProvider = null;
        com.galraro.sdk.model.DeviceListings listings = mListings;
        java.util.List<com.galraro.sdk.model.ListingDeprecated> listings_activeListings = null;
        java.lang.String listingCountResourcesGetQuantityStringListings_activeListings1082130436Listings_activeListingsSize = null;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener = mScrollListener;
        java.lang.String insFilterCount = null;
        java.lang.String listingCountResourcesGetQuantityStringListings_activeListings1082130436Listings_activeListingsSize1 = null;
        boolean filterCountEq0 = false;
        int filterCountEq0ViewGONEViewVISIBLE = 0;
        int listings_activeListingsSize0 = 0;

        // Runs for the device bit or the initial binding. Each getter is guarded, so a null device
        // leaves the name, provider and lowPrice null, and the price string is still formatted,
        // with a null argument.
        if ((dirtyFlags & 0x84L) != 0) {



                if (device != null) {
                    // read device.lowPrice
                    deviceLowPrice = device.getLowPrice();
                }
            if (device != null) {
                // read device.name
                deviceName = device.getName();
            }
            if (device != null) {
                // read device.provider
                deviceProvider = device.getProvider();
            }


            // read price.resources.getString(@string/dollar_sign_plus, device.lowPrice)
            devicePriceResourcesGetString = price.getResources().getString(R.string.dollar_sign_plus, deviceLowPrice);
        }
        // Runs for filterCount or the initial binding. For example, a count of 3 gives the text
        // "3" and visibility 0 (VISIBLE), while a count of 0 gives "0" and visibility 8 (GONE),
        // hiding the badge.
        if ((dirtyFlags & 0x90L) != 0) {



                // read String.valueOf(filterCount)
                insFilterCount = java.lang.String.valueOf(filterCount);


                // read filterCount == 0
                filterCountEq0 = (filterCount) == (0);
            if((dirtyFlags & 0x90L) != 0) {
                if(filterCountEq0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read filterCount == 0 ? View.GONE : View.VISIBLE
                filterCountEq0ViewGONEViewVISIBLE = ((filterCountEq0) ? (8) : (0));
        }
        // Runs for listings or the initial binding. A null listings and a null activeListings both
        // count as 0, so the plural form for 0 is chosen. With 5 listings, 5 is passed both as the
        // plural quantity and as the format argument.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (listings != null) {
                    // read listings.activeListings
                    listings_activeListings = listings.getActiveListings();
                }


                // read listings.activeListings == null
                // read (listings.activeListings == null) ? 0 : listings.activeListings.size()
                listings_activeListingsSize0 = (((listings_activeListings) == (null)) ? (0) : (listings_activeListings.size()));


            // read listingCount.resources.getQuantityString(@plurals/listing_count, (listings.activeListings == null) ? 0 : listings.activeListings.size(), (listings.activeListings == null) ? 0 : listings.activeListings.size())
            listingCountResourcesGetQuantityStringListings_activeListings1082130436Listings_activeListingsSize = listingCount.getResources().getQuantityString(R.plurals.listing_count, listings_activeListingsSize0, listings_activeListingsSize0);

            // read listingCount.resources.getQuantityString(@plurals/listing_count, (listings.activeListings == null) ? 0 : listings.activeListings.size(), (listings.activeListings == null) ? 0 : listings.activeListings.size())
            listingCountResourcesGetQuantityStringListings_activeListings1082130436Listings_activeListingsSize1 = listingCount.getResources().getQuantityString(R.plurals.listing_count, listings_activeListingsSize0, listings_activeListingsSize0);
        }
        // Only the initial binding sets these, since none depend on a variable: the click
        // callbacks, the button icons, the name's visibility read from an integer resource, and
        // nested scrolling.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionFilter.setOnClickListener(mCallback51);
            this.deviceName.setVisibility(this.deviceName.getResources().getInteger(com.galraro.app.market.R.integer.visiblePortrait_goneLandscape));
            this.sell.setOnClickListener(mCallback50);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.sell, com.galraro.app.market.R.drawable.ic_action_sell);
            this.share.setOnClickListener(mCallback48);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.share, com.galraro.app.market.R.drawable.ic_share_green);
            this.subscribe.setOnClickListener(mCallback49);
            com.galraro.app.market.util.BindingUtils.setDrawableTop(this.subscribe, com.galraro.app.market.R.drawable.ic_subscribe_green_inactive);
            // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
            if (getBuildSdkInt() >= 21) {

                this.recyclerview.setNestedScrollingEnabled(true);
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceProvider, deviceProvider);
            // The toolbar include receives the device as a variable, while mboundView5 takes it
            // through its own setter.
            this.mboundView11.setVariable(com.galraro.app.market.BR.device, device);
            this.mboundView5.setDevice(device);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, devicePriceResourcesGetString);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingCount, listingCountResourcesGetQuantityStringListings_activeListings1082130436Listings_activeListingsSize);
            // The same activeListings list goes to mboundView0's setList, while the recycler
            // receives the whole DeviceListings.
            this.mboundView0.setList(listings_activeListings);
            this.recyclerview.setListings(listings);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView111.setVisibility(filterCountEq0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, insFilterCount);
        }
        // The listener and the price are forwarded only when their own bit or the initial-binding
        // bit is set.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView5.setPassThroughListener(passThroughListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView5.setDevicePrice(devicePrice);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.recyclerview.setScrollListener(scrollListener);
        }
        // The included bindings run last, after this pass has handed them their new variables, so
        // they display the values just set.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id does the same thing: it reads mListener at click time and, if non-null,
        // passes it the clicked view. One listener therefore receives share, subscribe, sell and
        // filter clicks and must tell them apart by the view; clicks before setListener are
        // dropped.
        boolean listenerNull = false;
        android.view.View.OnClickListener listener = null;
        boolean listenerNull1 = false;
        android.view.View.OnClickListener listener1 = null;
        boolean listenerNull2 = false;
        android.view.View.OnClickListener listener2 = null;
        boolean listenerNull3 = false;
        android.view.View.OnClickListener listener3 = null;

        switch(sourceId) {
            case 2: {
                listenerNull3 = ((listener3 = (mListener)) != (null));

                if(listenerNull3) {

                    listener3.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                listenerNull1 = ((listener1 = (mListener)) != (null));

                if(listenerNull1) {

                    listener1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                listenerNull2 = ((listener2 = (mListener)) != (null));

                if(listenerNull2) {

                    listener2.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                listenerNull = ((listener = (mListener)) != (null));

                if(listenerNull) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicePrice
        flag 1 (0x2L): passThroughListener
        flag 2 (0x4L): device
        flag 3 (0x8L): scrollListener
        flag 4 (0x10L): filterCount
        flag 5 (0x20L): listener
        flag 6 (0x40L): listings
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): filterCount != 0
        flag 9 (0x200L): filterCount == 0
    flag mapping end*/
}
