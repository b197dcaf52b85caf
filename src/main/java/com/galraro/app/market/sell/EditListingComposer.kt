package com.galraro.app.market.sell

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

class EditListingComposer {

    /** The edit screen of the seller's own listing. */
    @Serializable
    data class Edit(val code: String)
}

/** Navigation icon of the edit-listing top bar. */
val editListingTopBarNavIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/** The sell action's icon, shown in top bars that offer selling a device. */
val actionIconContent: @Composable () -> Unit = {
    Icon(Icons.Default.Sell, contentDescription = "Sell")
}
