/*
 * Holds a manufacturer record for kotlinx serialization, where only slug may be null.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class Manufacturer(val id: Int, val slug: String?, val name: String, val isFeatured: Boolean)
