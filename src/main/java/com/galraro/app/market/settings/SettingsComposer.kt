/*
 * Declares the serializable route objects the settings navigation graph is built on, plus the back
 * icon shared by its top bars.
 */
package com.galraro.app.market.settings

import androidx.compose.runtime.Composable
import com.galraro.app.market.user.BackNavIcon
import kotlinx.serialization.Serializable

/** Routes of the settings graph: the settings list and the open-source licences. */
class SettingsComposer {
    @Serializable
    data object SettingsGraph

    @Serializable
    data object Settings

    @Serializable
    data object Licenses
}

/** Top-bar icon of the settings: back to the page before. */
val settingsTopBarNavIcon: @Composable () -> Unit = { BackNavIcon() }
