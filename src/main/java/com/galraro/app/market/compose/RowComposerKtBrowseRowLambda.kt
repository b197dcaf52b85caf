/*
 * Click handler that sends the captured Browse item to the home view model's browse navigation;
 * both branches of the variant switch make the same call.
 */
package com.galraro.app.market.compose

import com.galraro.app.market.home.HomeViewModel
import com.galraro.sdk.model.Browse

class RowComposerKtBrowseRowLambda(
    @JvmField val navigationModel: HomeViewModel,
    @JvmField val item: Browse,
    @JvmField val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> navigationModel.navigateToBrowse(item)
            else -> navigationModel.navigateToBrowse(item)
        }
    }
}
