/*
 * Builds the navigation action from the FAQ search screen to the detail screen, packing a
 * question's slug and optional title into its arguments.
 */
package com.galraro.app.market.support.faq

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class FaqSearchFragmentDirections private constructor() {
  private data class ActionFaqSearchFragmentToFaqDetailFragment(
    val slug: String,
    val title: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_faqSearchFragment_to_faqDetailFragment

    /**
     * A new Bundle is built on each read; a null title is stored as null under "title".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun actionFaqSearchFragmentToFaqDetailFragment(slug: String, title: String?): NavDirections =
        ActionFaqSearchFragmentToFaqDetailFragment(slug,title)
  }
}
