/*
 * Binds a Sale and a PassThroughListener to a buyer panel: a name line, two street lines, a
 * combined city, state and postal line, and an action view with a buyer-dependent label. Setters
 * and field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits under the lock, recomputes only the values whose masks match, and writes
 * just those views. The action view's click listener, mCallback47, is built with this binding as
 * its Listener; _internalCallbackOnClick reads mListener at click time and passes on the clicked
 * view's id.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.view.View;

import com.galraro.app.market.R;

public class StubListingBuyerBindingImpl extends StubListingBuyerBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider has an id without a bound value; mapBindings stores it at index 6 of
        // the seven-slot array, after the bound views at indexes 0 through 5.
        sViewsWithIds.put(R.id.descriptionDivider, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    /**
     * Created once in the constructor with this binding as its Listener and source id 1, and
     * attached to the action view only in passes where bit 0x200 is set.
     */
    private final android.view.View.OnClickListener mCallback47;

    public StubListingBuyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 must equal the highest index used by the private constructor, 6, plus one,
        // or the array would be too short for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StubListingBuyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, slot 0 for the shipping address and slot 1 for the Sale,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag each mapped view carried into mapBindings, now that the views are held in
        // fields.
        this.actionBuyer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Runs last because the scheduled pass touches the views and mCallback47 assigned above;
        // it also replaces the all-ones start value of mDirtyFlags with 0x200, since field
        // initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is inside every mask in executeBindings, so every value is recomputed,
                // and it is also the only bit that attaches the click listener. Assigning instead
                // of OR-ing drops other pending bits, which this full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only bit 0x4 that rewrites no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 selects the listener and 79 the data; any other id returns false so the caller
        // knows this layout has no such variable.
        if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (79 == variableId) {
            setData((com.galraro.sdk.model.Sale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears in no mask in executeBindings, so a new listener triggers a pass that writes
     * nothing; the click handler reads mListener when a click happens, so the new listener still
     * takes effect.
     */
    public void setListener(com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setData(com.galraro.sdk.model.Sale Data) {
        // Registers the Sale as local field 1 so its change notifications reach onChangeData,
        // replacing whatever object was registered in that slot before.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies in every value mask but not in the 0x200-only listener check, so a new
            // Sale refreshes every text and visibility without reattaching the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the shipping address and 1 the Sale; any other slot returns false,
        // which schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataShippingAddress((com.galraro.sdk.model.Address) object, fieldId);
            case 1 :
                return onChangeData((com.galraro.sdk.model.Sale) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each address property id into its own dirty bit so only the views reading that
     * property are rewritten. For example, fieldId 12 sets 0x10, which only the masks 0x3fb and
     * 0x213 contain, so just the first street line's text and visibility are refreshed. Field id 0
     * sets 0x1, which every address mask contains.
     */
    private boolean onChangeDataShippingAddress(com.galraro.sdk.model.Address DataShippingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.galraro.sdk.model.Sale Data, int fieldId) {
        // Field id 0 is the library's id for all properties; it sets the same bit as setData, so
        // every value is recomputed, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOfferingCityStatePostalDataShippingAddressCityDataShippingAddressStateDataShippingAddressPostal = null;
        java.lang.String dataShippingAddressCity = null;
        com.galraro.sdk.model.Address dataShippingAddress = null;
        java.lang.String dataShippingAddressPostal = null;
        java.lang.String dataShippingAddressStreet1 = null;
        boolean isBuyer = false;
        com.galraro.sdk.model.Sale data = mData;
        java.lang.String dataShippingAddressName = null;
        boolean dataShippingAddressNameJavaLangObjectNull = false;
        java.lang.String dataShippingAddressStreet2 = null;
        java.lang.String dataShippingAddressState = null;
        java.lang.String actionBuyerConfirmAddressActionBuyerViewProfile = null;
        java.lang.String dataOfferingCityStatePostal = null;
        int dataShippingAddressPostalVisibility = 0;
        int dataShippingAddressStreet1Visibility = 0;
        int dataShippingAddressStreet2Visibility = 0;

        // 0x3fb is every input bit except the listener bit 0x4; when only 0x4 is set, nothing
        // below is computed or written.
        if ((dirtyFlags & 0x3fbL) != 0) {


                // With a null Sale the address stays null, and every string read from it below
                // stays null too.
                if (data != null) {
                    // read data.shippingAddress
                    dataShippingAddress = data.getShippingAddress();
                }
            updateRegistration(0, (androidx.databinding.Observable) null); // the address is a plain model here: nothing to observe


            // Recomputes city, state and postal when the Sale, the whole address, field id 16, 3
            // or 15, or a full invalidation changed.
            if ((dirtyFlags & 0x3c3L) != 0) {


                    if (dataShippingAddress != null) {
                        // read data.shippingAddress.postal
                        dataShippingAddressPostal = dataShippingAddress.getPostal();
                        // read data.shippingAddress.state
                        dataShippingAddressState = dataShippingAddress.getState();
                        // read data.shippingAddress.city
                        dataShippingAddressCity = dataShippingAddress.getCity();
                    }

                if ((dirtyFlags & 0x243L) != 0) {

                    // read TextUtils.isEmpty(data.shippingAddress.postal)
                    boolean dataShippingAddressPostalIsEmpty = TextUtils.isEmpty(dataShippingAddressPostal);
                    // TextUtils.isEmpty is true for null as well as the empty string, so a missing
                    // postal hides the whole combined line, not just the postal part.
                    if (dataShippingAddressPostalIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read TextUtils.isEmpty(data.shippingAddress.postal) ? View.GONE : View.VISIBLE
                    dataShippingAddressPostalVisibility = ((dataShippingAddressPostalIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                    // read data.shippingAddress.city + ", " + data.shippingAddress.state + " " + data.shippingAddress.postal
                    dataOfferingCityStatePostalDataShippingAddressCityDataShippingAddressStateDataShippingAddressPostal = dataShippingAddressCity
                            + ", "
                            + dataShippingAddressState
                            + " "
                            + dataShippingAddressPostal;


                    // The line built above joins city, a comma, state, a space and postal: city
                    // Springfield, state IL and postal 62701 give Springfield, IL 62701. Java
                    // string concatenation writes any null part as the text null.
                    dataOfferingCityStatePostal= dataOfferingCityStatePostalDataShippingAddressCityDataShippingAddressStateDataShippingAddressPostal;
            }


            // The name is re-read when the Sale, the whole address, field id 10 or a full
            // invalidation changed. Only a null name, which also results when there is no Sale or
            // address, is replaced by the unconfirmed-address string; an empty name is shown as
            // empty.
            if ((dirtyFlags & 0x20bL) != 0) {


                    if (dataShippingAddress != null) {
                        // read data.shippingAddress.name
                        dataShippingAddressName = dataShippingAddress.getName();
                    }

                    // read data.shippingAddress.name == null
                    dataShippingAddressNameJavaLangObjectNull = (dataShippingAddressName) == (null);
                if((dirtyFlags & 0x20bL) != 0) {
                    if(dataShippingAddressNameJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }


            // A null or empty second street line gets GONE, so it takes no space in the
            // LinearLayout; only field id 14 (bit 0x20) among the address properties triggers this
            // block.
            if ((dirtyFlags & 0x223L) != 0) {


                    if (dataShippingAddress != null) {
                        // read data.shippingAddress.street2
                        dataShippingAddressStreet2 = dataShippingAddress.getStreet2();
                    }

                    // read TextUtils.isEmpty(data.shippingAddress.street2)
                    boolean androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet2 = TextUtils.isEmpty(dataShippingAddressStreet2);
                if((dirtyFlags & 0x223L) != 0) {
                    if(androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read TextUtils.isEmpty(data.shippingAddress.street2) ? View.GONE : View.VISIBLE
                    dataShippingAddressStreet2Visibility = ((androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // The same empty check and GONE rule as the second street line, driven by field id 12
            // (bit 0x10).
            if ((dirtyFlags & 0x213L) != 0) {


                    if (dataShippingAddress != null) {
                        // read data.shippingAddress.street1
                        dataShippingAddressStreet1 = dataShippingAddress.getStreet1();
                    }

                    // read TextUtils.isEmpty(data.shippingAddress.street1)
                    boolean androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet1 = TextUtils.isEmpty(dataShippingAddressStreet1);
                if((dirtyFlags & 0x213L) != 0) {
                    if(androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read TextUtils.isEmpty(data.shippingAddress.street1) ? View.GONE : View.VISIBLE
                    dataShippingAddressStreet1Visibility = ((androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyDataShippingAddressStreet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // isBuyer depends only on the Sale, so only bit 0x2 or a full invalidation refreshes
            // the label; with no Sale it stays false and the view-profile string is used.
            if ((dirtyFlags & 0x202L) != 0) {


                    if (data != null) {
                        // read data.isBuyer()
                        isBuyer = data.isBuyer();
                    }
                if((dirtyFlags & 0x202L) != 0) {
                    if(isBuyer) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read data.isBuyer() ? @string/listing_buyer_confirm_address : @string/listing_buyer_view_profile
                actionBuyerConfirmAddressActionBuyerViewProfile = ((isBuyer) ? (actionBuyer.getResources().getString(R.string.listing_buyer_confirm_address)) : (actionBuyer.getResources().getString(R.string.listing_buyer_view_profile)));
            }
        }
        // Only a full invalidation attaches the click listener; the listener object never changes
        // after construction, so later passes leave it in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.actionBuyer.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBuyer, actionBuyerConfirmAddressActionBuyerViewProfile);
        }
        if ((dirtyFlags & 0x20bL) != 0) {

            // data.shippingAddress.name == null ? @string/listing_buyer_address_unconfirmed : data.shippingAddress.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((dataShippingAddressNameJavaLangObjectNull) ? (mboundView1.getResources().getString(R.string.listing_buyer_address_unconfirmed)) : (dataShippingAddressName)));
        }
        if ((dirtyFlags & 0x213L) != 0) {

            this.mboundView2.setVisibility(dataShippingAddressStreet1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataShippingAddressStreet1);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            this.mboundView3.setVisibility(dataShippingAddressStreet2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataShippingAddressStreet2);
        }
        // mboundView4's visibility follows the postal check, while its text in the next block
        // follows all three address parts, which is why the two writes use different masks.
        if ((dirtyFlags & 0x243L) != 0) {

            this.mboundView4.setVisibility(dataShippingAddressPostalVisibility);
        }
        if ((dirtyFlags & 0x3c3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataOfferingCityStatePostal);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mListener is read once into a local, so the null check and the call use the same
        // listener even if setListener runs meanwhile. Nothing happens without a listener or with
        // a null view, and sourceId is not consulted.
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            boolean callbackArg_0JavaLangObjectNull = false;
            // callbackArg_0 != null
            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {



                // callbackArg_0.getId()
                int callbackArg_0GetId = callbackArg_0.getId();
                // The listener receives only the clicked view's id, not the view itself.
                listener.onViewClicked(callbackArg_0.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
