/*
 * Uploads images under a temporary id to the sale or listing image endpoint, chosen by the sale
 * flag, and returns the response body.
 */
package com.galraro.sdk.data

import android.net.Uri
import okhttp3.ResponseBody

internal suspend fun DataRepository.uploadImagesRequest(
    images: Array<Uri>,
    sale: Boolean,
    tempId: String
): ResponseBody {
    return if (sale) {
        listingService.get().uploadSaleImage(tempId, createImageBody(images))
    } else {
        listingService.get().uploadListingImage(tempId, createImageBody(images))
    }
}
