/*
 * Row click handlers that choose, by an integer variant, which navigation or state change to run,
 * casting the two untyped captured values to the types that variant expects. Variants 0 through 4
 * each have their own branch, and any other value opens a support question by its slug. A variant
 * built with values of other types fails with a ClassCastException when invoked.
 */
package com.galraro.app.market.compose

import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.home.HomeViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.product.navigateToProduct
import com.galraro.app.market.section.SectionHomeComposer
import com.galraro.app.market.support.SupportComposer
import com.galraro.app.market.support.navigateToQuestion
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Question
import com.galraro.sdk.model.QuestionCategory

/**
 * Click handler whose [variant] decides how [navigationModel] and [item] are interpreted.
 */
class RowComposerKtProductsRowLambda(
    @JvmField val variant: Int,
    @JvmField val navigationModel: Any?,
    @JvmField val item: Any?,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val model = navigationModel as HomeViewModel
                val product = item as Product
                // Home products navigate by setting an event on the view model rather than calling
                // a nav controller directly; only the product slug is carried.
                model.navigationEvent.value = ProductComposer.Product(product.slug).toEvent()
            }
            1 -> {
                // The section is asserted non-null, so clicking a Browse without a section throws
                // a NullPointerException.
                val browse = item as Browse
                (navigationModel as SharedAppState).navController.navigate(
                    SectionHomeComposer.Section(browse.section!!, browse.name)
                )
            }
            2 -> navigateToProduct((navigationModel as SharedAppState).navController, (item as Product).slug)
            3 -> {
                val model = navigationModel as EsnViewModel
                val esn = item as String
                // Picking an extracted ESN makes it the current value, clears the offered options
                // and marks the text as taken from an image.
                model.esn.value = esn
                model.extractedEsnOptions.value = emptyList()
                model.esnTextExtractedFromImage.value = true
            }
            4 -> {
                val navController = (navigationModel as SharedAppState).navController
                val category = item as QuestionCategory
                // The category's slug and title are both passed so the destination can show the
                // title.
                navController.navigate(SupportComposer.Category(category.slug, category.title))
            }
            else -> navigateToQuestion((navigationModel as SharedAppState).navController, (item as Question).slug)
        }
    }
}
