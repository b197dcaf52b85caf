package com.galraro.sdk.util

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
    private fun buildPendingIntent(activity: Activity, url: String?): PendingIntent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)

        // FLAG_IMMUTABLE fixes the share text to this url when the menu item is built.
        return PendingIntent.getActivity(activity, 0, shareIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    //Adds a "share" menu item and sets the toolbar color to the theme primary color programmatically
    fun startActivity(callingActivity: AppCompatActivity, url: String): Boolean {
        val builder = CustomTabsIntent.Builder()
        val typedValue = TypedValue()
        // Resolving colorPrimary from the calling activity's theme makes the toolbar match that
        // activity. With resolveRefs true, data holds the final color value.
        callingActivity.theme
                .resolveAttribute(R.attr.colorPrimary, typedValue, true)
        builder.setToolbarColor(typedValue.data)
        // The Share menu item sends the page url as plain text through the system share chooser.
        builder.addMenuItem("Share", buildPendingIntent(callingActivity, url))
        val customTabsIntent = builder.build()
        customTabsIntent.intent.data = Uri.parse(url)

        // Check if the custom tab intent can be handled at all.
        if (customTabsIntent.intent.resolveActivity(callingActivity.packageManager) != null) {
            try {
                customTabsIntent.launchUrl(callingActivity, Uri.parse(url))
                return true
            } catch (e: ActivityNotFoundException) {
                // no activity could handle the custom tab, report failure below
            }
        }
        return false
    }
}
