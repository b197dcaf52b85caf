/*
 * Names the ESN check's serializable navigation route and the back-arrow icon that EsnCheckScreen
 * passes into its top bar.
 */
package com.galraro.app.market.esn

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

/**
 * Holds the ESN check's routes; Check is the only one.
 */
object EsnCheckComposer {

    /** The ESN/IMEI check screen; it takes no arguments, so every instance is the same route. */
    @Serializable
    data object Check
}

/** Navigation icon of the ESN check top bar. */
val esnCheckTopBarNavIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
