/*
 * Holds per-key error message lists, encoded and decoded by FormErrorSerializer.
 */
package com.galraro.sdk.model

import com.galraro.sdk.model.serializer.FormErrorSerializer
import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable(with = FormErrorSerializer::class)
class FormErrors(
    var map: HashMap<String, List<String>>? = null
) {

    /**
     * Returns null when map is null or has no entry for key.
     */
    fun getMessages(key: String): List<String>? = map?.get(key)

}
