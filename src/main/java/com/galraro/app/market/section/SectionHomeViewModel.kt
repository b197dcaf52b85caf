/*
 * Loads the home rows of one catalog section once, from init, and publishes them through a
 * read-only rows flow alongside a loading-state flow. Rows stay null until the first fetch
 * succeeds.
 */
package com.galraro.app.market.section

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.sdk.model.Row
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SectionHomeViewModel(
    @JvmField var repo: CatalogRepo,
    val sectionSlug: String
) : ViewModel() {

    private val _rows: MutableStateFlow<List<Row>?> = MutableStateFlow(null)
    val rows: StateFlow<List<Row>?> = _rows.asStateFlow()

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

    init {
        viewModelScope.launch { loadRows() }
    }

    suspend fun loadRows() {
        try {
            loadingState.emit(LoadingState.Loading)
            val result = repo.getSectionHome(sectionSlug)
            _rows.emit(result)
            loadingState.emit(LoadingState.Loaded)
        } catch (e: java.lang.Exception) {
            // Any exception becomes an Error state with no message, and rows keep their previous
            // value, which is null if the first fetch fails.
            loadingState.emit(LoadingState.Error(null, e))
        }
    }
}
