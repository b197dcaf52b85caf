/*
 * Values 0, 2 and 3 open purchased, sold and expired listings, and any other value except 1 opens
 * drafts, each passing null and the user flag. For 1 it launches a coroutine that goes home when
 * user is true and to UserComposer(null) otherwise.
 */
package com.galraro.app.market.user

import com.galraro.app.market.navigation.SharedAppState
import kotlinx.coroutines.launch

// Click action picked by [i]: most open one of the user's listing pages.
class NavigationClickLambda(
    val state: SharedAppState,
    val user: Boolean,
    val i: Int
) : () -> Unit {

    override fun invoke() {
        when(i){
            0-> navigateToUserListings(state.navController, null, UserListingType.Purchased, user)
            1-> state.coroutineScope.launch {
                state.navController.navigate(if (user) HomeComposer else UserComposer(null))
            }
            2-> navigateToUserListings(state.navController, null, UserListingType.Sold, user)
            3-> navigateToUserListings(state.navController, null, UserListingType.Expired, user)
            else-> navigateToUserListings(state.navController, null, UserListingType.Drafts, user)
        }
    }
}
