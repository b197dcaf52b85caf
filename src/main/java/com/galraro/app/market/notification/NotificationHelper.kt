/*
 * Maps push message types to notification ids and builds notifications that open an in-app link
 * when tapped. The type string is used three times: to pick the id, to choose between a sale link
 * and a listing link, and as the builder's channel id. On Android 8 and later, a channel with that
 * id must therefore exist for the notification to appear.
 */
package com.galraro.app.market.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galraro.app.market.R

/**
 * Ids and builders for the push notifications GalraroMessagingService shows. The message "type" is
 * also the id of the channel it goes to.
 */
object NotificationHelper {

    /** One id per allowed type; -1 for a type the app does not show. */
    fun getNotificationId(type: String): Int = when (type) {
        GalraroMessagingService.CHANNEL_NWO_NEW_LISTING.id -> 1
        GalraroMessagingService.CHANNEL_NWO_NEW_COMMENT.id -> 2
        GalraroMessagingService.CHANNEL_NWO_SALE_COMMENT.id -> 3
        GalraroMessagingService.CHANNEL_NWO_SOLD.id -> 4
        else -> -1
    }

    /**
     * A builder on the type's channel whose tap opens the listing or the sale of [code] through the
     * app's own links (market.example/listing/view, market.example/sale/view).
     */
    fun createNotificationBuilder(
        context: Context,
        type: String,
        code: String,
        deviceSlug: String?,
    ): NotificationCompat.Builder {
        // Sale comments and sold messages open the sale page, and every other type, unknown ones
        // included, opens the listing page. For example, a listing type with code 42 and slug "a
        // b" gives listing/view/42?productSlug=a%20b.
        val link = when (type) {
            GalraroMessagingService.CHANNEL_NWO_SALE_COMMENT.id,
            GalraroMessagingService.CHANNEL_NWO_SOLD.id -> "https://market.example/sale/view/$code"
            else -> "https://market.example/listing/view/$code" +
                (deviceSlug?.let { "?productSlug=" + Uri.encode(it) } ?: "")
        }
        // setPackage limits the view intent to this app, so no other app can handle the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // The request code is the type's notification id. FLAG_IMMUTABLE is added only from API
        // 23, where it exists, and FLAG_UPDATE_CURRENT refreshes an existing matching pending
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            getNotificationId(type),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0),
        )
        // The builder comes back without a title or text, so the caller adds the content before
        // posting it.
        return NotificationCompat.Builder(context, type)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
    }
}
