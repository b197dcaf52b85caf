/*
 * Composable content slot that ignores its Composer and int arguments and forwards the captured
 * listings, nav controller and username to UserPublicListings, with usage passed as its self flag.
 */
package com.galraro.app.market.user

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.galraro.sdk.model.Listing

class PublicListingsLambda(val it: List<Listing>, val navController: NavHostController, val username: String, val usage: Boolean) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        UserPublicListings(
            recommended = it,
            navController = navController,
            username = username,
            self = usage,
        )
    }
}
