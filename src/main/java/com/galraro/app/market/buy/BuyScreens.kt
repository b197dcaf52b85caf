/*
 * Helpers for the checkout screens. Two factory functions build the address and buy view models
 * from the shared app state's component, and the address model is handed to the buy view model.
 * shippingCheckoutList writes a tapped address into that model's selectedAddress and collapses its
 * container through setExpanded, or routes to the address editor to add one. buyFormConstraints
 * places the price rows by reference name, so the composable that uses this set must give its
 * children the same layout ids.
 */
package com.galraro.app.market.buy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.navigation.NavHostController
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sdk.data.network.login.PaypalManager
import com.galraro.app.market.user.address.AddressLayout
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.navigateToEditAddress
import com.galraro.sdk.model.Address
import com.galraro.sdk.model.BuyForm

/** The checkout's addresses: the user's own, from the app's user repo. */
fun AddressViewModel(state: SharedAppState): AddressViewModel = AddressViewModel(state.marketComponent.provideUserRepo())

/** The checkout's view model, on the app's listing repo and a PayPal page of its own. */
fun BuyViewModel(state: SharedAppState, listingCode: String, addressModel: AddressViewModel): BuyViewModel =
    BuyViewModel(state.marketComponent.listingRepo().get(), PaypalManager(), listingCode, addressModel)

/** Shows or hides the app's navigation bar while a screen is up. */
fun SharedAppState.showFooter(show: Boolean) {
    // updateScreenOptions is given a copy lambda, so only hideNavigation changes and every other
    // screen option keeps its value; show true gives hideNavigation false.
    viewModel.updateScreenOptions { copy(hideNavigation = !show) }
}

/**
 * The user's addresses to ship to: a tap picks one and closes the list; the last row adds a new
 * address.
 */
@Composable
fun shippingCheckoutList(
    addresses: List<Address>,
    buyModel: BuyViewModel,
    controller: NavHostController,
    model: AddressViewModel,
    setExpanded: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        addresses.forEach { address ->
            AddressLayout(
                address,
                modifier = Modifier.fillMaxWidth().clickable {
                    // The choice goes into the address model rather than local state, so anything
                    // holding the same AddressViewModel sees it, including the buy view model
                    // built with it.
                    model.selectedAddress.value = address
                    setExpanded(false)
                }
            )
            // A divider follows every row, the last one included, which sets the rows apart from
            // the add button; with no addresses there is no divider and only the button shows.
            HorizontalDivider()
        }
        // Passing null instead of an address opens the editor on a new entry, and the same address
        // model goes along with it.
        TextButton(onClick = { controller.navigateToEditAddress(null, model) }) {
            Text("Add a new address")
        }
    }
}

/**
 * The price rows of the checkout: each label starts at the left and its amount ends at the right
 * on the same line; the total comes under a divider.
 */
fun ConstraintSetScope.buyFormConstraints(form: BuyForm) {
    // Each name must match the layoutId given to a child of the ConstraintLayout that uses this
    // set.
    val labelSeller = createRefFor("labelSeller")
    val priceSeller = createRefFor("priceSeller")
    val labelGalraro = createRefFor("labelGalraro")
    val priceGalraro = createRefFor("priceGalraro")
    val labelTax = createRefFor("labelTax")
    val helpTax = createRefFor("helpTax")
    val priceTax = createRefFor("priceTax")
    val divider = createRefFor("divider")
    val labelTotal = createRefFor("labelTotal")
    val priceTotal = createRefFor("priceTotal")

    constrain(labelSeller) {
        top.linkTo(parent.top, 8.dp)
        start.linkTo(parent.start)
    }
    // Linking baselines rather than tops keeps each amount's text on the same line as its label's
    // text, even when the two use different font sizes.
    constrain(priceSeller) {
        baseline.linkTo(labelSeller.baseline)
        end.linkTo(parent.end)
    }
    constrain(labelGalraro) {
        // Each label sits 8dp below the one above it, so the rows stack as seller, second fee,
        // then tax, and each amount follows its label through the baseline link.
        top.linkTo(labelSeller.bottom, 8.dp)
        start.linkTo(parent.start)
    }
    constrain(priceGalraro) {
        baseline.linkTo(labelGalraro.baseline)
        end.linkTo(parent.end)
    }
    constrain(labelTax) {
        top.linkTo(labelGalraro.bottom, 8.dp)
        start.linkTo(parent.start)
    }
    // Tying both top and bottom to the tax label centres the help item vertically on that label,
    // 4dp past the label's end.
    constrain(helpTax) {
        top.linkTo(labelTax.top)
        bottom.linkTo(labelTax.bottom)
        start.linkTo(labelTax.end, 4.dp)
    }
    constrain(priceTax) {
        baseline.linkTo(labelTax.baseline)
        end.linkTo(parent.end)
    }
    // The divider is pinned only to the end and to 12dp under the tax row, so its width comes from
    // the child itself.
    constrain(divider) {
        top.linkTo(labelTax.bottom, 12.dp)
        end.linkTo(parent.end)
    }
    constrain(labelTotal) {
        // The total sits 12dp under the divider, the same gap as above it.
        top.linkTo(divider.bottom, 12.dp)
        start.linkTo(parent.start)
    }
    constrain(priceTotal) {
        baseline.linkTo(labelTotal.baseline)
        end.linkTo(parent.end)
    }
}
