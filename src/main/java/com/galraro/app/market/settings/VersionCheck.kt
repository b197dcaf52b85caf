/*
 * Compares the installed version code with the server's minimum and warn versions and returns an
 * UpgradeResponse for the caller to act on, while updateApp sends the user to the store page. The
 * minimum test runs first, so a build below both limits always gets the forced dialog and never
 * just the banner.
 */
package com.galraro.app.market.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.galraro.app.market.data.VersionService
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.sdk.logic.start.NoAction
import com.galraro.sdk.logic.start.ShowBanner
import com.galraro.sdk.logic.start.UpgradeResponse

/**
 * Compares the installed version with the server's: below the minimum the user must update or
 * leave (ForceUpgradeDialog); below the warn version the update banner is offered, unless the user
 * dismissed it for that version.
 */
suspend fun checkForRequiredUpdates(activity: Activity, preferences: MarketPreferencesHelper): UpgradeResponse {
    val version = VersionService().getVersion()
    val installed = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
    return when {
        installed < version.minimum -> ForceUpgradeDialog(activity).createObservableAndShow()
        // Example: with installed 47, minimum 45 and warn 50, the result is ShowBanner(50) unless
        // 50 is the stored hidden version. If the server later raises warn to 52, the banner shows
        // again.
        installed < version.warn && preferences.getHiddenWarnUpdate() != version.warn -> ShowBanner(version.warn)
        else -> NoAction
    }
}

/**
 * Opens the app's store page, in the store app when there is one.
 */
fun updateApp(activity: Activity) {
    val id = activity.packageName
    try {
        // The market scheme is handled by a store app. With none installed, startActivity throws
        // ActivityNotFoundException and the web store page opens instead.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}
