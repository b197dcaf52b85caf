package com.galraro.app.market.search

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Row
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(@JvmField var repo: CatalogRepo) :
    ViewModel() {

    // Results already fetched, keyed by query; failed searches are not cached.
    private val map: ArrayMap<String, List<Row>> = ArrayMap(2)

    val search: MutableStateFlow<List<Row>?> = MutableStateFlow(null)
    val currentQuery: MutableStateFlow<String> = MutableStateFlow("")
    val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow<LoadingState>(LoadingState.Start)
    var lastQuery: String? = null

    /**
     * Runs the search for the query the screen opens with; a blank query or one whose results
     * are already shown starts nothing.
     */
    fun startSearch(query: String?) {
        if (query.isNullOrBlank() || query == lastQuery) return
        currentQuery.value = query
        viewModelScope.launch { getSearchResults() }
    }

    /** Runs the search for a query the user submitted. */
    fun submitQuery(query: String) {
        currentQuery.value = query
        viewModelScope.launch { getSearchResults() }
    }

    suspend fun getSearchResults(): List<Row>? {
        // A cache hit skips the network and emits Loaded straight away.
        val query = currentQuery.value
        var results = map[query]
        loadingState.emit(LoadingState.Loading)
        if (results != null) loadingState.emit(LoadingState.Loaded)
        if (results == null) {
            // On failure the error goes to loadingState and an empty list is returned and emitted,
            // but nothing is stored, so the same query retries next time.
            results = try {
                val found = repo.search(query = query)
                map[query] = found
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
        lastQuery = query
        search.emit(results)
        return results
    }
}
