/*
 * Passes current image-upload work status to the fragment's UI update.
 */
package com.galraro.app.market.listing

import androidx.work.WorkInfo

internal suspend fun ListingFragment.handleCurrentImageUpload(workInfo: WorkInfo) {
    updateUiForImageUpload(workInfo)
}
