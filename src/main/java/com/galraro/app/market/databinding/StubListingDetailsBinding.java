/*
 * Abstract binding for the listing details panel: it exposes ten views as public final fields so
 * callers can reach them directly, and holds the ListingDeprecated being shown. The subclass maps
 * the layout's views into an array and passes them positionally to the constructor, which also
 * receives a guideline and label views. View writes happen only in the subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingDeprecated;

public abstract class StubListingDetailsBinding extends ViewDataBinding {
    public final TextView description;
    public final View descriptionDivider;
    public final TextView listingDetailCode;
    public final TextView listingDetailColor;
    public final TextView listingDetailCondition;
    public final TextView listingDetailModel;
    public final TextView listingDetailStorage;
    public final TextView listingDetailViews;
    public final TextView listingExpiration;
    public final TextView listingHeadline;
    /**
     * Set by the subclass's setData and read once per binding pass there; null until setData runs.
     */
    protected ListingDeprecated mData;

    /**
     * Parameters are filled by position from the subclass's call, so reordering them without
     * changing that call would put the wrong view into each field.
     */
    protected StubListingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView description, View descriptionDivider, Guideline guideline,
                                        TextView listingDetailCode, TextView listingDetailCodeLabel,
                                        TextView listingDetailColor, TextView listingDetailColorLabel,
                                        TextView listingDetailCondition, TextView listingDetailConditionLabel,
                                        TextView listingDetailModel, TextView listingDetailModelLabel,
                                        TextView listingDetailStorage, TextView listingDetailStorageLabel,
                                        TextView listingDetailViews, TextView listingDetailViewsLabel,
                                        TextView listingExpiration, TextView listingHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.descriptionDivider = descriptionDivider;
        this.listingDetailCode = listingDetailCode;
        this.listingDetailColor = listingDetailColor;
        this.listingDetailCondition = listingDetailCondition;
        this.listingDetailModel = listingDetailModel;
        this.listingDetailStorage = listingDetailStorage;
        this.listingDetailViews = listingDetailViews;
        this.listingExpiration = listingExpiration;
        this.listingHeadline = listingHeadline;
    }

}
