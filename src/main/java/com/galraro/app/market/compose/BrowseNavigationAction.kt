package com.galraro.app.market.compose

import com.galraro.app.market.home.HomeViewModel
import com.galraro.sdk.model.Browse

/**
 * Click action that opens a browse entry through the home view model.
 */
class BrowseNavigationAction(
    private val model: HomeViewModel,
    private val browse: Browse,
) : () -> Unit {
    /**
     * Every click forwards the same browse entry that was captured when the action was built.
     */
    override fun invoke() {
        model.navigateToBrowse(browse)
    }
}
