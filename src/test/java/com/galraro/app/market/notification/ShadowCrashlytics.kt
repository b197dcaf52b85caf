/*
 * Replaces FirebaseCrashlytics under Robolectric: getInstance builds an instance by reflection,
 * and log and recordException do nothing. It only takes effect where a test lists it as a shadow
 * and instruments the Crashlytics package.
 */
package com.galraro.app.market.notification

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the Crashlytics service (an outside service, set up on a device by Firebase's
 * merged manifest): logs and reports go nowhere. Tests that deliver push messages use it with
 * instrumentedPackages = ["com.google.firebase.crashlytics"].
 */
@Implements(FirebaseCrashlytics::class)
class ShadowCrashlytics {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics =
            ReflectionHelpers.callConstructor(FirebaseCrashlytics::class.java, ClassParameter(CrashlyticsCore::class.java, null))
    }

    @Implementation
    fun log(message: String) {}

    @Implementation
    fun recordException(throwable: Throwable) {}
}
