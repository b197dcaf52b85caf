/*
 * Navigation callback that sends state.navController to the Subscribe, History or Tradein
 * destination for model.productSlug, chosen by classId.
 */
package com.galraro.app.market.product

import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.detail.ProductHistoryComposer.History
import com.galraro.app.market.product.subscription.ProductSubscriptionComposer.Subscribe
import com.galraro.app.market.sell.tradein.TradeinComposer.Tradein

class ProductNavigationLambda(
    private val state: SharedAppState,
    private val model: ProductViewModel,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // The slug is read on each invoke, not at construction, so a later productSlug value
            // is used. Id 0 goes to Subscribe, 1 goes to History, and any other id goes to
            // Tradein.
            0 -> state.navController.navigate(Subscribe(model.productSlug))
            1 -> state.navController.navigate(History(model.productSlug))
            else -> state.navController.navigate(Tradein(model.productSlug))
        }
    }
}
