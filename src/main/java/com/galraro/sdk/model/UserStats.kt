package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * A missing galraro key decodes as null; the field stays mutable afterwards.
 */
@Serializable
data class UserStats(
    var galraro: StatsItem? = null
)
