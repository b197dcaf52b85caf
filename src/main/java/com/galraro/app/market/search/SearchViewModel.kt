package com.galraro.app.market.search

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import com.galraro.app.market.dagger.DaggerMarketComponent.MarketComponentImpl
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow

internal class SearchViewModel(impl: MarketComponentImpl) :
    ViewModel() {
    private val repo: CatalogRepo = impl.provideCatalogRepoProvider.get()

    // Results already fetched, keyed by query; failed searches are not cached.
    private val map: ArrayMap<String, List<Article>> = ArrayMap(2)

    val search: MutableStateFlow<List<Article>?> = MutableStateFlow(null)
    val currentQuery: MutableStateFlow<String> = MutableStateFlow("")
    val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow<LoadingState>(LoadingState.Start)
    var lastQuery: String? = null

    suspend fun getSearchResults(): List<Article>? {
        // A cache hit skips the network and leaves loadingState at Loading, since Loaded is only
        // emitted after a fresh fetch.
        var results = map[currentQuery.value]
        loadingState.emit(LoadingState.Loading)
        if (results == null) {
            // On failure the error goes to loadingState and an empty list is returned and emitted,
            // but nothing is stored, so the same query retries next time.
            results = try {
                val found = repo.search(query = currentQuery.value)
                map[currentQuery.value] = found
                loadingState.emit(LoadingState.Loaded)
                found
            } catch (exception: NetworkError) {
                loadingState.emit(LoadingState.Error(exception.displayString, exception))
                emptyList()
            } catch (exception: Exception) {
                loadingState.emit(LoadingState.Error(null, exception))
                emptyList()
            }
        }
        // lastQuery records the query whose results were emitted, whether they came from cache,
        // network or a failure.
        lastQuery = currentQuery.value
        search.emit(results)
        return results
    }
}
