package com.galraro.app.market.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.util.reportErrorToFirebase

/**
 * Work done once when the launcher activity starts: error tracking is configured before the UI
 * loads. The shared view model loads its own data when it is created.
 */
suspend fun handleStartup(activity: Activity, sharedViewModel: SharedViewModel, startManager: StartManager) {
    try {
        startManager.onOpen("https://SENTRY_PUBLIC_KEY@sentry.example/5")
    } catch (e: Exception) {
        e.reportErrorToFirebase()
    }
}

/**
 * Resolves an e-mail click-tracking link to the link it stands for, opens that one and closes the
 * activity that received the tracked link.
 */
suspend fun resolveTrackedLink(activity: Activity, resolveUrlRepo: ResolveUrlRepo, uri: Uri) {
    val urlResolved = resolveUrlRepo.resolve(uri.toString())
    val newAction = Intent(Intent.ACTION_VIEW)
    // If resolving yields null, the new intent's data is parsed from the text "null" rather than
    // left empty.
    newAction.data = Uri.parse(urlResolved?.toString())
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
