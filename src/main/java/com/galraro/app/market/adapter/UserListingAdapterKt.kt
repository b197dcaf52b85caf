/*
 * Diff rules for paged user listings: items match by listing code together with product slug, and
 * contents match by equality.
 */
package com.galraro.app.market.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galraro.sdk.model.UserListing

internal val USER_LISTINGS_CALLBACK = object : DiffUtil.ItemCallback<UserListing>() {

    override fun areContentsTheSame(oldItem: UserListing, newItem: UserListing): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: UserListing, newItem: UserListing): Boolean {
        // Null codes or slugs on both sides count as equal.
        return oldItem.listing?.code == newItem.listing?.code
                && oldItem.product?.slug == newItem.product?.slug
    }
}
