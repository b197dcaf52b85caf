/*
 * Builds a ListingViewModel for one listing from the listing's code and the market component held
 * in the shared app state, always passing false as the flag. The function argument is ignored, and
 * both branches of the variant switch build the same view model.
 */
package com.galraro.app.market.sell;

import com.galraro.app.market.listing.ListingComposer;
import com.galraro.app.market.listing.ListingViewModel;
import com.galraro.app.market.navigation.SharedAppState;

import kotlin.jvm.functions.Function1;

public final class EditListingComposerKtExternalSyntheticLambda21 implements Function1 {
    public final int variant;
    public final SharedAppState sharedAppState;
    public final ListingComposer.Listing listing;

    public EditListingComposerKtExternalSyntheticLambda21(SharedAppState sharedAppState, ListingComposer.Listing listing, int variant) {
        this.variant = variant;
        this.sharedAppState = sharedAppState;
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object obj) {
        // The component is read when the function is invoked, not when this object is built.
        switch (this.variant) {
            case 0:
                return new ListingViewModel(this.sharedAppState.marketComponent, this.listing.code, false);
            default:
                SharedAppState sharedAppState = this.sharedAppState;
                return new ListingViewModel(sharedAppState.marketComponent, this.listing.code, false);
        }
    }
}
