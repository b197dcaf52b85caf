package com.galraro.app.market.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Lazy

class AnalyticsManager {

 lateinit var analytics: Lazy<FirebaseAnalytics>

 /**
  * analytics must be assigned before the first call, or lateinit access throws.
  */
 fun logEvent(name: String?, bundle: Bundle?) {
  analytics.get().logEvent(name!!, bundle)
 }

 /** The explanation shown before asking again for the notification permission. */
 fun showNotificationPermissionAlert() {
  logEvent("notification_permission_alert", null)
 }

 /** The system prompt for the notification permission is launched. */
 fun requestNotificationPermission() {
  logEvent("notification_permission_request", null)
 }
}
