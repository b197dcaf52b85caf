/*
 * The result of inspecting one URL in the web view, holding the outcome plus display and loading
 * hints.
 */
package com.galraro.sdk.logic.web

/**
 * What a URL loaded in the web view means for the flow: still in progress, finished (with the
 * sale code when there is one) or cancelled. The host stands as the page title; emptyUrl tells the
 * web view not to load the URL itself.
 */
class WebViewUrlInfo(val result: Result, val host: String, val emptyUrl: Boolean) {

    val title: String
        get() = host

    val disallowLoading: Boolean
        get() = emptyUrl

    sealed class Result {
        object Progress : Result()
        /**
         * A success without a sale code carries null.
         */
        class Success(val code: String?) : Result()
        object Canceled : Result()
    }
}
