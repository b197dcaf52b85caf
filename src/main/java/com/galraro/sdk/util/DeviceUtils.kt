package com.galraro.sdk.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.galraro.sdk.model.MetaData
import android.provider.MediaStore
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object DeviceUtils {
    private const val TAG = "DeviceUtils"
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 300
    private const val maxImageByteCount = 4000000

    /**
     * Ranges share the 3000000 boundary; the first branch wins, so exactly 3000000 bytes decreases
     * by 5%.
     */
    private fun getPercentageToDecreaseBy(byteCount: Int): Double {
        return if (byteCount in 0..3000000) {
            .05 // decrease by 5% for size 0 - 3MB
        } else if (byteCount in 3000000..10000000) {
            .10 // decrease by 10% for size 3MB - 10MB
        } else {
            .20 //decrease by 20% for everything else
        }
    }

    fun checkPlayServices(activity: Activity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        // Any result other than SUCCESS returns false, even when a resolution dialog is shown to
        // the user.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // getErrorDialog may return null, in which case nothing is shown.
                val dialog = googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)
                dialog?.show()
            } else {
                Log.w(TAG, "This device is not supported by Play Services.")
            }
            return false
        }
        return true
    }

    /**
     * Convert the Uri from a photo or media library selection to a byte array and scale the bitmap
     * down to the defined maximum byte count.
     *
     * @param contentResolver the content resolver obtained from [Context.getContentResolver]
     * @param fileUri the uri of the selected image
     *
     * @return the scaled file as a byte array, or null if the image could not be read
     */
    fun convertToBitmapAndScale(contentResolver: ContentResolver, fileUri: Uri): ByteArray? {
        val imageBitmap: Bitmap
        return try {
            imageBitmap =
                MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
            scaleBitmap(imageBitmap).toByteArray()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Performs the steps necessary to return a byte array of the image after resizing
     * it below the defined maximum byte count
     * @param context the context required to obtain the content resolver
     * @param fileUri the uri of the selected image
     * @return the scaled file as a byte array, or null if the image could not be read
     */
    fun getImageBytes(context: Context, fileUri: Uri): ByteArray? {
        val contentResolver = context.contentResolver
        return convertToBitmapAndScale(contentResolver, fileUri)
    }

    fun isValidApi(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    /**
     * Scale the provided bitmap by defined percentages based on its current size. <br></br>
     *
     * Use a higher decrease rate for larger image sizes
     * on first few passes, then lower the rate as we approach the desired byte count. <br></br>
     *
     * Try to get closer to the desired max count with each pass.
     *
     * @param originalBitmap the bitmap of the image to be resized
     * @return a bitmap of the scaled image that can be converted to a byte array
     */
    fun scaleBitmap(originalBitmap: Bitmap): Bitmap {
        // An image already at or under maxImageByteCount is returned unchanged, with no copy made.
        var scaledBitmap = originalBitmap // default to the original bitmap if no scaling needed
        var percentage = 1.0
        // Bitmap byteCount is the decoded pixel size, not the JPEG size, so the compressed output
        // is usually smaller than this limit.
        var scaledBitmapByteCount = originalBitmap.byteCount
        // Each pass rescales from the original, so percentage is a running total and byte count
        // shrinks with its square. For 12000000 bytes: 0.8 gives about 7680000, 0.7 about 5880000,
        // 0.6 about 4320000, 0.5 about 3000000, which stops the loop.
        while (scaledBitmapByteCount > maxImageByteCount && percentage > 0.01
        ) {
            val decreaseBy = getPercentageToDecreaseBy(scaledBitmapByteCount)
            percentage -= decreaseBy
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
                (originalBitmap.width * percentage).roundToInt(),
                (originalBitmap.height * percentage).roundToInt(),
                true)
            scaledBitmapByteCount = scaledBitmap.byteCount
        }
        return scaledBitmap
    }

    /**
     * Compresses the receiver bitmap as JPEG.
     * @return byte array representing the bitmap
     */
    fun Bitmap.toByteArray(): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality; the size reduction comes only from the scaling in
        // scaleBitmap.
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    fun getTelephonyManager(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    /** Describes this device for the app-install call; the provider is the network operator's name. */
    fun getDeviceMetaData(telephonyManager: TelephonyManager?): MetaData {
        val stat = StatFs(Environment.getDataDirectory().path)
        return MetaData(
            model = Build.MODEL,
            device = Build.DEVICE,
            product = Build.PRODUCT,
            manufacturer = Build.MANUFACTURER,
            provider = telephonyManager?.networkOperatorName ?: "",
            storageSize = (stat.totalBytes / (1024L * 1024L * 1024L)).toInt()
        )
    }
}
