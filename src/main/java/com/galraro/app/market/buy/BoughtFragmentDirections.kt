/*
 * Builds the navigation action from the bought screen to the sale screen. It carries the sale code
 * plus comment options, which default to hidden comments and no saved comment.
 */
package com.galraro.app.market.buy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.R

class BoughtFragmentDirections private constructor() {
    companion object {
        fun actionBoughtFragmentToSaleFragment(
            code: String,
            showComments: Boolean = false,
            savedComment: String? = null
        ): NavDirections = ActionBoughtFragmentToSaleFragment(code, showComments, savedComment)
    }

    private data class ActionBoughtFragmentToSaleFragment(
        val code: String,
        val showComments: Boolean,
        val savedComment: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_boughtFragment_to_saleFragment

        /**
         * A new Bundle is built on each read, and a null savedComment is stored as a null string
         * under its key.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("code", code)
                putBoolean("showComments", showComments)
                putString("savedComment", savedComment)
            }
    }
}
