/*
 * Adds home screen content to a LazyList, one item per list element. Browse and product entries
 * become tall layouts whose click writes that element's navigation event into
 * homeViewModel.navigationEvent, while generic rows receive the view model itself.
 */
package com.galraro.app.market.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.galraro.app.market.compose.GenericRow
import com.galraro.app.market.compose.toEvent
import com.galraro.app.market.summary.BrowseLayoutTall
import com.galraro.app.market.summary.ProductLayoutTall
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Row

/**
 * No key is passed to items, so items are identified by position.
 */
fun LazyListScope.genericRowItems(rows: List<Row>, homeViewModel: HomeViewModel) {
    items(rows) { row ->
        GenericRow(row, homeViewModel)
    }
}

fun LazyListScope.browseTallItems(browses: List<Browse>, homeViewModel: HomeViewModel) {
    items(browses) { browse ->
        BrowseLayoutTall(
            browse,
            Modifier.clickable { homeViewModel.navigationEvent.value = browse.toEvent() }
        )
    }
}

fun LazyListScope.productTallItems(products: List<Product>, homeViewModel: HomeViewModel) {
    items(products) { product ->
        ProductLayoutTall(
            product,
            Modifier.clickable { homeViewModel.navigationEvent.value = product.toEvent() }
        )
    }
}
