package com.galraro.app.market.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galraro.app.market.listing.listingGraph
import com.galraro.app.market.listing.photo.photoGalleryGraph
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.productGraph
import com.galraro.app.market.search.browseCarrierGraph
import com.galraro.app.market.section.SectionHomeComposer
import com.galraro.app.market.section.SectionHomeScreen
import com.galraro.app.market.section.sectionProductsGraph

/**
 * Registers the destinations reachable from a home row. Each call adds its own routes to this
 * builder, so a route type registered twice here would clash in the same graph.
 */
fun NavGraphBuilder.rowGraph(appState: SharedAppState) {
    listingGraph(appState)
    productGraph(appState)
    sectionProductsGraph(appState)
    // The section route is declared inline, with slug and name rebuilt from the typed entry
    // arguments by toRoute.
    composable<SectionHomeComposer.Section> { entry ->
        val spec = entry.toRoute<SectionHomeComposer.Section>()
        SectionHomeScreen(appState, spec.slug, spec.name)
    }
    browseCarrierGraph(appState)
    photoGalleryGraph(appState)
}
