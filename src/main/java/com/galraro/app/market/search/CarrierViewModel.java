/*
 * View model that exposes one carrier's catalog products as a paged flow. A nested factory builds
 * it with a catalog repo taken from the market dependency component, and the data source is
 * created from that repo and the fixed carrier string.
 */
package com.galraro.app.market.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;

import com.galraro.app.market.dagger.MarketComponent;
import com.galraro.app.market.sdk.data.paging.CarrierProductsDataSource;
import com.galraro.app.market.sdk.data.paging.PagingControllerKt;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.network.catalog.CatalogRepo;

import kotlinx.coroutines.flow.Flow;

public final class CarrierViewModel extends ViewModel {
    public final String carrier;
    public CatalogRepo repo;
    /** The carrier's products, 20 a page, cached in the view model's scope. */
    public final Flow<PagingData<Product>> products;

    public CarrierViewModel(CatalogRepo repo, String carrier) {
        this.carrier = carrier;
        this.repo = repo;
        // The lambda reads this.repo each time it is called, so reassigning repo changes the repo
        // used by any data source built later, while carrier stays fixed.
        this.products = PagingControllerKt.getPagingData(ViewModelKt.getViewModelScope(this), 20, () -> new CarrierProductsDataSource(this.repo, carrier));
    }

    /**
     * Lets a ViewModelProvider build this view model with constructor arguments, which the default
     * no-argument factory cannot supply.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        private final MarketComponent component;
        private final String carrier;

        public Factory(MarketComponent component, String carrier) {
            this.component = component;
            this.carrier = carrier;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is ignored and the result is cast unchecked, so this factory
            // must only be asked for CarrierViewModel.
            return (T) new CarrierViewModel(component.provideCatalogRepo(), carrier);
        }
    }
}
