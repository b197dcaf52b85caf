/*
 * Builds the navigation action from the metro screen to its listings screen. The companion
 * function wraps the slug and an optional name in a private data class. Its actionId picks the
 * destination, and its arguments Bundle carries both values under the keys "metro" and "name".
 */
package com.galraro.app.market.local

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

public abstract class MetroFragmentDirections private constructor() {
  private data class ActionMetroFragmentToMetroListingsFragment(
    public val metro: String,
    public val name: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_metroFragment_to_metroListingsFragment

    /**
     * A new Bundle is built on each read, and a null name is stored as a null string.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("metro", this.metro)
      result.putString("name", this.name)
      return result
    }
  }

  public companion object {
    public fun actionMetroFragmentToMetroListingsFragment(metro: String, name: String?):
        NavDirections = ActionMetroFragmentToMetroListingsFragment(metro, name)
  }
}
