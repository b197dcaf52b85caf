/*
 * Turns Firebase Cloud Messaging pushes and token refreshes into app actions and system
 * notifications. A data-only message runs a logout or sets a review-eligible flag. Any other
 * message registers the four channels and checks the user's notification and sound preferences. It
 * then logs an analytics event and builds a notification through NotificationHelper, adding a
 * reply action for comment types and a large icon fetched with Glide, and posts it tagged by its
 * code. Each callback pulls its dependencies from the application component before using the
 * shared lateinit fields.
 */
package com.galraro.app.market.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.sdk.logic.login.AuthManager

import dagger.internal.DoubleCheck

import java.util.concurrent.ExecutionException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A service with no injector of its own; its fields are filled by hand at the start of
 * onMessageReceived and onNewToken, so they are only usable after one of those has run.
 */
class GalraroMessagingService : FirebaseMessagingService(), CoroutineScope {
    lateinit var authManager: AuthManager
    lateinit var analyticsManager: AnalyticsManager
    lateinit var sharedPrefs: dagger.Lazy<MarketPreferencesHelper>
    /**
     * The context holds only the dispatcher, so each launch starts a coroutine with no parent job,
     * which is not cancelled with this service.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    companion object {
        /**
         * Compared against the "action" value of data-only messages.
         */
        const val MESSAGE_ELIGIBLE_FOR_REVIEW = "SHOW_RATING_MODAL"

        /**
         * Importance rises with urgency: new listings are low, listing comments default, and sale
         * comments and sales high.
         */
        val CHANNEL_NWO_NEW_LISTING = Channel(
            "NEW_LISTING",
            R.string.channel_name_new_listing,
            NotificationManagerCompat.IMPORTANCE_LOW,
            R.string.channel_description_new_listing
        )

        val CHANNEL_NWO_NEW_COMMENT = Channel(
            "NEW_LISTING_COMMENT",
            R.string.channel_name_new_comment,
            NotificationManagerCompat.IMPORTANCE_DEFAULT,
            R.string.channel_description_new_comment
        )

        val CHANNEL_NWO_SALE_COMMENT = Channel(
            "NEW_SALE_COMMENT",
            R.string.channel_name_sale_comment,
            NotificationManagerCompat.IMPORTANCE_HIGH,
            R.string.channel_description_sale_comment
        )

        val CHANNEL_NWO_SOLD = Channel(
            "NEW_SALE_CREATED",
            R.string.channel_name_sold,
            NotificationManagerCompat.IMPORTANCE_HIGH,
            R.string.channel_description_sold
        )
    }

    /**
     * Logs the raw extras before the base class dispatches the intent to the message or token
     * callbacks.
     */
    override fun handleIntent(intent: Intent?) {
        Log.d("Fcm message", "Intent: ${intent?.extras}")
        super.handleIntent(intent)
    }

    override fun onDestroy() {
        Dispatchers.Default.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseCrashlytics.getInstance().log("Message received: ${remoteMessage.data}")
        Log.d("Fcm message", "Message received: ${remoteMessage.data}")

        // Built from the message bundle when the message carries a notification payload
        val notification = remoteMessage.notification

        Log.d("Fcm message", "Notification received: ${notification?.body}")

        Log.d("Fcm message", "Full message: 0")

        // Assigned on every message; DoubleCheck.lazy defers creating the preferences helper until
        // get() and then reuses that instance.
        val applicationComponent = (application as MarketApplication).getMarketComponent()
        authManager = applicationComponent.provideAuthManagerProvider.get()
        analyticsManager = applicationComponent.analyticsManager()
        sharedPrefs = DoubleCheck.lazy<MarketPreferencesHelper>(applicationComponent.marketPreferencesHelperProvider)

        val data = remoteMessage.data
        // Only the exact string "true" selects the data-only path; any other action under it, or
        // none, does nothing.
        if ("true" == data["data_only"]) {
            when (data["action"]) {
                "logout" -> launch {
                    authManager.logout()
                }
                // Sets a flag in the helper's preferences for other code to read; nothing is shown
                // to the user.
                MESSAGE_ELIGIBLE_FOR_REVIEW -> {
                    sharedPrefs.get().sharedPreferences.edit()
                        .putBoolean("com.galraro.app.market.review_eligible", true)
                        .apply()
                }
            }
        } else {
            val channels = arrayListOf(
                CHANNEL_NWO_NEW_LISTING,
                CHANNEL_NWO_NEW_COMMENT,
                CHANNEL_NWO_SALE_COMMENT,
                CHANNEL_NWO_SOLD
            )

            // Channels exist only from Android O on. They are registered on every displayable
            // message, before the preference check, so they appear in system settings even when
            // the user has turned notifications off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannels = channels.map { channel ->
                    val mChannel = NotificationChannel(channel.id, getString(channel.name), channel.importance)
                    mChannel.description = getString(channel.description)
                    mChannel.enableLights(true)
                    // The literal exceeds Int range, so it is a Long; toInt keeps the ARGB bits.
                    mChannel.lightColor = 0xFF6BB245.toInt()
                    mChannel
                }
                notificationManager.createNotificationChannels(notificationChannels)
            }

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // Defaults to true, so notifications show until the user turns the preference off.
            val receiveNotifications = prefs.getBoolean(getString(R.string.pref_key_notifications), true)

            // The analytics event is still logged, flagged with showPreference false, so
            // suppressed notifications are counted.
            if (!receiveNotifications) {
                val notificationBundle = Bundle().apply {
                    putBoolean("showPreference", false)
                }
                analyticsManager.logEvent("notification_received", notificationBundle)
                return
            }

            // An empty payload is only reported to Crashlytics; no notification is built.
            if (data.isEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(
                    IllegalArgumentException("GalraroMessagingService: remoteMessage.data is empty")
                )
            } else {
                Log.d("GalraroMessagingService", "Update items $data")

                // A message without a type is dropped with no log.
                val type = data["type"] ?: return
                // -1 marks a type that may not be shown. Otherwise the id becomes the notify id,
                // and the code becomes the tag.
                val notificationId = NotificationHelper.getNotificationId(type)

                if (notificationId == -1) {
                    FirebaseCrashlytics.getInstance()
                        .log("Notification with type $type is not allowed.")
                    return
                }

                // Every displayable message must carry a code, since it tags the notification and
                // its reply; the non-null assertion throws when it is absent.
                val code = data["code"]!!
                val img = data["image"]
                // device_slug wins; product_slug is the fallback, and the slug may be null, which
                // the Bundle and the helper receive as is.
                val deviceSlug = data["device_slug"] ?: data["product_slug"]

                val notificationBundle = Bundle().apply {
                    putString("slug", deviceSlug)
                    putString("code", code)
                    putString("type", type)
                }
                analyticsManager.logEvent("notification_received", notificationBundle)

                // The message text goes both in the collapsed line and in BigTextStyle, so the
                // expanded view shows all of it.
                val builder = NotificationHelper.createNotificationBuilder(this, type, code, deviceSlug).apply {
                    setContentTitle(data["title"])
                    setContentText(data["message"])
                    setStyle(NotificationCompat.BigTextStyle().bigText(data["message"]))
                }

                val channel = CHANNEL_NWO_NEW_COMMENT
                val saleChannel = CHANNEL_NWO_SALE_COMMENT
                // Types are compared with channel ids, so only the "NEW_LISTING_COMMENT" and
                // "NEW_SALE_COMMENT" types get a reply action.
                if (type == channel.id || type == saleChannel.id) {
                    // Android N Reply functionality
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val label = getString(R.string.reply)
                        val remoteInput = RemoteInput.Builder(ReplyService.KEY_TEXT_REPLY)
                            .setLabel(label)
                            .build()

                        val replyIntent = Intent(this, ReplyService::class.java).apply {
                            putExtra("extra_code", code)
                            // ReplyService tells a listing comment from a sale comment, and
                            // cancels this notification by its tag and id.
                            putExtra("extra_type", if (type == saleChannel.id) "sale" else "listing")
                            // The tag (code) travels as extra_notificationId and the numeric id as
                            // extra_notificationType, together naming the notification that
                            // ReplyService cancels.
                            putExtra("extra_notificationId", code)
                            putExtra("extra_notificationType", notificationId)
                            putExtra("extra_device", deviceSlug)
                            // The data keeps each notification's reply its own PendingIntent (the
                            // extras do not tell PendingIntents apart); FLAG_UPDATE_CURRENT only
                            // refreshes the one of the same type and code.
                            setData(Uri.fromParts("reply", "$type/$code", null))
                        }

                        // FLAG_MUTABLE is required from Android S on so the system can attach the
                        // typed reply text.
                        val action = NotificationCompat.Action.Builder(
                            R.drawable.ic_send,
                            getString(R.string.reply),
                            PendingIntent.getService(this,
                                900,
                                replyIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                            ))
                            .addRemoteInput(remoteInput)
                            .build()
                        builder.addAction(action)
                    }
                }

                // Skips both a null and an empty image value.
                if (!TextUtils.isEmpty(img)) {
                    val targetWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
                    val targetHeight = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

                    val target = Glide.with(this)
                        .asBitmap()
                        .load(img)
                        .apply(RequestOptions().fitCenter().override(targetWidth, targetHeight))
                        .submit(targetWidth, targetHeight)

                    try {
                        // Blocks this thread until Glide finishes the download or fails. Only
                        // ExecutionException is caught; any other exception leaves the method, and
                        // no notification is posted.
                        val bitmap: Bitmap? = target.get()
                        if (bitmap != null) {
                            // The icon canvas has the exact system large-icon size, in the loaded
                            // bitmap's pixel config, so the fitted image is centred on it.
                            val targetBmp = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.config!!)
                            val canvas = Canvas(targetBmp)
                            // Dividing by a Float keeps fractions. For example, a 128×128 target
                            // and a 128×96 fitted image give left 0 and top 16, so the image is
                            // centred vertically.
                            val left = (targetWidth - bitmap.width) / 2.toFloat()
                            val top = (targetHeight - bitmap.height) / 2.toFloat()
                            canvas.drawBitmap(bitmap, left, top, null)
                            builder.setLargeIcon(targetBmp)
                        }
                    } catch (e: ExecutionException) {
                        FirebaseCrashlytics.getInstance().log("Device slug: $deviceSlug")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // Fail silently and send notification without image.
                    }
                }

                // With the sound preference off, the sound is cleared. Otherwise the system
                // default notification sound is set explicitly.
                if (!prefs.getBoolean(getString(R.string.pref_key_notification_sound), true)) {
                    builder.setSound(null)
                } else {
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                }

                // The defaults are set after build and leave out DEFAULT_SOUND, so the sound
                // chosen above is not overridden.
                val notification = builder.build().apply {
                    defaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                }

                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Tag plus id identify the notification, so a later message with the same code and
                // type replaces this one rather than adding another.
                notificationManager.notify(code, notificationId, notification)
            }
        }
    }

    /**
     * Fills the same fields as onMessageReceived, since this callback can run first.
     */
    override fun onNewToken(token: String) {
        val applicationComponent = (application as MarketApplication).getMarketComponent()
        authManager = applicationComponent.provideAuthManagerProvider.get()
        analyticsManager = applicationComponent.analyticsManager()
        sharedPrefs = DoubleCheck.lazy<MarketPreferencesHelper>(applicationComponent.marketPreferencesHelperProvider)

        // The token upload runs on the default dispatcher, so this callback returns without
        // waiting for it.
        launch {
            authManager.updatePushToken(token)
        }
    }

    /**
     * Describes one channel: id is also the value matched against the message type, and name and
     * description are string resources resolved when channels are registered.
     */
    class Channel(
        val id: String,
        @StringRes
        val name: Int,
        val importance: Int,
        @StringRes
        val description: Int
    )
}
