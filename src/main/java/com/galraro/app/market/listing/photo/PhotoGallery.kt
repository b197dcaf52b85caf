/*
 * Wraps gallery parameters in a serializable holder under the key parameters.
 */
package com.galraro.app.market.listing.photo

import kotlinx.serialization.Serializable

@Serializable
data class PhotoGallery(
    val parameters: PhotoGalleryParameters
)
