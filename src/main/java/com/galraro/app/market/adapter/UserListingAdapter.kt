/*
 * Adapter for user listings that works in two modes. When a plain list has been set, it supplies
 * both the items and the count. Otherwise they come from the paging differ, which is fed by
 * submitList.
 */
package com.galraro.app.market.adapter

import androidx.paging.PagingData
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.sdk.model.UserListing

class UserListingAdapter(private var listings: List<UserListing>?, onItemClick: (Int) -> Unit)
    : PagedBoundAdapter<UserListing>({ onItemClick(it as Int) }) {

    override fun getDiffCallback() = USER_LISTINGS_CALLBACK

    override fun getLayoutResId(position: Int) = R.layout.item_listing_show_product

    fun setListings(listings: List<UserListing>?) {
        this.listings = listings
    }

    override fun getItemCount(): Int {
        return if (listings != null) {
            listings!!.size
        } else {
            pagedListDiffer.itemCount
        }
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Clears featured on the listing object itself before binding, so the item keeps false
        // afterwards too.
        val item = getItem(position)?.listing?.also {
            it.featured = false
        }
        (viewHolder as AdapterViewHolder).apply {
            bindData(BR.listing, item)
        }
    }

    // A non-null list takes precedence even if paged data was submitted, and an index beyond its
    // size throws instead of falling back to the differ.
    override fun getItem(index: Int): UserListing? {
        return listings?.get(index)
            ?: pagedListDiffer.getItem(index)
    }

    suspend fun submitList(data: PagingData<UserListing>) {
        pagedListDiffer.submitData(data)
    }
}
