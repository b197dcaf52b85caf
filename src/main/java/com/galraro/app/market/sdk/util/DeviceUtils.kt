/*
 * Loads an image from a content Uri, shrinks the bitmap until its in-memory size is under a byte
 * cap, and encodes it as JPEG bytes. getImageBytes calls convertToBitmapAndScale, which calls
 * scaleBitmap, and each shrink step comes from getPercentageToDecreaseBy; read failures are
 * recorded in Crashlytics and give null.
 */
package com.galraro.app.market.sdk.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object DeviceUtils {

    private val TAG = DeviceUtils::class.java.simpleName
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 300
    /**
     * Checked against Bitmap.byteCount, the uncompressed pixel size, not the size of the JPEG made
     * later.
     */
    private val maxImageByteCount = 4_000_000

    fun isValidApi(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    fun getImageBytes(context: Context, fileUri: Uri): ByteArray? {
        val contentResolver = context.contentResolver
        return convertToBitmapAndScale(contentResolver, fileUri)
    }

    // Scale the bitmap to be under the maxImageByteCount
    fun scaleBitmap(originalBitmap: Bitmap): Bitmap {
        var startSize = originalBitmap.byteCount
        if (startSize <= maxImageByteCount) {
            return originalBitmap
        }

        // Each pass lowers this factor and rescales from the original, so steps do not compound.
        // At 4 bytes per pixel, a 2000x1500 bitmap (12,000,000 bytes) goes to factors 0.8, 0.7,
        // 0.6 and 0.5, giving 1000x750 at 3,000,000 bytes.
        var scaleMultiplier = 1.0

        while (startSize > maxImageByteCount && scaleMultiplier > 0.01) {
            scaleMultiplier -= getPercentageToDecreaseBy(startSize)

            val newWidth = (originalBitmap.width * scaleMultiplier).roundToInt()
            val newHeight = (originalBitmap.height * scaleMultiplier).roundToInt()
            val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
            val newStartSize = scaledBitmap.byteCount

            startSize = newStartSize

            if (startSize < maxImageByteCount) {
                return scaledBitmap
            } else if (scaleMultiplier < 0.01) {
                return scaledBitmap
            }
        }

        return originalBitmap
    }

    // Returns the step to shrink the scale by; larger bitmaps shrink in bigger steps
    private fun getPercentageToDecreaseBy(startSize: Int): Double {
        // The ranges overlap at 3,000,000, and when takes the first match, so exactly 3,000,000
        // gets 0.05.
        return when(startSize) {
            in 0..3_000_000 -> {
                0.05
            }
            in 3_000_000..10_000_000 -> {
                0.1
            }
            else -> {
                0.2
            }
        }
    }

    fun convertToBitmapAndScale(contentResolver: ContentResolver, fileUri: Uri): ByteArray? {
        // Only IOException is caught; it is recorded and the method returns null.
        try {
            val unscaledBitmap =
                    MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            return scaleBitmap(unscaledBitmap!!).toByteArray()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    // Convert a bitmap to a byteArray
    fun Bitmap.toByteArray(): ByteArray {
        val stream = ByteArrayOutputStream()
        // The array length is the compressed JPEG size, which the scaling step never measures.
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }
}
