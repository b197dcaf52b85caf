/*
 * Wraps a subscription change as a no-argument function. Each call launches a new coroutine in the
 * screen options' scope that runs either unsubscribe or subscribe on the model. Which one runs is
 * fixed by classId when the action is built.
 */
package com.galraro.app.market.product.subscription

import com.galraro.app.market.view.ComposeScreenOptions
import kotlinx.coroutines.launch

// classId 0 unsubscribes, any other value subscribes
class SubscriptionToggleAction(
    val options: ComposeScreenOptions,
    val model: SubscriptionViewModel,
    val classId: Int
) : () -> Unit {

    override fun invoke() {
        // Only 0 maps to unsubscribe; every other value, including negatives, subscribes.
        when (classId) {
            // Launched on the screen scope, so the work stops if that scope is cancelled.
            0 -> options.coroutineScope.launch { model.unsubscribe() }
            else -> options.coroutineScope.launch { model.subscribe() }
        }
    }
}
