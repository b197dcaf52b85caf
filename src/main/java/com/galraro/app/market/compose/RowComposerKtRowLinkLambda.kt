/*
 * Click handler that passes the captured row to the home view model's row-link navigation,
 * whichever variant it was built with.
 */
package com.galraro.app.market.compose

import com.galraro.app.market.home.HomeViewModel
import com.galraro.sdk.model.Row

class RowComposerKtRowLinkLambda(
    @JvmField val variant: Int,
    @JvmField val model: HomeViewModel,
    @JvmField val row: Row,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> model.navigateToRowLink(row)
            else -> model.navigateToRowLink(row)
        }
    }
}
