/*
 * Loads one slug's trade-in filters, stats, product and offers, and publishes them through state
 * flows that the screen collects. Each loader keeps its result in a private field and returns that
 * field while it is non-null, so a repeat call skips the network. getFilter also runs once when
 * the model is created. Choosing a filter clears the cached stats, then reloads stats and offers
 * for the new filter set. loadingState tracks the filters, product and offers, while
 * referralLoadingState tracks only createUrl, whose url is sent on navigateToTradeinFlow.
 */
package com.galraro.app.market.sell.tradein

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.logic.form.createFilterSet
import com.galraro.sdk.logic.form.toggleChoice
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.tradein.TradeinRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class TradeinViewModel(
    @JvmField var repo: TradeinRepo,
    @JvmField var catalogRepo: CatalogRepo,
    private val slug: String,
): ViewModel() {

    private var filterOptions: List<FilterOption>? = null
    private var pagedList : Flow<List<Product>>? = null
    var product: Product? = null
    private var tradeinStats: TradeIn? = null
    private val tradeinManager = TradeinManager()
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val referralLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    val navigateToTradeinFlow = MutableStateFlow<String?>(null)
    /**
     * Both flows start with the fields' initial null; the loaders later set each flow together
     * with its field.
     */
    val statsFlow = MutableStateFlow(tradeinStats)
    val filterFlow = MutableStateFlow(filterOptions)

    init {
        viewModelScope.launch {
            getFilter()
        }
    }

    private suspend fun getFilter(): List<FilterOption>? {
        // A cached result returns early, so loadingState does not go back to Loading.
        if(filterOptions != null) return filterOptions
        loadingState.emit(LoadingState.Loading)
        return try {
            val filter = networkFunction { repo.getTradein(slug) }
            // New filters reset pagedList.
            pagedList = null
            filterOptions = filter
            filterFlow.value = filter
            loadingState.emit(LoadingState.Loaded)
            filter
        } catch (e: Exception){
            loadingState.emit(LoadingState.Error("Something went wrong", e))
            null
        }
    }

    /**
     * onStart loads the filters before collection begins; getFilter catches its own exceptions, so
     * catch here covers only failures of the flow itself.
     */
    fun getFilterFlow() = filterFlow
        .onStart { getFilter() }
        .catch { loadingState.emit(LoadingState.Error("Couldn't load product info", it as? Exception)) }

    fun getStatsFlow() = statsFlow
        .onStart { getOfferStats() }
        .catch { loadingState.emit(LoadingState.Error("Couldn't load stats", it as? Exception)) }

    suspend fun createUrl(phone: String, pin: String?){
        referralLoadingState.emit(LoadingState.Loading)
        try {
            val link = networkFunction { repo.tokenLogin(phone, pin) }
            // A null url is reported as an error and no navigation happens.
            link.url?.let {
                navigateToTradeinFlow.emit(it)
                referralLoadingState.emit(LoadingState.Completed)
            } ?: referralLoadingState.emit(LoadingState.Error("Could not create referral url", null))
        } catch (e: Exception) {
            referralLoadingState.emit(LoadingState.Error("Could not create referral url", e))
        }
    }

    suspend fun getOfferStats(): TradeIn? {
        // selectFilter sets this field to null so the next call fetches again.
        if(tradeinStats != null) return tradeinStats
        // If the filters have not loaded yet, the request is sent with a null filter set.
        val filterSet = filterOptions?.createFilterSet()
        return networkFunction {
            repo.tokenLogin(slug, filterSet)
        }.apply {
            tradeinStats = this
            statsFlow.value = this
        }
    }

    suspend fun getProduct(): Product? {
        if(product != null) return product

        loadingState.emit(LoadingState.Loading)

        return networkFunction {
            catalogRepo.searchCatalog(slug)
        }.apply {
            product = this
            loadingState.emit(LoadingState.Loaded)
        }
    }

    /**
     * Returns null when the filters are not loaded, but first throws NoSuchElementException if the
     * loaded options have no "condition" filter.
     */
    fun getSelectedFilterCondition(): String? =
            filterOptions?.first { it.slug == "condition" }
                    ?.choices?.firstOrNull { it.checked }?.slug

    /** The offers for the chosen filters, best price first; null until loaded. */
    val offers = MutableStateFlow<List<Offer>?>(null)

    /**
     * Loads the first page of offers for the current filters; a failure shows in loadingState and
     * leaves the offers as they were.
     */
    suspend fun getOffers() {
        try {
            // Uses the cached filters or fetches them; if fetching fails, the offers are requested
            // with a null filter set.
            val filterSet = getFilter()?.createFilterSet()
            // Page 1 only; later pages are never requested here.
            offers.value = networkFunction { repo.getOffers(slug, filterSet, 1) }.offers
        } catch (e: Exception) {
            loadingState.emit(LoadingState.Error("Couldn't load offers", e))
        }
    }

    /**
     * Checks the choice of a filter (unchecking the others of a single-choice filter) and loads
     * the stats and offers for the new filters.
     */
    suspend fun selectFilter(option: FilterOption, choiceSlug: String) {
        option.toggleChoice(choiceSlug)
        // The stats cache must be cleared, or getOfferStats would return the stats for the old
        // filters.
        tradeinStats = null
        // This call is not inside a try, so a failure here propagates and getOffers does not run.
        getOfferStats()
        getOffers()
    }
}
