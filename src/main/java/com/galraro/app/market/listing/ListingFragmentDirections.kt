/*
 * Builds the navigation requests that leave the listing screen, each as a NavDirections object
 * holding an action id and a Bundle of arguments. Callers use only the companion functions. Each
 * of the first five functions wraps its parameters in a private class, and that class writes them
 * into a new Bundle under fixed string keys when a NavController reads `arguments`. The last two
 * functions hand off to NavGraphDirections for graph-wide actions. Equality and hashing compare
 * the argument values, so two requests with the same arguments are interchangeable.
 */
package com.galraro.app.market.listing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

/**
 * Private constructor on an abstract class means no instance can exist, so the companion functions
 * are the only way in.
 */
abstract class ListingFragmentDirections private constructor() {
    /**
     * Carries four arguments for the photo gallery; only the listing code has no default at the
     * factory.
     */
    private class ActionListingFragmentToPhotoGalleryFragment(
        private val extraListingCode: String,
        private val extraIndex: Int,
        private val sale: Boolean,
        private val hideHelpText: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_listingFragment_to_photoGalleryFragment

        /**
         * A new Bundle is built on every read, so callers never share or change one held here; the
         * receiving screen must read these exact key strings, or the values are lost.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("extra_listing_code", this.extraListingCode)
            result.putInt("extra_index", this.extraIndex)
            result.putBoolean("sale", this.sale)
            result.putBoolean("hideHelpText", this.hideHelpText)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares the exact runtime class rather than using `is`, so an object of any other
            // class, a subclass included, is never equal even with matching fields.
            if (other == null || other::class.java != ActionListingFragmentToPhotoGalleryFragment::class.java) return false
            other as ActionListingFragmentToPhotoGalleryFragment
            if (this.extraListingCode != other.extraListingCode) return false
            if (this.extraIndex != other.extraIndex) return false
            if (this.sale != other.sale) return false
            if (this.hideHelpText != other.hideHelpText) return false
            return true
        }

        /**
         * Folds fields in declaration order with multiplier 31, wrapping on Int overflow; for hash
         * h, index 2 and sale true the first steps give 31*h+2, then 31*(31*h+2)+1231, since a JVM
         * Boolean hashes to 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = this.extraListingCode.hashCode()
            result = 31 * result + this.extraIndex
            result = 31 * result + sale.hashCode()
            result = 31 * result + hideHelpText.hashCode()
            return result
        }

        override fun toString(): String = "ActionListingFragmentToPhotoGalleryFragment(extraListingCode=${
        this.extraListingCode}, extraIndex=${this.extraIndex}, sale=${
        this.sale}, hideHelpText=${this.hideHelpText})"
    }

    private class ActionListingFragmentToVideoGalleryFragment(
        private val videos: String,
        private val index: Int,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_listingFragment_to_videoGalleryFragment

        /**
         * Both values go into the Bundle exactly as passed; the `videos` string is not parsed or
         * checked here.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("videos", this.videos)
            result.putInt("index", this.index)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != ActionListingFragmentToVideoGalleryFragment::class.java) return false
            other as ActionListingFragmentToVideoGalleryFragment
            if (this.videos != other.videos) return false
            if (this.index != other.index) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.videos.hashCode()
            result = 31 * result + this.index
            return result
        }

        override fun toString(): String = "ActionListingFragmentToVideoGalleryFragment(videos=${this.videos}, index=${
        this.index})"
    }

    /**
     * The user code may be null; putString stores the null under "code" rather than leaving the
     * key out.
     */
    private class ActionListingFragmentToUserFragment(
        private val code: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_listingFragment_to_userFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != ActionListingFragmentToUserFragment::class.java) return false
            other as ActionListingFragmentToUserFragment
            if (this.code != other.code) return false
            return true
        }

        override fun hashCode(): Int {
            // A null code hashes to 0, which agrees with equals treating two null codes as equal.
            var result = this.code?.hashCode() ?: 0
            return result
        }

        override fun toString(): String = "ActionListingFragmentToUserFragment(code=${this.code})"
    }

    private class ActionListingFragmentToEditListingFragment(
        private val code: String,
    ) : NavDirections {
        /**
         * Unlike the user action, this action's code is non-null, so the edit destination always
         * receives a string under "code".
         */
        override val actionId: Int get() = R.id.action_listingFragment_to_editListingFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != ActionListingFragmentToEditListingFragment::class.java) return false
            other as ActionListingFragmentToEditListingFragment
            if (this.code != other.code) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.code.hashCode()
            return result
        }

        override fun toString(): String = "ActionListingFragmentToEditListingFragment(code=${this.code})"
    }

    private class ActionListingFragmentToBuyFragment(
        private val listingCode: String,
        private val local: Int,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_listingFragment_to_buyFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("listingCode", this.listingCode)
            result.putInt("local", this.local)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != ActionListingFragmentToBuyFragment::class.java) return false
            other as ActionListingFragmentToBuyFragment
            if (this.listingCode != other.listingCode) return false
            if (this.local != other.local) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.listingCode.hashCode()
            // The listing code's hash is combined with the `local` Int, so listings that differ
            // only in `local` usually hash apart.
            result = 31 * result + this.local
            return result
        }

        override fun toString(): String = "ActionListingFragmentToBuyFragment(listingCode=${
        this.listingCode}, local=${this.local})"
    }

    companion object {
        /**
         * Defaults let a caller pass only the listing code; for example, passing just "A" yields
         * extra_index 0, sale false and hideHelpText false in the Bundle.
         */
        fun actionListingFragmentToPhotoGalleryFragment(
            extraListingCode: String,
            extraIndex: Int = 0,
            sale: Boolean = false,
            hideHelpText: Boolean = false,
        ): NavDirections = ActionListingFragmentToPhotoGalleryFragment(extraListingCode,
        extraIndex, sale, hideHelpText)

        fun actionListingFragmentToVideoGalleryFragment(videos: String, index: Int): NavDirections =
                ActionListingFragmentToVideoGalleryFragment(videos, index)

        fun actionListingFragmentToUserFragment(code: String?): NavDirections =
                ActionListingFragmentToUserFragment(code)

        fun actionListingFragmentToEditListingFragment(code: String): NavDirections =
                ActionListingFragmentToEditListingFragment(code)

        fun actionListingFragmentToBuyFragment(listingCode: String, local: Int): NavDirections =
                ActionListingFragmentToBuyFragment(listingCode, local)

        /**
         * Delegates to the graph-level action, so this returns the same directions as calling
         * NavGraphDirections directly, whichever screen calls it.
         */
        fun actionGlobalInitialLoginActivity(): NavDirections =
                NavGraphDirections.actionGlobalInitialLoginActivity()

        /**
         * The slug is required and the title may be null; both are passed on unchanged.
         */
        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalFaqDetailFragment(slug, title)
    }
}
