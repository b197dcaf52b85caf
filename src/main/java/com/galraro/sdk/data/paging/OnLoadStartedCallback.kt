/*
 * Listener told before and after every page load, with the current state.
 */
package com.galraro.sdk.data.paging

interface OnLoadStartedCallback {
    fun onLoadStarted(networkState: NetworkState)
    fun onLoadEnded(networkState: NetworkState)
}
