/*
 * Wraps NavGraphDirections.actionGlobalFaqDetailFragment so both subscription fragments can build
 * the FAQ action from a slug and title.
 */
package com.galraro.app.market.user

import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections

abstract class SubscribedProductsFragmentDirections {
    companion object {
        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalFaqDetailFragment(slug, title)
    }
}
