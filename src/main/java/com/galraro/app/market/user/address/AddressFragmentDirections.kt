/*
 * Builds the navigation action from the address list to the edit screen. It puts the address id
 * into the Bundle under the key "id", and the id defaults to 0.
 */
package com.galraro.app.market.user.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class AddressFragmentDirections private constructor() {
  companion object {
    fun actionAddressFragmentToEditAddressFragment(id: Int = 0): NavDirections =
        ActionAddressFragmentToEditAddressFragment(id)
  }

  private data class ActionAddressFragmentToEditAddressFragment(
    private val id: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_addressFragment_to_editAddressFragment

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }
}
