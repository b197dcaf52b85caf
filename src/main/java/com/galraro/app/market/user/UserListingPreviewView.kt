/*
 * A vertical preview section whose content comes from a data-binding layout inflated into itself.
 * The preview, title, listingListener and saleListener properties read and write the binding
 * variables directly. The view registers itself as the binding's click listener, and onClick
 * reports the configured userListingType to the navigation listener. A click does nothing until
 * both userListingType and listener are set.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.galraro.app.market.databinding.ViewUserListingPreviewBinding
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.UserListingsPreview

class UserListingPreviewView(context: Context, attrs: AttributeSet) :
	LinearLayoutCompat(context, attrs), View.OnClickListener
{
	// Singleton markers that tell the onNavigate receiver which listing section was tapped.
	sealed class UserListingType
	{
		object ActiveSales : UserListingType()
		object Purchased : UserListingType()
		object ActiveListing : UserListingType()
		object CancelledListing : UserListingType()
		object Subscriptions : UserListingType()
		object PendingListing : UserListingType()
	}

	private val binding: ViewUserListingPreviewBinding
	var listener: OnNavigateToUserListingDetail? = null
	var userListingType: UserListingType? = null

	var preview
		get() = binding.preview
		set(value)
		{
			binding.preview = value
		}

	var title
		get() = binding.title
		set(value)
		{
			binding.title = value
		}

	var listingListener
		get() = binding.listingListener
		set(value)
		{
			binding.listingListener = value
		}

	var saleListener
		get() = binding.saleListener
		set(value)
		{
			binding.saleListener = value
		}

	init
	{
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// With attachToRoot true, the inflated layout becomes this view's own children.
		binding = ViewUserListingPreviewBinding.inflate(inflater, this, true)
		orientation = VERTICAL
		// This routes clicks raised inside the bound layout to onClick below.
		binding.listener = this
	}

	interface OnNavigateToUserListingDetail
	{
		// code defaults to null, and onClick never supplies it.
		fun onNavigate(type: UserListingType, code: String? = null)
	}

	override fun onClick(v: View?)
	{
		// A click is dropped silently while no type has been assigned.
		val type = userListingType ?: return
		listener?.onNavigate(type)
	}
}
