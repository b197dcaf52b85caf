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
 * Registers the destinations reachable from the home rows.
 */
fun NavGraphBuilder.rowGraph(appState: SharedAppState) {
  listingGraph(appState)
  productGraph(appState)
  sectionProductsGraph(appState)
  // The section screen is registered here as a typed route, while section products come from their
  // own graph.
  composable<SectionHomeComposer.Section> { backStackEntry ->
    val section = backStackEntry.toRoute<SectionHomeComposer.Section>()
    SectionHomeScreen(appState, section.slug, section.name)
  }
  browseCarrierGraph(appState)
  photoGalleryGraph(appState)
}
