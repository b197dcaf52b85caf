/*
 * Builds the navigation action from the product detail screen to the simple gallery. The companion
 * factory wraps slug and index in a private NavDirections. Its arguments getter packs them into a
 * new Bundle under the keys "slug" and "index" each time it is read.
 */
package com.galraro.app.market.product.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class ProductDetailFragmentDirections private constructor() {
  private data class ActionProductDetailFragmentToSimpleGalleryFragment(
    val slug: String,
    val index: Int
  ) : NavDirections {
    /**
     * This action id must match the navigation graph, or navigating with these directions fails.
     */
    override val actionId: Int = R.id.action_productDetailFragment_to_simpleGalleryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putInt("index", this.index)
        return result
      }
  }

  companion object {
    fun actionProductDetailFragmentToSimpleGalleryFragment(slug: String, index: Int): NavDirections
        = ActionProductDetailFragmentToSimpleGalleryFragment(slug, index)
  }
}
