package com.galraro.app.market.settings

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
