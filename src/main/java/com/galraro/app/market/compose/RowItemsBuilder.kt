/*
 * Fills a LazyListScope with one card per row element, for use as the body of a lazy list. classId
 * 0 emits ProductCard items from products and any other value emits BrowseCard items from
 * browseItems, each card getting the shared HomeViewModel.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.galraro.app.market.home.HomeViewModel
import com.galraro.sdk.model.Row

/**
 * Adds the row's entries to a lazy list; [classId] 0 adds products, any other value browse entries.
 */
class RowItemsBuilder(
    private val classId: Int,
    private val model: HomeViewModel,
    private val row: Row,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            when (classId) {
                0 -> {
                    // A null products list adds no items instead of failing.
                    val products = row.products ?: emptyList()

                    items(products) { product ->
                        ProductCard(
                            product = product,
                            model = model
                        )
                    }
                }

                else -> {
                    // Null browse entries are handled the same way; with no key given, items are
                    // identified by their position.
                    val browseItems = row.browseItems ?: emptyList()

                    items(browseItems) { browse ->
                        BrowseCard(
                            browse = browse,
                            model = model
                        )
                    }
                }
            }
        }
    }
}
