/*
 * Builds navigation actions out of the create-listing screen. Companion factories wrap their
 * arguments in private data classes. Each class's actionId picks the navigation graph action, and
 * its arguments getter packs each field into a new Bundle under fixed keys. The receiving screen
 * must read those same keys.
 */
package com.galraro.app.market.sell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galraro.app.market.R
import java.io.Serializable
import java.util.UUID

abstract class CreateListingFragmentDirections private constructor() {
    companion object {
        fun actionCreateListingFragmentToPaypalMarketplaceFragment(url: String): NavDirections =
                ActionCreateListingFragmentToPaypalMarketplaceFragment(
                url
        )

        /**
         * Only code is required and every other argument has a default, so callers pass just what
         * they need, for example code plus imageUploadWorkUuid.
         */
        fun actionCreateListingFragmentToListingFragment(
                code: String,
                extraProductSlug: String? = null,
                newListingNewCondition: Boolean = false,
                extraShowComments: Boolean = false,
                comment: String? = null,
                imageUploadWorkUuid: UUID? = null
        ): NavDirections = ActionCreateListingFragmentToListingFragment(
                code,
                extraProductSlug,
                newListingNewCondition,
                extraShowComments,
                comment,
                imageUploadWorkUuid
        )
    }

    private data class ActionCreateListingFragmentToPaypalMarketplaceFragment(
            val url: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_createListingFragment_to_paypalMarketplaceFragment

        /**
         * Each read builds a new Bundle, so changes to a returned Bundle do not affect the action.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    private data class ActionCreateListingFragmentToListingFragment(
            val code: String,
            val extraProductSlug: String?,
            val newListingNewCondition: Boolean,
            val extraShowComments: Boolean,
            val comment: String?,
            val imageUploadWorkUuid: UUID?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_createListingFragment_to_listingFragment

        /**
         * Nullable strings are stored as null values, so the key is still present in the Bundle
         * even when the value is unset.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            result.putString("extra_product_slug", this.extraProductSlug)
            result.putBoolean("new_listing_new_condition", this.newListingNewCondition)
            result.putBoolean("extra_show_comments", this.extraShowComments)
            result.putString("comment", this.comment)
            // UUID is Serializable and not Parcelable, so the second branch runs and the id is
            // stored with putSerializable; a null id stores null under the key.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("imageUploadWorkUuid", this.imageUploadWorkUuid as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("imageUploadWorkUuid", this.imageUploadWorkUuid as Serializable?)
            }
            
            return result
        }
    }
}
