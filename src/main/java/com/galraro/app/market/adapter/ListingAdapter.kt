/*
 * Count, item lookup and binding all go through the same null check on listings, so the two
 * sources never mix within one list. Each row binds its Listing to the layout's listing variable.
 */
package com.galraro.app.market.adapter

import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.sdk.model.Listing

/**
 * The listings of ListingRecyclerView: a static list when one is set, paged data otherwise; a
 * click reports the row's position.
 */
class ListingAdapter(private var listings: List<Listing>?, onItemClick: (Int) -> Unit) :
    PagedBoundAdapter<Listing>({ onItemClick(it as Int) }) {

    /** Rows also show the product name when set. */
    var showProduct: Boolean = false

    override fun getDiffCallback() = object : DiffUtil.ItemCallback<Listing>() {
        // Two rows are the same listing when their codes match; a change to any other field only
        // rebinds the row.
        override fun areItemsTheSame(oldItem: Listing, newItem: Listing) = oldItem.code == newItem.code
        override fun areContentsTheSame(oldItem: Listing, newItem: Listing) = oldItem == newItem
    }

    override fun getLayoutResId(position: Int) =
        if (showProduct) R.layout.item_listing_show_product else R.layout.item_listing

    // For example, setListings(emptyList()) shows no rows even with paged data loaded, while
    // setListings(null) shows the paged rows.
    override fun getItemCount(): Int = listings?.size ?: pagedListDiffer.itemCount

    override fun getItem(index: Int): Listing? = listings?.get(index) ?: pagedListDiffer.getItem(index)

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (viewHolder as AdapterViewHolder).bindData(BR.listing, getItem(position))
    }

    fun setListings(listings: List<Listing>?) {
        this.listings = listings
        notifyDataSetChanged()
    }

    suspend fun submitList(data: PagingData<Listing>?) {
        listings = null
        pagedListDiffer.submitData(data ?: PagingData.empty())
    }

    // Clears both sources: the plain list is dropped with a full refresh, then the paged data is
    // replaced by an empty set.
    suspend fun clearListings() {
        setListings(null)
        pagedListDiffer.submitData(PagingData.empty())
    }
}
