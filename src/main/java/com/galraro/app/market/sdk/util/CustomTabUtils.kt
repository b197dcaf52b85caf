/*
 * Opens a URL in a custom tab whose toolbar uses the activity's primary color and adds a Share
 * menu item that sends the URL as plain text. startActivity reports whether the tab launched, and
 * buildPendingIntent supplies the share action.
 */
package com.galraro.app.market.sdk.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.galraro.app.market.R

object CustomTabUtils {

    fun startActivity(callingActivity: AppCompatActivity,
                      url: String) : Boolean {
        val customTabsIntent = CustomTabsIntent.Builder()
        val typedValue = TypedValue()
        val theme = callingActivity.theme
        // Passing true resolves references, so typedValue.data holds the final color even when
        // colorPrimary points at a color resource.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        customTabsIntent.setToolbarColor(typedValue.data)

        customTabsIntent.addMenuItem("Share", buildPendingIntent(callingActivity, url))

        val customBuilder = customTabsIntent.build()
        // With the URL set as data, resolveActivity can check that some app handles this URL
        // before launching.
        customBuilder.intent.data = Uri.parse(url)

        // Returns false without launching when no activity matches, and also when launching still
        // throws ActivityNotFoundException.
        return if (customBuilder.intent.resolveActivity(callingActivity.packageManager) != null) {
            try {
                customBuilder.launchUrl(callingActivity, Uri.parse(url))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } else {
            false
        }
    }

    private fun buildPendingIntent(activity: Activity, text: String): PendingIntent {
        // Share intent for the "Share" menu item of the custom tab.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extra
        // on each call, so Share sends the latest URL.
        return PendingIntent.getActivity(activity, 0, shareIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
