/*
 * Carries a nullable install identifier, mapped from the JSON key install_uuid.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Uuid (
    @SerialName("install_uuid")
    val uuid: String?
)
