package com.galraro.app.market.product

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.sdk.data.paging.getListingsPaginated
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.network.catalog.CatalogRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ListingsViewModel(
    private val repo: CatalogRepo,
    private val productSlug: String
) : ViewModel() {

    val appliedFilter: MutableStateFlow<HashMap<String, Set<String>>> = MutableStateFlow(hashMapOf())

    /** The draft filter: option slug to the chosen choice slugs. */
    val filter: MutableStateFlow<HashMap<String, Set<String>>> = MutableStateFlow(hashMapOf())

    /**
     * Built from filter.value at construction, so initial listings use the empty filter.
     */
    var pagedList = getListingsPaginated(
        repo.catalogService,
        viewModelScope,
        productSlug,
        filter.value
    )

    init {
        MutableLiveData<Any>()
        appliedFilter.value = filter.value
    }

    val listingCount = MutableStateFlow<Int?>(null)

    init {
        // Declared after listingCount so that property exists before the count is emitted.
        viewModelScope.launch { getListingCount() }
    }

    /**
     * Rebuilds the pager from the current filter and records it as applied; callers edit filter
     * first, then call this.
     */
    fun applyFilter() {
        pagedList =
            getListingsPaginated(
                repo.catalogService,
                viewModelScope,
                productSlug,
                filter.value
            )
        appliedFilter.value = filter.value
        viewModelScope.launch { getListingCount() }
    }

    /**
     * Adds the choice to the draft filter of its option, or takes it out when it is already there;
     * an option left with no choice is dropped. The count follows the draft.
     */
    fun toggleFilter(option: FilterOption, choice: String) {
        val selection = filter.value[option.slug].orEmpty()
        val updated = HashMap(filter.value)
        val choices = if (choice in selection) selection - choice else selection + choice
        if (choices.isEmpty()) updated.remove(option.slug) else updated[option.slug] = choices
        filter.value = updated
        viewModelScope.launch { getListingCount() }
    }

    /**
     * Counts with filter.value, which may hold edits not yet applied. Failures are only logged,
     * leaving listingCount at its previous value or null.
     */
    suspend fun getListingCount() {
        // TODO: Or should this watch like a Flow/LiveData and is that automatic?
        try {

            val networkResult = repo.getListingCount(
                productSlug,
                filter.value
            )

            listingCount.emit(networkResult.count)

        } catch (e: Exception) {
            Log.e("Product listings", "Failed to fetch listing count for the filters", e)
        }
    }
}
