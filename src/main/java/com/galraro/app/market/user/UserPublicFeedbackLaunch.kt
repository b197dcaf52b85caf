/*
 * Wraps a navigation step as a suspend action that callers run with a coroutine scope, turning the
 * user's id, display name and business flag into a Feedback destination.
 */
package com.galraro.app.market.user

import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

// Opens the feedback screen of the given user.
internal class UserPublicFeedbackLaunch(
    private val navController: NavHostController,
    private val id: String,
    private val displayName: String,
    private val business: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never used, so the navigation happens directly in whatever coroutine
     * calls this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(FeedbackComposer.Feedback(id, displayName, business))
    }
}
