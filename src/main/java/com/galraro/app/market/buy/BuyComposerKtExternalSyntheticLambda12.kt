/*
 * Wraps a NavHostController and an AddressViewModel as a no-argument callback. Calling it invokes
 * AddressListComposerKt.navigateToEditAddress with null as the middle argument.
 */
package com.galraro.app.market.buy

import androidx.navigation.NavHostController

import com.galraro.app.market.user.address.AddressListComposerKt
import com.galraro.app.market.user.address.AddressViewModel

class BuyComposerKtExternalSyntheticLambda12(
    val controller: NavHostController,
    val model: AddressViewModel,
    val classId : Int
) : () -> Unit {

    override fun invoke() {
        AddressListComposerKt.navigateToEditAddress(controller, null, model)
    }

}
