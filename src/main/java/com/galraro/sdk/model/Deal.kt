/*
 * Holds one deal entry as text, a url string and an Image, mapped by kotlinx.serialization.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
public class Deal(
    public val text: String,
    public val url: String,
    public val image: Image,
)
