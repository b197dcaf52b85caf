/*
 * Shows search results as a vertical list of rows, where each row can show up to four products and
 * a way to open its whole section. setResults either refreshes the existing SearchAdapter in place
 * or, given the first non-null rows, creates one. That adapter's callbacks send row clicks to
 * sectionListener and product clicks to the OnProductSelectedListener.
 */
package com.galraro.app.market.search

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.view.decoration.FirstLastSpacingItemDecoration
import com.galraro.app.market.view.decoration.InternalDividerItemDecoration
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TempRow

class SearchRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs){
    private var trending:List<String>? = null
    private var history:List<String>? = null
    private var listener:OnProductSelectedListener? = null

    var sectionListener:((TempRow)->Unit)? = null

    /**
     * Sets up a vertical linear layout with dividers between items and dp16 of start spacing.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(InternalDividerItemDecoration(context))
        addItemDecoration(FirstLastSpacingItemDecoration(context,startSpacing = R.dimen.dp16))
    }

    fun getHistory():List<String>? = history
    fun setHistory(history:List<String>?){
        this.history = history
    }
    fun getTrending():List<String>? = trending
    fun setTrending(trending:List<String>?){
        this.trending = trending
    }

    fun getListener():OnProductSelectedListener? = listener
    fun setListener(listener: OnProductSelectedListener?){
        this.listener = listener
    }

    fun getResults():List<TempRow>? = (adapter as? SearchAdapter)?.rows
    /**
     * If there is no adapter yet and rows is null, nothing is set and the list stays empty. The
     * lambdas read sectionListener and listener only when a click happens, so assignments made
     * later still take effect.
     */
    fun setResults(rows:List<TempRow>?){
        if(adapter != null && adapter is SearchAdapter){
            (adapter as SearchAdapter).rows = rows
            adapter!!.notifyDataSetChanged()
        } else if(rows != null)
            adapter = SearchAdapter(rows,{sectionListener?.invoke(it)},{listener?.onProductSelected(it,false)})
    }

    internal class SearchAdapter(var rows:List<TempRow>?,
                                 private val rowListener:((TempRow)->Unit)?,
                                 private val productListener:((Product)->Unit)?) : BoundAdapter(null as OnAdapterItemClickedListener?) {

        /**
         * The count is zero while rows is null.
         */
        override fun getItemCount(): Int = if(rows != null) rows!!.size else 0

        override fun getLayoutResId(position: Int): Int = LAYOUT_ROW

        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
            holder.bindData(BR.row,rows?.get(position))
            // Each product view id picks the product at the same index in the clicked row, so
            // product2 gives products[2], and both more buttons hand over the whole row. When rows
            // is null or the row has no products, every click is ignored, including clicks on the
            // more buttons.
            holder.setClickListener{
                v,i ->
                if(rows != null && rows!![i].products != null) when(v?.id){
                    R.id.product0 -> productListener?.invoke(rows!![i].products!![0])
                    R.id.product1 -> productListener?.invoke(rows!![i].products!![1])
                    R.id.product2 -> productListener?.invoke(rows!![i].products!![2])
                    R.id.product3 -> productListener?.invoke(rows!![i].products!![3])
                    R.id.button_more,R.id.more -> rowListener?.invoke(rows!![i])
                    else -> {}
                }
            }
        }


    }
}
