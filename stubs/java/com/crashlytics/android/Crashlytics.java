/*
 * Stand-in (stubs/) for the old Fabric Crashlytics kit (com.crashlytics.android), which no
 * registry serves: only the members the app calls. Crash reports can't be sent from here, so they
 * go to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {}

    public static void log(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public static void logException(Throwable throwable) { Log.w(TAG, "non-fatal", throwable); }
}
