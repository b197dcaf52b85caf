/*
 * Builds the navigation action from the image-management screen to the photo gallery. The
 * companion factory fills the defaults (index 0, all flags false) and returns a private
 * NavDirections. The navigation controller reads its action id and argument Bundle. Value equality
 * lets two equal requests compare and hash alike.
 */
package com.galraro.app.market.photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
abstract class ImageManagementFragmentDirections private constructor() {
    companion object {
        fun actionImageManamgementFragmentToPhotoGalleryFragment(extraListingCode: String,
                extraIndex: Int = 0, sale: Boolean = false, hideHelpText: Boolean = false,
                shouldEditImages: Boolean = false):
                NavDirections = ActionImageManamgementFragmentToPhotoGalleryFragment(extraListingCode,
                extraIndex, sale, hideHelpText, shouldEditImages)
    }

    /**
     * Holds the five arguments immutably and is reachable only through the NavDirections
     * interface.
     */
    private class ActionImageManamgementFragmentToPhotoGalleryFragment(
        private val extraListingCode: String,
        private val extraIndex: Int,
        private val sale: Boolean,
        private val hideHelpText: Boolean,
        private val shouldEditImages: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_imageManamgementFragment_to_photoGalleryFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("extra_listing_code", this.extraListingCode)
            result.putInt("extra_index", this.extraIndex)
            result.putBoolean("sale", this.sale)
            result.putBoolean("hideHelpText", this.hideHelpText)
            result.putBoolean("shouldEditImages", this.shouldEditImages)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match rather than a subtype check, so only another action of
            // this same type can be equal.
            if (other?.javaClass != javaClass) return false

            other as ActionImageManamgementFragmentToPhotoGalleryFragment
            if (this.extraListingCode != other.extraListingCode) return false
            if (this.extraIndex != other.extraIndex) return false
            if (this.sale != other.sale) return false
            if (this.hideHelpText != other.hideHelpText) return false
            if (this.shouldEditImages != other.shouldEditImages) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier combination over the same fields that equals compares,
         * so equal actions hash alike.
         */
        override fun hashCode(): Int {
            var result = this.extraListingCode.hashCode()
            result = 31 * result + this.extraIndex
            result = 31 * result + (this.sale.hashCode())
            result = 31 * result + (this.hideHelpText.hashCode())
            result = 31 * result + (this.shouldEditImages.hashCode())
            return result
        }

        /**
         * Prints all five arguments in declaration order.
         */
        override fun toString(): String {
            return "ActionImageManamgementFragmentToPhotoGalleryFragment(extraListingCode=$extraListingCode, extraIndex=$extraIndex, sale=$sale, hideHelpText=$hideHelpText, shouldEditImages=$shouldEditImages)"
        }
    }
}
