package com.galraro.app.market

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The navigation graph's global actions, under the factory names the screens' Directions classes
 * delegate to.
 */
class NavGraphDirections private constructor() {
    private data class ActionGlobalFaqDetailFragment(val slug: String, val title: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_faqDetailFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("slug", slug)
            putString("title", title)
        }
    }

    private data class ActionGlobalSearchFragment(val query: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_searchFragment

        override val arguments: Bundle get() = Bundle().apply { putString("query", query) }
    }

    companion object {
        fun actionGlobalInitialLoginActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_initialLoginActivity)

        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
            ActionGlobalFaqDetailFragment(slug, title)

        fun actionGlobalSearchFragment(query: String?): NavDirections = ActionGlobalSearchFragment(query)
    }
}
