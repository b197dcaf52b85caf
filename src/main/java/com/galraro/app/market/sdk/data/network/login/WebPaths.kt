/*
 * Groups a URL with two optional path strings, each of which may be null.
 */
package com.galraro.app.market.sdk.data.network.login

data class WebPaths(
    val url: String,
    val firstPathTrigger: String?,
    val successPath: String?,
)
