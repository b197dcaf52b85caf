/*
 * A vertical list of ESN results with nested scrolling turned off. Assigning results replaces the
 * adapter with a new EsnResultsAdapter over that list, and assigning null clears it.
 */
package com.galraro.app.market.esn

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration
import com.galraro.sdk.model.EsnResult

class EsnResultsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {
    
    /**
     * The nullable cast makes the getter return null when no adapter is set.
     */
    var results: List<EsnResult>?
        get() = (adapter as EsnResultsAdapter?)?.results
        set(value) {
            adapter = (value)?.let(::EsnResultsAdapter)
        }
    
    init {
        isNestedScrollingEnabled = false
        setLayoutManager(LinearLayoutManager(context))
        addItemDecoration(SpacingDividerItemDecoration(context))
    }
}
