/*
 * Builds the navigation directions that leave the FAQ category screen. The FAQ list direction
 * carries a required slug and an optional title in its argument Bundle. The search direction
 * carries no arguments. Two list directions with the same slug and title count as equal and share
 * a hash code.
 */
package com.galraro.app.market.support

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class FaqCategoryFragmentDirections private constructor() {
  companion object {
    fun actionFaqCategoryFragmentToFaqListFragment(slug: String, title: String?): NavDirections =
        ActionFaqCategoryFragmentToFaqListFragment(slug, title)

    fun actionFaqCategoryFragmentToFaqSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faqCategoryFragment_to_faqSearchFragment)

    private class ActionFaqCategoryFragmentToFaqListFragment(
      private val slug: String,
      private val title: String?
    ) : NavDirections {
      override val actionId: Int = R.id.action_faqCategoryFragment_to_faqListFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("slug", this.slug)
          // A null title is still stored under the "title" key, as a null value.
          result.putString("title", this.title)
          return result
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != ActionFaqCategoryFragmentToFaqListFragment::class) return false

        other as ActionFaqCategoryFragmentToFaqListFragment

        if (slug != other.slug) return false
        if (title != other.title) return false

        return true
      }

      override fun hashCode(): Int {
        var result = slug.hashCode()
        // A null title adds 0, so equal pairs such as ("faq", null) always hash alike.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "ActionFaqCategoryFragmentToFaqListFragment(slug=" + slug + ", title=" + title + ")"
    }
  }
}
