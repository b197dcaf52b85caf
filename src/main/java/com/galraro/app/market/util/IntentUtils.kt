package com.galraro.app.market.util

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.galraro.app.market.R
import com.galraro.app.market.analytics.AnalyticsManager

object IntentUtils {
    /**
     * Prompt the user to send an email to contact support.
     *
     * @param context The context to start the intent from.
     * @param userId The logged in user's ID, if available.
     */
    fun contactSupport(context: Context, analytics: AnalyticsManager, supportEmailResId: Int, appNameResId: Int, userId: String?) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps. The recipient
        // comes from EXTRA_EMAIL.
        intent.data = "mailto:".toUri()
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(supportEmailResId)))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(appNameResId))
        intent.putExtra(
            Intent.EXTRA_TEXT, context.getString(R.string.feedback_text_metadata, 90, Build.MODEL) +
                        (if (userId.isNullOrEmpty()) "\n" else "\nUser ID: $userId\n")
        )

        // Checking for a handler first avoids an ActivityNotFoundException when no email app is
        // installed. The analytics event is logged only when an app was found.
        if (intent.resolveActivity(context.packageManager) != null) {
            // Log the attempt to contact support.
            analytics.logEvent("contactSupport", null)
            context.startActivity(intent)

            return
        } else {
            // Show a fallback if the email client could not be started.
            Toast.makeText(
                context,
                context.getString(
                    R.string.feedback_error_toast,
                    context.getString(R.string.feedback_email)
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Opens the given [url] using the best method possible.
     *
     * Order of priority:
     * - Launch the URL in any activity that can view it.
     * - Launch the URL in a Custom Tab, if [context] is an AppCompatActivity.
     * - Otherwise show a toast that the URL cannot be opened.
     *
     * @param context The context to launch from; used for the Custom Tab
     *   fallback when it is an AppCompatActivity.
     * @param url The URL to launch.
     */
    fun launchUrl(context: Context, url: String) {
        // Try any activity that can view the URL.
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        // Any app that can view the URL takes priority over a Custom Tab.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return
        }

        // Fallback: open in a Custom Tab.
        if (context is AppCompatActivity) {
            val tabIntentBuilder = CustomTabsIntent.Builder()

            // Set colors for the Toolbar.
            val typedValue = TypedValue()
            // Passing true resolves references, so typedValue.data holds the final color rather
            // than a resource ID.
            context.theme.resolveAttribute(
                R.attr.colorPrimary,
                typedValue,
                true
            )
            // Forces the alpha byte to fully opaque and keeps the RGB bits, so a translucent theme
            // color such as 0x80336699 becomes 0xFF336699.
            val intentColor = (0xFF shl 24) or (typedValue.data and 0xFFFFFF)
            tabIntentBuilder.setToolbarColor(intentColor)

            // Add a Share item to the menu.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            val shareAction = "Share"
            // The share PendingIntent is immutable, so the browser cannot alter the shared text.
            val pendingShareIntent =
                PendingIntent.getActivity(
                    context,
                    0 /* no request code */,
                    shareIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            tabIntentBuilder.addMenuItem(shareAction, pendingShareIntent)

            // Build a Custom Tabs Intent.
            val customTabsIntent: CustomTabsIntent = tabIntentBuilder.build()

            // Launching can still fail after a successful resolve. That exception is swallowed so
            // control falls through to the toast.
            if (customTabsIntent.intent.resolveActivity(context.packageManager) != null) {
                try {
                    // Launch the new activity!
                    customTabsIntent.launchUrl(context, url.toUri())
                    return
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        // This toast is reached only when neither a viewer app nor a Custom Tab launched.
        Toast.makeText(context, R.string.intent_utils_cannot_open, Toast.LENGTH_LONG).show()
    }
}
