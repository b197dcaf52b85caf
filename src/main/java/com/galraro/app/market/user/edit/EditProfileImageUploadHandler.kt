/*
 * Mirrors a WorkManager upload's progress into a Compose state flag, and once the work ends it
 * clears the model's upload flow and calls back.
 */
package com.galraro.app.market.user.edit

import androidx.compose.runtime.MutableState
import androidx.work.WorkInfo
import com.galraro.app.market.sdk.util.ImageChoosingManager.ImageUploadViewModel
import kotlinx.coroutines.flow.emptyFlow

fun handleUploadWorkInfo(
    workInfo: WorkInfo?,
    uploadingImage: MutableState<Boolean>,
    model: ImageUploadViewModel,
    onImageUploadComplete: () -> Unit,
) {

    // A null WorkInfo counts as still uploading; a finished state may be success, failure or
    // cancellation.
    if (workInfo?.state?.isFinished == true) {
        uploadingImage.value = false
        model.uploadingImage = emptyFlow()
        onImageUploadComplete()
    } else {
        uploadingImage.value = true
    }
}
