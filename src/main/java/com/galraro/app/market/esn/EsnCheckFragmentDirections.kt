/*
 * Builds the navigation actions that start from the ESN check screen. One is a local action that
 * opens the ESN selection dialog with an array of ESN strings. The other two are global actions
 * handed straight to NavGraphDirections. The private constructor means callers only reach these
 * through the companion factory methods, which return plain NavDirections.
 */
package com.galraro.app.market.esn

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

class EsnCheckFragmentDirections private constructor() {
  private class ActionEsnCheckFragmentToEsnSelectionDialog(
    private val esns: Array<String>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_esnCheckFragment_to_esnSelectionDialog

    /**
     * Builds a new Bundle on each read and stores the array under "esns", the same key
     * EsnSelectionDialogArgs.fromBundle reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("esns", this.esns)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEsnCheckFragmentToEsnSelectionDialog) return false
      if (esns != other.esns) return false
      return true
    }

    public override fun hashCode(): Int = esns.contentHashCode()

    public override fun toString(): String = "ActionEsnCheckFragmentToEsnSelectionDialog(esns=${esns.contentToString()})"
  }

  public companion object {
    /**
     * The array order becomes the order of the choices listed in the selection dialog.
     */
    public fun actionEsnCheckFragmentToEsnSelectionDialog(esns: Array<String>): NavDirections =
        ActionEsnCheckFragmentToEsnSelectionDialog(esns)

    public fun actionGlobalInitialLoginActivity(): NavDirections =
        NavGraphDirections.actionGlobalInitialLoginActivity()

    public fun actionGlobalFaqDetailFragment(slug: String, category: String?): NavDirections =
        NavGraphDirections.actionGlobalFaqDetailFragment(slug, category)
  }
}
