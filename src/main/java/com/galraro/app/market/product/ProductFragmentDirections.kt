/*
 * Builds NavDirections for the two actions that leave ProductFragment: one to the product detail
 * with a slug and start page, and one to the subscription screen with a slug and a subscribed
 * flag. Each action is a private data class, so callers can get one only through the companion
 * factory functions. Each action packs its fields into a Bundle under fixed keys.
 */
package com.galraro.app.market.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

/**
 * Navigation directions for [ProductFragment].
 */
abstract class ProductFragmentDirections {
    /**
     * Navigation action that moves to [ProductDetailFragment].
     *
     * @param slug Slug of product.
     * @param startPage Page within detail of product to open.
     */
    private data class ActionProductFragmentToProductDetailFragment(
        val slug: String,
        val startPage: Int
    ) : NavDirections {
        /**
         * Action id from the navigation graph resources; navigation resolves the destination from
         * this id.
         */
        override val actionId: Int = R.id.action_productFragment_to_productDetailFragment

        /**
         * A new Bundle is built on every read, so changes made to a returned bundle are not kept.
         */
        override val arguments: Bundle
            get() = Bundle()
                .apply {
                    putString("slug", slug)
                    // ProductInfoRecyclerView passes 1 here for the price history card and 0 for
                    // the other cards.
                    putInt("startPage", startPage)
                }
    }

    /**
     * Navigation action that moves to [ProductSubscriptionFragment].
     *
     * @param slug Slug of product.
     * @param subscribed Whether the product is already subscribed.
     */
    private data class ActionProductFragmentToProductSubscriptionFragment(
        val slug: String,
        val subscribed: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_productFragment_to_productSubscriptionFragment

        /**
         * The keys slug and subscribed must match the argument names that the subscription
         * destination reads.
         */
        override val arguments: Bundle
            get() = Bundle()
                .apply {
                    putString("slug", slug)
                    putBoolean("subscribed", subscribed)
                }
    }

    /**
     * Navigation directions provider for destinations within nav graph of [ProductFragment].
     */
    companion object {
        /**
         * Creates a [NavDirections] instance that moves to [ProductSubscriptionFragment].
         *
         * @param slug Slug of product.
         * @param subscribed Whether the product is already subscribed.
         * @return Navigation directions that moves to [ProductSubscriptionFragment].
         */
        fun actionProductFragmentToProductSubscriptionFragment(
            slug: String,
            subscribed: Boolean
        ): NavDirections =
            ActionProductFragmentToProductSubscriptionFragment(slug, subscribed)

        /**
         * Creates a [NavDirections] instance that moves to [ProductDetailFragment].
         *
         * @param slug Slug of product.
         * @param startPage Page of details to open.
         * @return Navigation directions that moves to [ProductDetailFragment].
         */
        fun actionProductFragmentToProductDetailFragment(
            slug: String,
            startPage: Int
        ): NavDirections =
            ActionProductFragmentToProductDetailFragment(slug, startPage)
    }
}
