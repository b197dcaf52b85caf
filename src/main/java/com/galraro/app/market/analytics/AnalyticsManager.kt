package com.galraro.app.market.analytics

import android.os.Bundle

import com.google.android.gms.internal.measurement.zzeb
import com.google.android.gms.internal.measurement.zzfb
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.internal.DoubleCheck

class AnalyticsManager {

 lateinit var analytics: DoubleCheck

 /**
  * analytics must be assigned before the first call, or lateinit access throws.
  */
 fun logEvent(name: String?, bundle: Bundle?) {
  val client: zzfb = (analytics.get() as FirebaseAnalytics).zzb
  client.zzS(zzeb(client, null, name, bundle, false))
 }
}
