/*
 * Deletes a listing's images concurrently by starting one IO-dispatched service request per image
 * id, then waiting for them all.
 */
package com.galraro.sdk.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

private suspend fun CoroutineScope.deleteListingImages(imageIds: List<Long>, repository: DataRepository, code: String):
        List<Unit> {
    return imageIds
            .map {
                async(Dispatchers.IO) {
                    repository.listingService.get().deleteListingImage(code, it)
                }
            }
            .awaitAll()
}
