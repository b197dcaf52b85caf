/*
 * Shows a product's subscription form with a single subscribe or unsubscribe button in its footer.
 * The first overload builds the view model and passes it to the second, which loads the form and
 * draws nothing until it arrives.
 */
package com.galraro.app.market.product.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.ComposeScreenOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow

@Composable
fun ProductSubscriptionScreen(
    appState: SharedAppState,
    productId: String,
    allowSubscribe: Boolean,
    model: SubscriptionViewModel = viewModel {
        // The factory runs only when no SubscriptionViewModel is stored yet for this owner, so a
        // later change to productId or allowSubscribe does not reach an existing model.
        SubscriptionViewModel(appState.marketComponent.provideCatalogRepo(), productId, allowSubscribe)
    }
) {
    ProductSubscriptionScreen(options = appState.viewModel.screenOptions.value, model = model)
}

@Composable
fun ProductSubscriptionScreen(options: ComposeScreenOptions, model: SubscriptionViewModel) {
    // The form stays null until the flow has emitted it
    val fla = flow { emit(model.getForm()) }
    // Removing Job keeps the composition as the parent of this collection, so getForm is cancelled
    // when the screen leaves composition; the scope's other context elements still apply.
    val form by fla.collectAsState(initial = null, context = options.coroutineScope.coroutineContext.minusKey(Job))
    // While a submit is loading, both footer buttons are disabled until it finishes.
    val isSubmitting by model.submitIsLoading.collectAsState()
    val isSubscribed by model.currentlySubscribed.collectAsState()

    form?.let { theForm ->
        StandaloneFormLayout(
            form = theForm,
            footer = {
                Column {
                    // Only one button shows: the outlined one while subscribed, the filled one
                    // otherwise, each passing its own mode value to SubscriptionToggleAction.
                    if (isSubscribed) {
                        OutlinedButton(
                            onClick = SubscriptionToggleAction(options, model, 0),
                            enabled = !isSubmitting,
                            modifier = Modifier.fillMaxWidth(),
                            content = ComposableSingletonsProductSubscriptionComposer.unsubscribeAllLabel
                        )
                    } else {
                        Button(
                            onClick = SubscriptionToggleAction(options, model, 1),
                            enabled = !isSubmitting,
                            modifier = Modifier.fillMaxWidth(),
                            content = ComposableSingletonsProductSubscriptionComposer.subscribeLabel
                        )
                    }
                }
            }
        )
    }
}

/** The product alert view model on the component's catalog repo. */
fun SubscriptionViewModel(component: MarketComponent, slug: String, isSubscribed: Boolean): SubscriptionViewModel =
    SubscriptionViewModel(component.provideCatalogRepo(), slug, isSubscribed)
