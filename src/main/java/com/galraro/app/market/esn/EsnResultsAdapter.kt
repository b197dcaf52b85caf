/*
 * Binds each EsnResult from a fixed list into the item_esn_result layout. Unlike DealsAdapter, it
 * gives BoundAdapter no click listener.
 */
package com.galraro.app.market.esn

import androidx.annotation.LayoutRes
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.EsnResult

class EsnResultsAdapter(
    val results: List<EsnResult>
) : BoundAdapter(null as OnAdapterItemClickedListener?) {
    
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // 98 is the data binding variable id the item layout binds the result to
        holder.bindData(98, getItem(position))
    }
    
    fun getItem(position: Int): EsnResult {
        return results[position]
    }
    
    override fun getItemCount(): Int {
        return results.size
    }
    
    @LayoutRes
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_esn_result
    }
}
