/*
 * Turns a media picker launcher into a callback that opens it with ImageChoosingManager's
 * image-only request.
 */
package com.galraro.app.market.listing

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import com.galraro.app.market.sdk.util.ImageChoosingManager

internal fun launchImagePicker(launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>): () -> Unit = {
    launcher.launch(ImageChoosingManager.TYPE_IMAGE)
}
