package com.galraro.app.market.search;

import androidx.lifecycle.ViewModel;

import com.galraro.app.market.dagger.DaggerMarketComponent$MarketComponentImpl;
import com.galraro.sdk.network.catalog.CatalogRepo;

/**
 * Holds the carrier it was created for along with the catalog repository.
 */
public final class CarrierViewModel extends ViewModel {
    public final String carrier;
    public final CatalogRepo repo;

    public CarrierViewModel(DaggerMarketComponent$MarketComponentImpl component, String carrier) {
        this.carrier = carrier;
        // Takes the repository from the component's provider when the view model is constructed.
        this.repo = (CatalogRepo) component.provideCatalogRepoProvider.get();
    }
}
