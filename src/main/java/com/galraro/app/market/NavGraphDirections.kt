/*
 * Factories for the root graph's global actions, each returning a NavDirections that pairs an
 * action id with an argument Bundle. The private constructor leaves the companion functions as the
 * only entry point, and the argument holders are data classes, so equal arguments give equal
 * directions.
 */
package com.galraro.app.market

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.util.UUID

/**
 * The navigation graph's global actions, under the factory names the screens' Directions classes
 * delegate to.
 */
class NavGraphDirections private constructor() {
    private data class ActionGlobalFaqDetailFragment(val slug: String, val title: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_faqDetailFragment

        /**
         * A new Bundle is built on each read; a null title is still written, so the key is present
         * with a null value.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("slug", slug)
            putString("title", title)
        }
    }

    private data class ActionGlobalSearchFragment(val query: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_searchFragment

        override val arguments: Bundle get() = Bundle().apply { putString("query", query) }
    }

    /** Arguments under the keys ListingFragmentArgs reads. */
    private data class ActionGlobalListingFragment(
        val code: String,
        val extraProductSlug: String?,
        val newListingNewCondition: Boolean,
        val extraShowComments: Boolean,
        val comment: String?,
        val imageUploadWorkUuid: UUID?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_listingFragment

        /**
         * The two Boolean flags are always written, and are false unless a caller sets them.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("code", code)
            putString("extra_product_slug", extraProductSlug)
            putBoolean("new_listing_new_condition", newListingNewCondition)
            putBoolean("extra_show_comments", extraShowComments)
            putString("comment", comment)
            // UUID is Serializable, so the work id travels as a serialized value; a null id is
            // stored as a null entry.
            putSerializable("imageUploadWorkUuid", imageUploadWorkUuid)
        }
    }

    companion object {
        /**
         * Every argument after code has a default, so actionGlobalListingFragment(code) opens a
         * listing with no comment, no upload id and both flags false.
         */
        fun actionGlobalListingFragment(
            code: String,
            extraProductSlug: String? = null,
            newListingNewCondition: Boolean = false,
            extraShowComments: Boolean = false,
            comment: String? = null,
            imageUploadWorkUuid: UUID? = null
        ): NavDirections = ActionGlobalListingFragment(
            code, extraProductSlug, newListingNewCondition, extraShowComments, comment, imageUploadWorkUuid
        )

        /**
         * The log-in action carries no arguments; ActionOnlyNavDirections supplies an empty
         * Bundle.
         */
        fun actionGlobalInitialLoginActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_initialLoginActivity)

        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
            ActionGlobalFaqDetailFragment(slug, title)

        fun actionGlobalSearchFragment(query: String?): NavDirections = ActionGlobalSearchFragment(query)
    }
}
