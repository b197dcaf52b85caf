/*
 * Classifies a URL loaded in the web view by splitting its path into segments. It matches them
 * against the caller's triggers and the fixed "sale" and "listing" routes. The result is a
 * WebViewUrlInfo carrying a Progress, Success or Canceled result, the host and an emptyUrl flag.
 */
package com.galraro.sdk.logic.web

import io.ktor.http.Url

/**
 * Derives the navigation result, and the sale ID if present, from a url loaded in the web view.
 */
fun String.extractInfoFromUrl(firstPathTrigger: String?, successPathTrigger: String?): WebViewUrlInfo {
    val trimmedUrl = Url(this)
    val host = trimmedUrl.host
    if (trimmedUrl.encodedPath.isEmpty()) {
        return WebViewUrlInfo(WebViewUrlInfo.Result.Progress, host, emptyUrl = false)
    }
    val path = trimmedUrl.encodedPath.trim('/').split("/")
    // This needs the first segment to equal firstPathTrigger and some segment to equal
    // successPathTrigger. Since path holds Strings, a null firstPathTrigger never matches.
    if (path[0] == firstPathTrigger && path.contains(successPathTrigger)) {
        return WebViewUrlInfo(WebViewUrlInfo.Result.Success(null), host, emptyUrl = true)
    }
    if (path[0] == "sale" || path[0] == "listing") {
        if (path.contains("pp4mp") && path.contains("confirm")) { // paypal
            return WebViewUrlInfo(WebViewUrlInfo.Result.Success(null), host, emptyUrl = false)
        } else if (path.contains("thanks")) { // purchase finished
            var saleId: String? = null
            // The last segment starting with "S" becomes the sale ID, so /sale/S123/thanks gives
            // S123. With no such segment, the ID stays null.
            if (path.size > 1) for (element in path) {
                if (element != "thanks" && element != "sale" && element != "listing" && element.startsWith(
                        "S"
                    )
                ) {
                    saleId = element
                }
            }
            return WebViewUrlInfo(WebViewUrlInfo.Result.Success(saleId), host, emptyUrl = true)
        } else if (path[0] == "listing" && path.getOrNull(1) == "buy") {
            return WebViewUrlInfo(WebViewUrlInfo.Result.Canceled, host, emptyUrl = true)
        }
    }
    return WebViewUrlInfo(WebViewUrlInfo.Result.Progress, host, emptyUrl = false)
}
