/*
 * Creates the navigation requests used to leave the user screen. Each companion function returns a
 * NavDirections whose action id and argument Bundle are read when navigating. Actions without
 * arguments use ActionOnlyNavDirections. Actions with arguments use private classes that keep
 * their values until the Bundle is built. The global listing action is passed on to
 * NavGraphDirections.
 */
package com.galraro.app.market.user

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R
import java.util.UUID

/**
 * The private constructor blocks instances, so the companion functions are the only way to use
 * this class.
 */
abstract class UserFragmentDirections private constructor() {
  public companion object {
    /**
     * Both values are stored under the "type" and "code" keys when the arguments Bundle is read.
     */
    public fun actionUserFragmentToUserListingFragment(type: Int, code: String? = "null"): NavDirections = ActionUserFragmentToUserListingFragment(type, code)

    public fun actionUserFragmentToFeedbackFragment(code: String?, name: String?): NavDirections = ActionUserFragmentToFeedbackFragment(code, name)

    /**
     * Only the action id is carried, so the destination gets no arguments from this call.
     */
    public fun actionUserFragmentToSubscribedListingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userFragment_to_subscribedListingsFragment)

    public fun actionUserFragmentToSubscribedProductsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userFragment_to_subscribedProductsFragment)

    /**
     * Only code is required; if omitted, showComments is false and savedComment is null.
     */
    public fun actionUserFragmentToSaleFragment(
      code: String,
      showComments: Boolean = false,
      savedComment: String? = null
    ): NavDirections = ActionUserFragmentToSaleFragment(code, showComments, savedComment)

    public fun actionUserFragmentToAddressFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userFragment_to_addressFragment)

    public fun actionUserFragmentToDeleteAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userFragment_to_deleteAccountFragment)

    /**
     * Every argument is handed over unchanged, so this action builds the same result as calling
     * NavGraphDirections directly.
     */
    public fun actionGlobalListingFragment(
      code: String,
      name: String? = null,
      isFree: Boolean = false,
      isSold: Boolean = false,
      filter: String? = null,
      uuid: UUID? = null
    ): NavDirections = NavGraphDirections.actionGlobalListingFragment(code, name, isFree, isSold,
        filter, uuid)
  }

  /**
   * Holds the two values unchanged from construction until navigation reads the arguments.
   */
  private class ActionUserFragmentToUserListingFragment(
    private val type: Int,
    private val code: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_userFragment_to_userListingFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads. The key strings must match the argument names the destination expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("code", this.code)
        return result
      }

    /**
     * Compares by value, so two requests with the same type and code are equal even when they are
     * different objects.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionUserFragmentToUserListingFragment) {
        return false
      }
      if (this.type != other.type) {
        return false
      }
      if (this.code != other.code) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = type
      // Null code adds 0, so type 2 with null code hashes to 31*2+0 = 62.
      result = 31 * result + (code?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionUserFragmentToUserListingFragment(type=$type, code=$code)"
  }

  private class ActionUserFragmentToFeedbackFragment(
    private val code: String?,
    private val name: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_userFragment_to_feedbackFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("name", this.name)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionUserFragmentToFeedbackFragment) {
        return false
      }
      if (this.code != other.code) {
        return false
      }
      if (this.name != other.name) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // A null code starts the hash at 0, and a null name adds 0.
      var result = code?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionUserFragmentToFeedbackFragment(code=$code, name=$name)"
  }

  private class ActionUserFragmentToSaleFragment(
    private val code: String,
    private val showComments: Boolean,
    private val savedComment: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_userFragment_to_saleFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        // The flag is always written, including the default false, so the key is always present in
        // the Bundle.
        result.putBoolean("showComments", this.showComments)
        result.putString("savedComment", this.savedComment)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionUserFragmentToSaleFragment) {
        return false
      }
      if (this.code != other.code) {
        return false
      }
      if (this.showComments != other.showComments) {
        return false
      }
      if (this.savedComment != other.savedComment) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = code.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so showComments=true makes
      // 31*h+1231 when code hashes to h.
      result = 31 * result + showComments.hashCode()
      result = 31 * result + (savedComment?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionUserFragmentToSaleFragment(code=$code, showComments=$showComments, savedComment=$savedComment)"
  }
}
