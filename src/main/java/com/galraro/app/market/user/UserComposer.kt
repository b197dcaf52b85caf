/*
 * Declares serializable keys for the user pages, nested in UserComposer, and a back icon shared by
 * their top bars. The data objects carry no values, while the data classes carry codes whose
 * defaults let them be built with few or no arguments.
 */
package com.galraro.app.market.user

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

class UserComposer {
    @Serializable
    data object UserGraph

    @Serializable
    data object SelfGraph

    @Serializable
    data class User(
        val userCode: String? = null,
        val businessSlug: String? = null
    )

    @Serializable
    data object Edit

    @Serializable
    data object Delete

    @Serializable
    data class Listings(
        val listingType: Int,
        val code: String? = null,
        val business: Boolean = false
    )

    @Serializable
    data object SubscribedListings

    @Serializable
    data object SubscribedProducts

}

/** Top-bar icon of the user pages: back to the page before. */
val userNavIcon: @Composable () -> Unit = { BackNavIcon() }

/** A back arrow that goes back as the system back button does. */
@Composable
fun BackNavIcon() {
    // With no owner in the composition the dispatcher is null, and a click then does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = { dispatcher?.onBackPressed() }) {
        // "Back" is the content description that accessibility services read out.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
