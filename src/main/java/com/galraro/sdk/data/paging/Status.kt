/*
 * Load phases used by NetworkState: RUNNING, then SUCCESS or FAILED.
 */
package com.galraro.sdk.data.paging

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
