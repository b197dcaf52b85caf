/*
 * Builds the explicit intent that opens ProductImageActivity, carrying a display name and an image
 * URL as string extras.
 */
package com.galraro.app.market.product

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that displays an image of a product.
 */
class ProductImageActivity : AppCompatActivity() {
    companion object {
        /**
         * These keys are private, so the extras are written only through createIntent, and any
         * reader must use the same strings.
         */
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_URL = "extra_url"

        /**
         * Creates an new intent for this activity.
         *
         * @param callingActivity The activity that calls this [ProductImageActivity].
         * @param deviceName Device name to display.
         * @param deviceUrl Device image url.
         * @return A new intent for this activity.
         */
        fun createIntent(callingActivity: Context, deviceName: String, deviceUrl: String): Intent {
            // Explicit intent: the target class is fixed, and the calling context only supplies
            // the package.
            val deviceImageIntent: Intent = Intent(callingActivity, ProductImageActivity::class.java)
            deviceImageIntent.putExtra(EXTRA_NAME, deviceName)
            deviceImageIntent.putExtra(EXTRA_URL, deviceUrl)
            return deviceImageIntent
        }
    }
}
