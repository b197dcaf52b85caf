package com.galraro.app.market.search;

import androidx.lifecycle.ViewModel;

import com.galraro.sdk.network.catalog.CatalogRepo;

/**
 * Holds the carrier it was created for along with the catalog repository.
 */
public final class CarrierViewModel extends ViewModel {
    public final String carrier;
    public CatalogRepo repo;

    public CarrierViewModel(CatalogRepo repo, String carrier) {
        this.carrier = carrier;
        this.repo = repo;
    }
}
