/*
 * Wraps an action as a no-argument lambda that sets a shared Boolean state and then opens the
 * visual media picker for images. classId only decides which Boolean is written.
 */
package com.galraro.app.market.sale

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState

import com.galraro.app.market.sdk.util.ImageChoosingManager

@Suppress("KotlinFunctionalInterface")
class SaleComposerLambda0: () -> Unit {
    /**
     * Photo picker launcher. It takes a PickVisualMediaRequest, and its result type is left open.
     */
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>
    private val currentOffer: MutableState<Boolean>
    private val classId: Int
    constructor(
        launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
        currentOffer: MutableState<Boolean>,
        classId: Int
    ) {
        this.launcher = launcher
        this.currentOffer = currentOffer
        this.classId = classId
    }
    /**
     * Only classId 2 writes false. 0, 1 and any other value write true. Every branch then launches
     * with ImageChoosingManager.TYPE_IMAGE, so the flag is already set when the picker starts.
     */
    override fun invoke(): Unit {
        when (classId) {
            0 -> {
                currentOffer.value = true
                launcher.launch(ImageChoosingManager.TYPE_IMAGE)
            }
            1 -> {
                currentOffer.value = true
                launcher.launch(ImageChoosingManager.TYPE_IMAGE)
            }
            2 -> {
                currentOffer.value = false
                launcher.launch(ImageChoosingManager.TYPE_IMAGE)
            }
            else -> {
                currentOffer.value = true
                launcher.launch(ImageChoosingManager.TYPE_IMAGE)
            }
        }
    }
}
