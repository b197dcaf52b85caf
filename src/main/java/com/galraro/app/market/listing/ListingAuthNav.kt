/*
 * Lets the listing screens run on an auth broadcast that is a plain Boolean. status returns the
 * flag itself, navData always yields no pending step and resetAuth does nothing. strategyWeaver
 * offers the still-image camera only when an app can take its intent.
 */
package com.galraro.app.market.listing

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.galraro.app.market.SharedViewModel

/** The step ListingFragment's auth collector goes on with once sign-in succeeds: add photos to a listing. */
class AddPhotosNav(val code: String)

/** The step after sign-in: take a photo with the camera. */
class ImageNav

/** The step after sign-in: buy the listing. */
class BuyNav(val code: String)

/**
 * The shell's auth broadcast (AuthManager.authBroadcast) carries the signed-in state alone: the
 * value is the status, and it holds no pending step.
 */
internal val Boolean.status: Boolean get() = this
/**
 * Always null, so code that resumes a step after sign-in finds none to resume.
 */
internal val Boolean.navData: Any? get() = null

/**
 * The broadcast is the AuthManager's state flow, which keeps its latest value and holds no pending
 * step, so there is nothing to clear.
 */
internal fun SharedViewModel.resetAuth() {}

/** The still-image camera (as ListingActivity.takePhotos starts it); null where no app takes the intent. */
internal fun strategyWeaver(context: Context?): CameraPhoto? =
    context?.let { c ->
        Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
            .takeIf { it.resolveActivity(c.packageManager) != null }
            ?.let { CameraPhoto(it) }
    }

/**
 * strategyWeaver builds this only after the intent resolved to an activity; the photo comes back
 * to the fragment's onActivityResult under the given request code.
 */
internal class CameraPhoto(private val intent: Intent) {
    fun takePhoto(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}
