/*
 * Builds the navigation actions available from the sale screen: each factory returns a
 * NavDirections value that pairs an action id with a Bundle of arguments. The FAQ action is
 * delegated to the graph-wide directions, while the other three are private data classes whose
 * arguments getters build a fresh Bundle on every read. Default parameter values mirror the data
 * class defaults, so omitted arguments are still written into the bundle.
 */
package com.galraro.app.market.sale

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

import java.io.Serializable
import java.util.UUID

/**
 * The private constructor and the abstract modifier prevent instances; only the companion
 * factories are used.
 */
abstract class SaleFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalFaqDetailFragment(slug, title)

        /**
         * Only the listing code is required; for example, calling with just a code yields
         * extra_index 0 and both flags false.
         */
        fun actionSaleFragmentToPhotoGalleryFragment(
                extraListingCode: String,
                extraIndex: Int = 0,
                sale: Boolean = false,
                hideHelpText: Boolean = false
        ): NavDirections = ActionSaleFragmentToPhotoGalleryFragment(
                extraListingCode,
                extraIndex,
                sale,
                hideHelpText
        )

        /**
         * A null code is accepted and stored as a null string under the "code" key.
         */
        fun actionSaleFragmentToUserFragment(code: String?): NavDirections =
                ActionSaleFragmentToUserFragment(code)

        fun actionSaleFragmentToListingFragment(
                code: String,
                extraProductSlug: String? = null,
                newListingNewCondition: Boolean = false,
                extraShowComments: Boolean = false,
                comment: String? = null,
                imageUploadWorkUuid: UUID? = null
        ): NavDirections = ActionSaleFragmentToListingFragment(
                code,
                extraProductSlug,
                newListingNewCondition,
                extraShowComments,
                comment,
                imageUploadWorkUuid
        )
    }

    private data class ActionSaleFragmentToPhotoGalleryFragment(
            val extraListingCode: String,
            val extraIndex: Int = 0,
            val sale: Boolean = false,
            val hideHelpText: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_saleFragment_to_photoGalleryFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Each property is written under its own key, for example extraIndex 3 becomes an Int
            // entry "extra_index" = 3.
            result.putString("extra_listing_code", this.extraListingCode)
            result.putInt("extra_index", this.extraIndex)
            result.putBoolean("sale", this.sale)
            result.putBoolean("hideHelpText", this.hideHelpText)
            return result
        }
    }

    private data class ActionSaleFragmentToUserFragment(
            val code: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_saleFragment_to_userFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }
    }

    private data class ActionSaleFragmentToListingFragment(
            val code: String,
            val extraProductSlug: String? = null,
            val newListingNewCondition: Boolean = false,
            val extraShowComments: Boolean = false,
            val comment: String? = null,
            val imageUploadWorkUuid: UUID? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_saleFragment_to_listingFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            result.putString("extra_product_slug", this.extraProductSlug)
            result.putBoolean("new_listing_new_condition", this.newListingNewCondition)
            result.putBoolean("extra_show_comments", this.extraShowComments)
            result.putString("comment", this.comment)
            // UUID implements Serializable but not Parcelable, so the first check fails and the
            // second branch stores it with putSerializable; a null UUID is written as a null
            // entry.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("imageUploadWorkUuid", this.imageUploadWorkUuid as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("imageUploadWorkUuid", this.imageUploadWorkUuid as Serializable?)
            }
            return result
        }
    }
}
