/*
 * Reports the total size of mounted external storage as a whole number of gibibytes, or 0 when
 * storage is not mounted or StatFs rejects the path.
 */
package com.galraro.sdk.model.util

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log

object Util {
    @SuppressLint("NewApi")
    fun getStorageCapacity(): Int {
        // Stays 0 on both early exits.
        var result = 0
        val sdStatus = Environment.getExternalStorageState()
        if (sdStatus != Environment.MEDIA_MOUNTED) {
            return result
        } else {
            val sdDir = Environment.getExternalStorageDirectory()
            try {
                val stat = StatFs(sdDir.path)
                val bytesAvailable: Long
                // Older API levels only offer the Int block getters, widened to Long here before
                // multiplying.
                bytesAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    stat.blockSizeLong * stat.blockCountLong
                } else {
                    stat.blockSize.toLong() * stat.blockCount.toLong()
                }
                // Divides by 2^30 with truncation, e.g. 68,719,476,736 bytes becomes 64.
                val megAvailable = bytesAvailable / (1024 * 1024 * 1024)
                result = megAvailable.toInt()
            } catch (e: IllegalArgumentException) {
                Log.e(
                    ContentValues.TAG, "getStorageCapacity() " +
                            "couldn't access External Storage Directory"
                )
            }
        }
        return result
    }
}
