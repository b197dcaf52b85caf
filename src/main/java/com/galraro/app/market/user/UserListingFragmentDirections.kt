/*
 * Builds navigation directions out of the user listing screen: each companion function returns a
 * NavDirections that pairs an action id with an argument Bundle. The sale action is built here,
 * while the global listing action forwards its arguments unchanged to NavGraphDirections.
 */
package com.galraro.app.market.user

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R
import java.util.UUID

/**
 * The private constructor blocks instances, so callers only use the companion functions.
 */
abstract class UserListingFragmentDirections private constructor() {
  private data class ActionUserListingFragmentToSaleFragment(
    public val code: String,
    public val showComments: Boolean,
    public val savedComment: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userListingFragment_to_saleFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on every read; a null savedComment is still written as a key
        // holding null.
        val result = Bundle()
        result.putString("code", this.code)
        result.putBoolean("showComments", this.showComments)
        result.putString("savedComment", this.savedComment)
        return result
      }
  }

  public companion object {
    public fun actionUserListingFragmentToSaleFragment(
      code: String,
      showComments: Boolean = false,
      savedComment: String? = null,
    ): NavDirections = ActionUserListingFragmentToSaleFragment(code, showComments, savedComment)

    /**
     * Unlike the sale action, savedComment comes second here, so positional callers must follow
     * this order or use named arguments.
     */
    public fun actionGlobalListingFragment(
      code: String,
      savedComment: String? = null,
      showComments: Boolean = false,
      showHeader: Boolean = false,
      comment: String? = null,
      uuid: UUID? = null,
    ): NavDirections = NavGraphDirections.actionGlobalListingFragment(code, savedComment,
        showComments, showHeader, comment, uuid)
  }
}
