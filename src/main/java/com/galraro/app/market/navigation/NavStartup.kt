/*
 * Holds launcher-time work and tracked-link handling as suspend functions that the activity calls
 * from a coroutine. Startup runs in a fixed order: error tracking first, with its failure reported
 * instead of thrown, then the version check, whose result may finish the activity. The link
 * helpers resolve a tracked address through ResolveUrlRepo, start a view intent for the result and
 * finish the calling activity.
 */
package com.galraro.app.market.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galraro.app.market.settings.checkForRequiredUpdates
import com.galraro.app.market.settings.updateApp
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.sdk.logic.start.Exit
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.logic.start.Update
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.util.reportErrorToFirebase

/**
 * Work done once when the launcher activity starts: error tracking is configured before the UI
 * loads, then the installed version is checked against the server's (an update the user must take
 * opens the store and closes the app, Exit closes it). The shared view model loads its own data
 * when it is created.
 */
suspend fun handleStartup(activity: Activity, sharedViewModel: SharedViewModel, startManager: StartManager, preferences: MarketPreferencesHelper) {
    // Has its own try, so a failure here still lets the version check run.
    try {
        startManager.onOpen("https://SENTRY_PUBLIC_KEY@sentry.example/5")
    } catch (e: Exception) {
        e.reportErrorToFirebase()
    }
    try {
        // Any result other than Update or Exit leaves the activity open.
        when (checkForRequiredUpdates(activity, preferences)) {
            Update -> {
                // updateApp runs before finish, so whatever it starts is launched before the
                // activity closes.
                updateApp(activity)
                activity.finish()
            }
            Exit -> activity.finish()
            else -> {}
        }
    } catch (e: Exception) {
        // the app stays usable when the version can't be checked
    }
}

/**
 * Resolves an e-mail click-tracking link to the link it stands for, opens that one and closes the
 * activity that received the tracked link.
 */
suspend fun resolveTrackedLink(activity: Activity, resolveUrlRepo: ResolveUrlRepo, uri: Uri) {
    // Nothing here catches, so if resolving or starting the activity throws, the exception reaches
    // the caller and the activity stays open.
    val urlResolved = resolveUrlRepo.resolve(uri.toString())
    val newAction = Intent(Intent.ACTION_VIEW)
    newAction.data = Uri.parse(urlResolved)
    activity.startActivity(newAction)
    activity.finish()
}

/**
 * Resolves a click-tracking link through the view model's repo and opens what it stands for in
 * place of [activity].
 */
suspend fun ResolveViewModel.performLongLink(link: String, activity: Activity) {
    resolveTrackedLink(activity, repo, Uri.parse(link))
}
