/*
 * Builds the navigation actions that leave the FAQ list: one goes to search with no arguments, the
 * other to the detail screen. The detail action carries a required slug and an optional title,
 * which it packs into a Bundle under the keys "slug" and "title". It compares and hashes by those
 * two values.
 */
package com.galraro.app.market.support.faq

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class FaqListFragmentDirections internal constructor() {
  companion object {
    fun actionFaqListFragmentToFaqDetailFragment(slug: String, `title`: String?): NavDirections =
        ActionFaqListFragmentToFaqDetailFragment(slug, title)

    fun actionFaqListFragmentToFaqSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faqListFragment_to_faqSearchFragment)
  }

  private class ActionFaqListFragmentToFaqDetailFragment(
    private val slug: String,
    private val `title`: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_faqListFragment_to_faqDetailFragment

    /**
     * Each read returns a new Bundle; a null title is stored as a null string entry.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      result.putString("title", this.title)
      return result
    }

    /**
     * Two actions are equal when both slug and title match, for example ("a", null) equals ("a",
     * null).
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other == null || other !is ActionFaqListFragmentToFaqDetailFragment) {
          return false
      }
      if (slug != other.slug) {
          return false
      }
      if (`title` != other.`title`) {
          return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = slug.hashCode()
      // A null title adds 0, so ("a", null) hashes to 31 * "a".hashCode(), which keeps hashCode in
      // step with equals.
      result = 31 * result + (`title`?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionFaqListFragmentToFaqDetailFragment(slug=$slug, title=$title)"
  }
}
