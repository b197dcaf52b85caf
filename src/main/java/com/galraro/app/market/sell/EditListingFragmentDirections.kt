/*
 * Builds the single navigation action from the edit-listing screen to image management, packing
 * the listing code into a new Bundle under the "listingCode" key each time arguments is read.
 */
package com.galraro.app.market.sell

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

abstract class EditListingFragmentDirections private constructor() {
    companion object {
        fun actionEditListingFragmentToImageManagementFragment(listingCode: String): NavDirections =
                ActionEditListingFragmentToImageManagementFragment(listingCode)
    }

    private data class ActionEditListingFragmentToImageManagementFragment(
            val listingCode: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_editListingFragment_to_imageManagementFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The receiving screen must read this exact key.
            result.putString("listingCode", this.listingCode)
            return result
        }
    }
}
