/*
 * A vertical list of deals with nested scrolling turned off. Setting deals builds a fresh
 * DealsAdapter over that list, and setting it to null removes the adapter. Item clicks reach
 * listener as Deal objects.
 */
package com.galraro.app.market.esn

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration
import com.galraro.sdk.model.Deal

class DealsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    var listener: ((Deal) -> Unit)? = null
    var deals: List<Deal>?
        get() = (adapter as DealsAdapter?)?.deals
        set(value) {
            adapter = value?.let {
                // The adapter reports clicks as positions, and this lambda maps each position back
                // to a Deal. It reads listener at click time, so listener can be assigned before
                // or after deals.
                DealsAdapter(it) { position ->
                    listener?.invoke((adapter as DealsAdapter).getItem(position))
                }
            }
        }

    init {
        isNestedScrollingEnabled = false
        setLayoutManager(LinearLayoutManager(context))
        addItemDecoration(SpacingDividerItemDecoration(context))
    }
}
