/*
 * Pairs a Status with an optional message; the private constructor limits instances to LOADED,
 * LOADING and error().
 */
package com.galraro.sdk.data.paging

data class NetworkState private constructor(val status: Status, val message: String?){

    companion object {
        val LOADED = NetworkState(Status.SUCCESS, null)
        fun error(msg: String?): NetworkState {
            return NetworkState(Status.FAILED, msg)
        }
        val LOADING = NetworkState(Status.RUNNING, null)
    }

}
