/*
 * The load states a screen moves through; all but Error are singletons, compared by identity.
 */
package com.galraro.sdk.network.error

/** Where a screen's load stands; Error carries the text to show and the failure behind it. */
sealed class LoadingState {
    object Start : LoadingState()

    object Processing : LoadingState()

    object Loading : LoadingState()

    object Loaded : LoadingState()

    object Completed : LoadingState()

    object Empty : LoadingState()

    /**
     * Either field may be null.
     */
    class Error(val displayString: String?, val exception: Exception?) : LoadingState()
}
