/*
 * Forwards add-photos work status to the fragment's image-upload UI update.
 */
package com.galraro.app.market.listing

import androidx.work.WorkInfo

internal suspend fun ListingFragment.handleAddPhotosWorkInfo(workInfo: WorkInfo) {
    updateUiForImageUpload(workInfo)
}
