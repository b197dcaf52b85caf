/*
 * Provides the navigation directions from the FAQ detail screen: a plain action to search, and the
 * global detail action delegated to NavGraphDirections.
 */
package com.galraro.app.market.support.faq

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

abstract class FaqDetailFragmentDirections {

	companion object {
		fun actionFaqDetailFragmentToFaqSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_faqDetailFragment_to_faqSearchFragment)

		/**
		 * Takes the same slug and optional title that FaqDetailFragment reads.
		 */
		fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections = NavGraphDirections.actionGlobalFaqDetailFragment(slug, title)
	}
}
