/*
 * Wraps a nullable map of message lists per key; lookups yield null when the map or key is
 * missing.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class FormError(@Contextual var messagesMap: Map<String, List<String>>? = null) {
    fun getMessages(key: String): List<String>? {
        return messagesMap?.get(key)
    }
}
