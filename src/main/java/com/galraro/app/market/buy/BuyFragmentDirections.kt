/*
 * Builds navigation actions that leave the buy screen. Each factory wraps its argument in a
 * private NavDirections, whose Bundle stores the value under the argument's name.
 */
package com.galraro.app.market.buy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.NavBuyDirections
import com.galraro.app.market.R

abstract class BuyFragmentDirections private constructor() {
  private data class ActionBuyFragmentToBoughtFragment(
    private val saleCode: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_buyFragment_to_boughtFragment

    /**
     * Each read of arguments builds a new Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("saleCode", this.saleCode)
      return result
    }
  }

  private data class ActionBuyFragmentToNewAddressFragment(
    private val id: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_buyFragment_to_newAddressFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  companion object {
    fun actionBuyFragmentToBoughtFragment(saleCode: String): NavDirections =
        ActionBuyFragmentToBoughtFragment(saleCode)

    /**
     * Called without an id, the new address screen receives 0 under the key "id".
     */
    fun actionBuyFragmentToNewAddressFragment(id: Int = 0): NavDirections =
        ActionBuyFragmentToNewAddressFragment(id)

    /**
     * Delegates to the shared NavBuyDirections global action instead of defining one for this
     * screen.
     */
    fun actionGlobalFaqDetailFragment(slug: String, faqTopic: String?): NavDirections =
        NavBuyDirections.actionGlobalFaqDetailFragment(slug, faqTopic)
  }
}
