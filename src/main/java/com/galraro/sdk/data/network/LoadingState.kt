/*
 * Closed set of singleton states that describe how far a network load has got.
 */
package com.galraro.sdk.data.network

sealed class LoadingState {
    object Loaded : LoadingState()
    object Loading : LoadingState()
    object Error : LoadingState()
    object Empty : LoadingState()
    object Start : LoadingState()
}
