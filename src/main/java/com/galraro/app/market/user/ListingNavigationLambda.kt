/*
 * Each call reads the listing's code when invoked and hands it to the NavHostController, either
 * through navigateToListing or by navigating directly to the ImageManagementComposer.Manage route.
 */
package com.galraro.app.market.user

import androidx.navigation.NavHostController
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.photo.ImageManagementComposer
import com.galraro.sdk.model.Listing

// Opens the listing for 0, its image management screen otherwise.
class ListingNavigationLambda(val navController: NavHostController, val listing: Listing, val i: Int) : () -> Unit {
    override fun invoke() {
        when(i){
            0-> navigateToListing(
                navController = navController,
                codeId = listing.code,
            )
            else -> navController.navigate(
                ImageManagementComposer.Manage(listing.code)
            )
        }
    }
}
