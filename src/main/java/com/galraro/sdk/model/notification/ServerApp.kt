/*
 * Serializable app record with a slug, a name and a platform value, all required.
 */
package com.galraro.sdk.model.notification

import com.galraro.sdk.model.Property
import kotlinx.serialization.Serializable

@Serializable
class ServerApp(
    val slug: String,
    val name: String,
    val platform: Property,
)
