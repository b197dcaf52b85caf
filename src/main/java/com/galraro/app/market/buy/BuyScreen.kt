/*
 * The checkout flow's composables: BuyScreen lays out the shipping address picker, the order
 * review and the Buy button, and BoughtScreen shows the confirmation after a purchase. BuyScreen
 * takes its state from BuyViewModel and AddressViewModel flows collected as Compose state, reacts
 * to changes in the address and the sale code through keyed effects, and hands a finished sale
 * code to onBought. ShippingCheckout and ListingCheckoutReview are the two sections it draws, and
 * each reads the view models directly. Both screens hide the shared footer when they first appear.
 */
package com.galraro.app.market.buy

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Button
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.summary.ProductImage
import com.galraro.app.market.ui.theme.BlueLight
import com.galraro.app.market.user.address.AddressLayout
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.sdk.logic.exactDisplay
import com.galraro.sdk.logic.tradein.OfferDisplayKt
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.network.error.LoadingState.Error
import com.galraro.sdk.network.error.LoadingState.Loading

/** What gets showed after a successful checkout */
@Composable
fun BoughtScreen(state: SharedAppState, paymentUrl: String, viewModel: BoughtViewModel, back: () -> Unit) {
    // Runs once when first composed: hides the footer and turns the snackbar back on, which
    // BuyScreen switched off.
    LaunchedEffect(Unit) {
        state.showFooter(false)
    }

    // The overload that takes the state only hides the footer, then draws through the overload
    // below.
    BoughtScreen(paymentUrl, viewModel, back)
}

/**
 * Needs no SharedAppState: the shown code, the view model's navigating flag and back are all it
 * reads; AppStateContent passes the sale code as paymentUrl.
 */
@Composable
fun BoughtScreen(paymentUrl: String, viewModel: BoughtViewModel, back: () -> Unit) {
    // This scope is cancelled when the screen leaves the composition; it is handed to doOnce for
    // the Done tap.
    val coroutine = rememberCoroutineScope()
    // Collected as state, so a change in navigating recomposes the button's enabled flag.
    val navigating = viewModel.navigating.collectAsState()

    // The column takes 70 percent of the available height, and SpaceBetween spreads the image, the
    // title, the reference block and the button over it.
    Column(
        modifier = Modifier.fillMaxHeight(0.7f).fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.drawable.image_confetti), contentDescription = "Confetti")

        Text(
            stringResource(R.string.congratulations),
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Thin,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.bought_reference),
                style = MaterialTheme.typography.labelMedium,
            )

            // Shows the string passed as paymentUrl verbatim, in bold and in the secondary colour.
            Text(
                text = paymentUrl,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
            )
        }

        // The button is enabled only while navigating is false; the flag itself is passed to
        // doOnce together with back.
        FilledIconButton(onClick = {
            doOnce(coroutine, viewModel, viewModel.navigating) {
                back()
            }
        }, enabled = !navigating.value) {
            Text(stringResource(R.string.done))
        }
    }
}

/**
 *  This is the top-level Buy Screen composable.
 */
@Composable
fun BuyScreen(state: SharedAppState, listId: String, model: AddressViewModel = viewModel { AddressViewModel(state) }, buyModel: BuyViewModel = viewModel { BuyViewModel(state, listId, model) }, onBought: (paymentUrl: String) -> Unit) {
    // The default AddressViewModel is built first and passed into the default BuyViewModel, and
    // viewModel() keeps both in the current owner across recompositions; every change of address,
    // buy state or form state recomposes the screen.
    val address by buyModel.addressModel.selectedAddress.collectAsState()
    val buyLoadingState by buyModel.buyLoadingState.collectAsState()
    val formLoadingState by buyModel.formLoadingState.collectAsState()

        // The launcher is created during composition so it is registered before buy() can start
        // the payment flow; its result goes back to the view model.
        val tradeIntent = buyModel.paypalManager.createLauncher { buyModel.onPaymentResult(it) }
        val form by buyModel.buyForm.collectAsState()

        // os is the value of the sale code flow; the effect below acts only on a non-null value.
        val os by buyModel.saleCode.collectAsState()

        // Used for the tax call below, and cancelled when BuyScreen leaves the composition.
        val scope = rememberCoroutineScope()

        // Runs once on entry: the footer and snackbar are hidden for the whole checkout.
        LaunchedEffect(Unit) {
            state.showFooter(false)
        }

        // Keyed on the address, so tax is recalculated each time a different address is picked; a
        // null address skips the call and leaves earlier taxes in place.
        LaunchedEffect (address) {
            address?.let {
                // doOnce guards the tax call so changes that come in quickly do not start
                // overlapping calculations.
                doOnce(scope, buyModel) {
                    buyModel.calculateListingTax()
                }
            }
        }

        // Runs whenever the sale code changes; a non-null code means the purchase finished and
        // hands control to onBought with that code.
        LaunchedEffect(os) {
            os?.let {
                onBought(it)
            }
        }

        // The interop connection lets this vertical scroll take part in nested scrolling with the
        // View hierarchy that hosts the screen; End alignment puts the Buy button at the trailing
        // edge.
        Column(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.End) {
            // A form load error takes priority in the banner; the buy state shows only when the
            // form did not fail to load.
            ErrorBanner(if (formLoadingState is Error) formLoadingState else buyLoadingState, Modifier, true)

            // The nav controller is passed down for the address list to use.
            ShippingCheckout(state.navController, buyModel, model)

            // The form callback here navigates back up rather than collecting anything.
            ListingCheckoutReview(buyModel, form, Modifier.padding(horizontal = 16.dp)) {
                state.navController.navigateUp()
            }

            // Buying needs a chosen address, a loaded form and no purchase already in flight, so a
            // second tap during loading cannot start another purchase.
            val isEnabled = address != null && buyLoadingState != Loading && form != null

            // buy receives the payment launcher created above, so the payment result comes back
            // through onPaymentResult.
            Button(onClick = {
                buyModel.buy(state.navController, tradeIntent)
            }, modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp).padding(top = 16.dp), enabled = isEnabled) {
                Text("Buy Now")
            }
        }
}

/**
 *  Allows the user to:
 *
 *  - Choose an address.
 */
@Composable
fun ShippingCheckout(controller: NavHostController, buyModel: BuyViewModel, model: AddressViewModel) {
    // addressSubject feeds the address list and selectedAddress feeds the collapsed header; both
    // come from the AddressViewModel passed in.
    val addressSubject by model.addressSubject.collectAsState()
    val address by model.selectedAddress.collectAsState()

    // Starts collapsed; plain remember keeps the flag across recompositions but not across a
    // configuration change.
    var expand by remember {
        mutableStateOf(false)
    }

    // The outer 16dp padding spaces the box from its neighbours, the 3dp BlueLight border follows
    // the large shape, and the inner 16dp pads the content inside the border.
    Column(modifier = Modifier.padding(16.dp).border(3f.dp, BlueLight, MaterialTheme.shapes.large).padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                expand = !expand
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The title shows while expanded or with no address, so the full list is not shown
            // next to a copy of the chosen address.
            if (address == null || expand) {
                Text(
                    "Shipping address",
                    modifier = Modifier.weight(1.0f),
                )
            } else {
                // The non-null assertion holds because the branch above handles a null address.
                AddressLayout(address!!, modifier = Modifier.weight(1.0f))
            }

            // The arrow shows what a tap will do: up to collapse, down to expand.
            if (expand) {
                Icon(Icons.Filled.ArrowDropUp, "Collapse")
            } else {
                Icon(Icons.Filled.ArrowDropDown, "Expand")
            }
        }

        // The list only exists once addressSubject has loaded; until then tapping just flips the
        // arrow.
        if (addressSubject != null) {
            // AnimatedVisibility animates the list in and out as expand changes.
            AnimatedVisibility(visible = expand) {
                // addressSubject!! holds because the enclosing check rules out null in this
                // composition.
                shippingCheckoutList(
                    addressSubject!!,
                    buyModel,
                    controller,
                    model,
                    {
                        // The list can close the section itself, for example after an address is
                        // selected.
                        expand = it
                    },
                )
            }
        }
    }
}

/**
 *  Shows a product image and attributes along side the formatted price.
 */
@Composable
fun ListingCheckoutReview(viewModel: BuyViewModel, form: BuyForm?, modifier: Modifier, collectForm: () -> Unit) {
    // Both flows are collected as state, so the review redraws when the listing or the taxes load.
    val theListing by viewModel.listing.collectAsState()
    val collectedTaxes by viewModel.taxes.collectAsState()

    // Nothing is drawn, not even the divider, until the listing has loaded.
    theListing?.let {
        // fillMaxWidth comes before the caller's modifier, so the caller's padding is applied
        // inside the full width.
        Row(modifier = Modifier.fillMaxWidth().then(modifier), verticalAlignment = Alignment.CenterVertically) {
            // The product image is used first, then the featured image; an empty URL is passed
            // when neither exists.
            val url = it.product?.image?.url ?: it.featuredImage?.url ?: ""

            ProductImage(imageUrl = url, modifier = Modifier.size(96.dp))

            // weight(1f) gives the text column all the width left between the image and the price.
            Column(
                modifier = Modifier.weight(1.0f).padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The listing's own product name comes before the catalogue product name, with an
                // empty string if both are missing.
                Text(it.productName ?: it.product?.name ?: "", fontWeight = FontWeight.W500)
                // The variant line is only drawn when the listing has variant attributes.
                it.variantAttributes?.let { attributes ->
                    Text(OfferDisplayKt.createVariantString(attributes), style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Light)
                }
            }

            // The price is the listing's totalPrice formatted by exactDisplay; this line adds no
            // taxes.
            Text(text = it.totalPrice.exactDisplay())
        }

        // The divider spans half the row width, with 16dp horizontal padding inside that half.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(0.5f).padding(horizontal = 16.dp))
    }

    // The price breakdown only shows once the form has loaded; taxes may still be null at that
    // point.
    form?.let {
        // The ConstraintSet is built from the loaded form by buyFormConstraints, and
        // listingCheckoutForm draws the rows it constrains, given collectForm and the current
        // taxes.
        ConstraintLayout(
            constraintSet = ConstraintSet { buyFormConstraints(it) },
            modifier = Modifier.fillMaxWidth().then(modifier),
        ) {
            listingCheckoutForm(it, collectForm, collectedTaxes)
        }
    }
}
