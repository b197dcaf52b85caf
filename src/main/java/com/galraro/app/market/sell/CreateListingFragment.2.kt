package com.galraro.app.market.sell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.StandaloneFormGroupLayout
import com.galraro.app.market.sell.CreateListingFragment.CreateFormViewModel
import com.galraro.app.market.sell.tradein.navigateToTradein
import com.galraro.app.market.ui.theme.black100
import com.galraro.sdk.logic.form.FeeDisplay
import com.galraro.sdk.model.Form
import com.galraro.sdk.network.error.LoadingState

import kotlinx.coroutines.launch

@Composable
fun CreateListingFormFields(
    form: Form?,
    stepIndex:Int,
    loadingState: LoadingState,
    isSubmitLoading: Boolean,
    model: CreateFormViewModel,
    navController: NavController
) {
    // Both are remembered so the scope and scroll position survive recomposition; the scroll state
    // is shared with the group layout so the divider check reflects its scrolling.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error banner stays visible above the form, which still renders if its data is
        // present.
        if (loadingState is LoadingState.Error) {
            ErrorBanner(loadingState = loadingState)
        }
        // show divider once the content has been scrolled
        if(scrollState.canScrollBackward)
            HorizontalDivider()

        // The size check keeps form.groups[stepIndex] in range; with a null form or stepIndex past
        // the last group, only the error banner and divider render.
        if(form!=null && form.groups.size > stepIndex) {
            // content
            StandaloneFormGroupLayout(
                formGroup = form.groups[stepIndex],
                errors = form.error,
                priceHelp = form.priceHelp,
                fees = model.fees,
                isSearch = false,
                scrollState = scrollState,
                actions = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                        ) {
                        // The trade-in entry appears only on the first step and only when the
                        // product carries trade-in data.
                        if(form.product?.tradeIn!=null && stepIndex == 0){
                            Row(modifier = Modifier
                                .clip(MaterialTheme.shapes.medium)
                                .clickable { navigateToTradein(navController, model.productSlug) }
                                .background(MaterialTheme.colorScheme.secondaryContainer)
                                .padding(16.dp)
                                .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Image(painter = painterResource(id = R.drawable.ic_offer), contentDescription = "Offer")
                                // The !! on product and tradeIn holds because the enclosing
                                // condition checked tradeIn for null; the doubled dollar sign
                                // prints a literal "$" before the rounded-down maximum, followed
                                // by "+".
                                Text(text = "Explore trade-in offers | $${FeeDisplay.roundDown(form.product!!.tradeIn!!.priceMax)}+", color = black100, )
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Submit button
                            Button(onClick = {
                                scope.launch {
                                    // processPage runs in the composition's coroutine scope, so it
                                    // is cancelled if this composable leaves the composition.
                                    model.processPage()
                                }
                            }, enabled = when {
                                // Disabling the button while a submit is loading keeps repeated
                                // taps from launching overlapping processPage calls.
                                isSubmitLoading==true -> false
                                else -> true
                            }) {
                                // The "done" label can never show here: this block only runs when
                                // stepIndex < form.groups.size, so the button always reads
                                // "continue".
                                Text(if(stepIndex < form.groups.size)stringResource(R.string.button_continue) else stringResource(
                                    R.string.button_done))
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * This overload collects the view model's state flows and passes them to the stateless overload
 * above.
 */
@Composable
fun CreateListingFormFields(
    model: CreateFormViewModel,
    navController: NavController
) {
    val form by model.form.collectAsState()
    // stepIndex starts at 0 until the flow emits, so the first render shows the first group.
    val stepIndex by model.stepIndex.collectAsState(0)
    val submitIsLoading by model.submitIsLoading.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    CreateListingFormFields(form = form, stepIndex = stepIndex, loadingState = loadingState, isSubmitLoading = submitIsLoading, model = model, navController = navController)
}
