/*
 * Loads one catalog product, its price data and its filter options for a single slug, and exposes
 * each result and its status as observable state flows. Construction starts three concurrent
 * coroutines, and each moves its own status from Loading to Loaded or Error. No exception escapes:
 * a NetworkError supplies its display text, and any other exception gets a fixed message.
 */
package com.galraro.app.market.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProductViewModel(private val repo: CatalogRepo, val productSlug: String) : ViewModel() {
    /**
     * Tracks only getProduct, and it reads Start until that coroutine first emits Loading.
     */
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val priceLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val filterLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val product = MutableStateFlow<Product?>(null)
    val prices = MutableStateFlow<ProductPrice?>(null)
    /**
     * Stays null until getFilter succeeds, so after a failure observers see null together with an
     * Error status.
     */
    val filters: MutableStateFlow<List<FilterOption>?> = MutableStateFlow(null)
    private val unusedState = MutableStateFlow<Any?>(null)

    init {
        // Each child catches its own exceptions, so one failed load does not cancel the other two.
        viewModelScope.launch {
            // Filters, prices and the product itself load in parallel
            launch { getFilter() }
            launch { getPrices() }
            launch { getProduct() }
        }
    }

    private suspend fun getFilter() {
        try {
            filterLoadingState.emit(LoadingState.Loading)
            val theFilter = repo.getFilters(productSlug)
            filters.emit(theFilter)
            filterLoadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            // Narrows to NetworkError so its displayString can be read, and falls back to the
            // fixed text otherwise.
            val error = if (e is NetworkError) {
                e
            } else null
            filterLoadingState.emit(LoadingState.Error(error?.displayString ?: "Could not load filters", e))
        }
    }
    
    /**
     * Public, so it can be called again to retry; a failed retry leaves any earlier prices in
     * place.
     */
    suspend fun getPrices() {
        try {
            priceLoadingState.emit(LoadingState.Loading)
            val thePrices = repo.getPrices(productSlug)
            prices.emit(thePrices)
            priceLoadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            val error = if (e is NetworkError) {
                e
            } else null
            priceLoadingState.emit(LoadingState.Error(error?.displayString ?: "Could not load price history", e))
        }
    }

    suspend fun getProduct() {
        try {
            loadingState.emit(LoadingState.Loading)
            val theProduct = repo.getProduct(productSlug)
            // The value is emitted before Loaded, so a collector reacting to Loaded finds the
            // product already set.
            product.emit(theProduct)
            loadingState.emit(LoadingState.Loaded)
        } catch (e: Exception) {
            val error = if (e is NetworkError) {
                e
            } else null
            loadingState.emit(LoadingState.Error(error?.displayString ?: "Could not load product", e))
        }
    }

    /** Builds the model for the fragment generation (ProductDetailFragment, FilterFragment). */
    class Factory(private val repo: CatalogRepo, private val productSlug: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductViewModel(repo, productSlug) as T
    }
}
