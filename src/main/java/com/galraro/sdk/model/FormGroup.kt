/*
 * Groups form components under an optional title; missing fields decode as empty.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class FormGroup(
    val title: String? = null,
    var fields: List<FormComponent> = listOf()
)
