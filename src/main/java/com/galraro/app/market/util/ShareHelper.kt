package com.galraro.app.market.util

import android.content.Context
import android.content.Intent

import com.galraro.app.market.sdk.util.AnalyticsManager

/**
 * Helper for sharing content via Android intents.
 */
abstract class ShareHelper {
    companion object {
        fun share(context: Context, text: String?, subject: String?, analyticsManager: AnalyticsManager? = null, shareType: String? = null, shareId: String? = null) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // Starting an activity from a non-Activity context requires a new task, so any Context
            // can be passed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "text/plain"
            val shareIntent = Intent.createChooser(intent, null)
            // When no app can handle the chooser, nothing starts and no share event is logged.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
                analyticsManager?.logShareEvent(shareType, shareId)
            }
        }
    }
}
