/*
 * Drives the product alert screen inside the shared screen frame. The app bar has a fixed title
 * and a back button that pops the navigation stack. The content loads the model's form once, then
 * shows it with a description and subscribe controls. The frame reads loadingState straight from
 * the model, and the buttons read submitIsLoading and currentlySubscribed, so the model's flows
 * decide what is shown and enabled. Button clicks start coroutines in the screen's scope that call
 * the model's subscribe or unsubscribe.
 */
package com.galraro.app.market.product.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galraro.app.market.R
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.ScreenComposer
import androidx.compose.runtime.remember
import androidx.navigation.findNavController
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable
import kotlinx.coroutines.launch

/**
 * Binds the subscription view model to the shared screen frame: app bar and loading state come
 * from the model, going up from the view's navigation controller.
 */
class ProductSubscriptionComposer(
    view: ComposeView,
    val model: ProductSubscriptionFragment.SubscriptionViewModel,
) : ScreenComposer(view) {

    /** The product alert destination; a product's alert is identified by its slug. */
    @Serializable
    data class Subscribe(val slug: String, val subscribed: Boolean = false)

    // The title is fixed; assignments are ignored.
    override val title: String
        get() = "Subscribe"

    override fun setTitle(input: String) {}

    /**
     * Forwards the model's loading state so the shared screen frame can show progress.
     */
    override val loadingState: StateFlow<LoadingState>
        get() = model.loadingState

    override fun navigateUp() {
        // The controller is looked up from the hosting view on each call; findNavController throws
        // IllegalStateException if the view is not inside a navigation host.
        view.findNavController().navigateUp()
    }

    @Composable
    override fun createAppBar(behavior: TopAppBarScrollBehavior?) {
        // Passed as backgroundColor below, so the bar takes the theme background instead of
        // Material's default primary surface colour.
        val background = MaterialTheme.colors.background
        TopAppBar(
            title = {
                Text(text = title)
            },
            navigationIcon = {
                IconButton(
                    onClick = { navigateUp() }
                ) {
                    Icon(
                        modifier = Modifier.rotate(180f),
                        painter = painterResource(R.drawable.ic_arrow), contentDescription = null
                    )
                }
            },
            backgroundColor = background
        )
    }

    @Composable
    override fun createContent(screenOptions: ComposeScreenOptions) {
        // remember keeps one cold flow across recompositions, so getForm runs once each time this
        // content enters composition rather than on every recomposition.
        val formFlow = remember { flow { emit(model.getForm()) } }
        // The form stays null until getForm returns. Removing the Job keeps the screen scope's
        // dispatcher and other elements but leaves the collection a child of the composition, so
        // it is cancelled when this content leaves composition instead of running on under the
        // screen's Job.
        val form by formFlow.collectAsState(initial = null, context = screenOptions.coroutineScope.coroutineContext.minusKey(Job))
        // While this is true both buttons below are disabled, so a tap during a running request
        // starts nothing.
        val submitIsLoading by model.submitIsLoading.collectAsState()
        val currentlySubscribed by model.currentlySubscribed.collectAsState()
        // Nothing is drawn until the form arrives.
        form?.let { nonNullForm ->
            StandaloneFormLayout(nonNullForm) {
                Text(
                    stringResource(id = R.string.product_subscription_description),
                    color = GalraroTheme.colors.text38,
                    fontSize = 12.sp,
                )

                // With Alignment.End the buttons pack against the right edge with 16dp between
                // them; when only subscribe is shown, it sits alone at the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        16.dp,
                        Alignment.End
                    ),
                ) {
                    // The unsubscribe button is shown only while currentlySubscribed is true,
                    // while subscribe is always shown.
                    if (currentlySubscribed) {
                        Button(
                            onClick = {
                                screenOptions.coroutineScope.launch {
                                    // Launched in the screen's scope, not a composition scope, so
                                    // the call keeps running even after currentlySubscribed turns
                                    // false and this button leaves composition.
                                    model.unsubscribe()
                                }
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = GalraroTheme.colors.textBlue, contentColor = GalraroTheme.colors.textReverse),
                            enabled = !submitIsLoading
                        ) {
                            Text(stringResource(id = R.string.product_unsubscribe))
                        }
                    }
                    Button(
                        onClick = {
                            screenOptions.coroutineScope.launch {
                                // Runs in the same screen scope as unsubscribe, so recomposition
                                // of this row does not cancel it.
                                model.subscribe()
                            }
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = GalraroTheme.colors.textGreen),
                        enabled = !submitIsLoading
                    ) {
                        Text(stringResource(id = R.string.product_subscribe))
                    }
                }
            }
        }
    }
}
