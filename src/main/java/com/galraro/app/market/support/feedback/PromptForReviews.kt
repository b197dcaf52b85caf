/*
 * Decides whether to ask the user for an in-app Play review and, if so, runs the review flow.
 * checkAndShowPrompt checks shouldShowPrompt, which reads the open count and a hide flag from
 * MarketPreferencesHelper. showPrompt reuses one cached ReviewManager and runs the flow in the
 * activity's lifecycle scope. Any failure goes to Crashlytics rather than reaching the caller.
 */
package com.galraro.app.market.support.feedback

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.util.MarketPreferencesHelper
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@Reusable
class PromptForReviews @Inject constructor(
    private val sharedPreferences: MarketPreferencesHelper,
    val analytics: AnalyticsManager
) {
    /**
     * Null until the first getManager call, then reused by every later prompt from this instance.
     */
    private var manager: ReviewManager? = null

    fun showPrompt(activity: FragmentActivity) {
        val manager = getManager(activity)
        activity.lifecycleScope.launch {
            try {
                // The request must finish first because launchReviewFlow needs the ReviewInfo it
                // returns.
                val reviewInfo: ReviewInfo = manager.requestReviewFlow().await()
                manager.launchReviewFlow(activity, reviewInfo).await()
                // Logged only after both awaited steps finish without throwing.
                analytics.logEvent("request_review_prompt", null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Could not show Play Review dialog.")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun getManager(context: Context): ReviewManager = manager
        ?: ReviewManagerFactory.create(context).also { newManager ->
            manager = newManager
        }

    fun shouldShowPrompt(): Boolean {
        // The threshold is strict: an open count of 10 gives false and 11 gives true, provided the
        // hide flag is not set.
        return sharedPreferences.getOpenCount() > 10 && !sharedPreferences.hideRatingPrompt()
    }

    fun checkAndShowPrompt(activity: FragmentActivity) {
        if (shouldShowPrompt()) {
            showPrompt(activity)
        }
    }

    companion object
}
