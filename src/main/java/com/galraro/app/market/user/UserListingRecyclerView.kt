/*
 * A vertical RecyclerView that owns a UserListingAdapter, created lazily by whichever of
 * setListings (plain list) or submitPage (paging data) runs first. Item clicks pass through
 * adapterListener, which looks the item up by position and calls either the listing or the sale
 * callback. In the paging path, loadedListener reaches the adapter whether it is set before or
 * after the adapter is created.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.adapter.UserListingAdapter
import com.galraro.app.market.view.decoration.DividerItemDecoration
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.UserListing

class UserListingRecyclerView(context: Context, attrs: AttributeSet?) :
	RecyclerView(context, attrs)
{
	private var userListings: List<UserListing>? = null

	/**
	 * While this is null, adapterListener ignores every click, sale items included.
	 */
	var listener: OnListingSelectedListener? = null
	var listingAdapter: UserListingAdapter? = null

	var saleListener: ((String) -> Unit)? = null
	var loadedListener: ((androidx.paging.CombinedLoadStates) -> Unit)? = null
		set(value)
		{
			field = value
			if (value != null) listingAdapter?.addLoadedListener(value)
		}

	// Items with a sale code go to the sale listener, the rest to the listing listener
	val adapterListener: (Int) -> Unit = listener@{
		val position = it
		if (listener == null) return@listener
		val userListing = listingAdapter?.getItem(position)
		// isNullOrBlank is also true when no item exists at the position, so a missing item takes
		// this branch and is then skipped by the null check.
		if (userListing?.saleCode.isNullOrBlank())
		{
			if (userListing?.listing != null) listener?.onListingSelected(userListing.listing!!)
		} else
		{
			val saleListener = saleListener ?: return@listener
			// Reaching here means the item exists and its saleCode is non-blank, so both non-null
			// assertions hold.
			saleListener(userListing!!.saleCode!!)
		}
	}

	init
	{
		layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		addItemDecoration(
			DividerItemDecoration(
				context, context.resources.getDimensionPixelSize(R.dimen.dp96), 0
			)
		)
	}

	/**
	 * This counts the attached adapter's items; with the load-state footer wrapper, the count can
	 * include the footer row when one is shown.
	 */
	val listingCount: Int
		get() = adapter?.let { it.itemCount } ?: 0

	fun refresh()
	{
		listingAdapter?.refresh()
	}

	fun setListings(listings: List<UserListing>?)
	{
		// A null list is ignored and the previous listings stay displayed.
		listings ?: return
		userListings = listings
		val adapter = listingAdapter
		if (adapter == null)
		{
			createAdapter(listings)
		} else
		{
			adapter.setListings(listings)
		}
	}

	private fun createAdapter(listings: List<UserListing>)
	{
		listingAdapter = UserListingAdapter(listings, adapterListener)
		adapter = listingAdapter
	}

	suspend fun submitPage(list: PagingData<UserListing>)
	{
		// This checks the displayed adapter, so if setListings created one first, paging data goes
		// to that adapter and no footer is added.
		if (adapter == null)
		{
			listingAdapter = UserListingAdapter(null, adapterListener)
			// The RecyclerView shows the footer-wrapped adapter, while listingAdapter keeps the
			// inner one for submitList and getItem.
			adapter = listingAdapter!!.withLoadStateFooter {}
			loadedListener?.let { listingAdapter?.addLoadedListener(it) }
		}
		listingAdapter?.submitList(list)
	}
}
