/*
 * Watches navigations inside the login WebView and turns certain path shapes into an activity
 * result. shouldOverrideUrlLoading splits each path into segments and classifies it as Success,
 * which may carry a sale code, or Canceled, and also decides whether to block the load. A blocked
 * Success ends the activity, with the filtered launching intent as result data. onPageFinished
 * separately ends the activity when a page whose last segment is thanks finishes loading. HTTP
 * auth challenges are answered only for the starting host.
 */
package com.galraro.app.market.sdk.data.network.login

import android.app.Activity
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.IntentSanitizer
import com.galraro.sdk.logic.web.WebViewUrlInfo
import com.galraro.sdk.logic.web.WebViewUrlInfo.Result.Canceled
import com.galraro.sdk.logic.web.WebViewUrlInfo.Result.Success
import io.ktor.http.Url

internal class WebSocialLoginClient(private val owner: WebSocialLoginActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        val uri = Uri.parse(url)
        if (uri.lastPathSegment != null && uri.lastPathSegment == "thanks") {
            owner.setResult(Activity.RESULT_FIRST_USER + 300)
            owner.finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, address: String): Boolean {
        val firstPathTrigger = owner.firstPathTrigger
        val successPath = owner.successPath
        
        // Example: /sale/S123/thanks splits into [sale, S123, thanks], matches the thanks branch
        // and yields sale code S123 with loading blocked. /sale/thanks gives a null code because
        // both of its segments are excluded.
        val urlInfo = Url(address).run {
            if (encodedPath.isEmpty()) {
                WebViewUrlInfo(Canceled, host, false)
            } else {
                val list = encodedPath.trim('/').split("/")
                // The trigger check runs before the sale and listing cases, so it wins when both
                // match. A null trigger or success path never matches.
                val pathPassesFirstTrigger = list[0] == firstPathTrigger
                when {
                    pathPassesFirstTrigger && list.contains(successPath) -> {
                        WebViewUrlInfo(Success(null), host, true)
                    }
                    list[0] == "sale" || list[0] == "listing" -> when {
                        list.contains("pp4mp") && list.contains("confirm") -> {
                            // Confirm pages count as success but still load, so they do not end
                            // the activity here.
                            WebViewUrlInfo(Success(null), host, false)
                        }
                        list.contains("thanks") -> {
                            // The sale code is the last path segment starting with "S".
                            WebViewUrlInfo(Success(
                                list
                                    .takeIf { it.size > 1 }?.run {
                                        findLast { it != "thanks" && it != "sale" && it != "listing" && it.startsWith("S") }
                                    }
                            ), host, true)
                        }
                        // Reached only when neither earlier listing case matched. The load is
                        // blocked, but because the result is Canceled the activity stays open.
                        list[0] == "listing" && list.getOrNull(1) == "buy" -> {
                            WebViewUrlInfo(Canceled, host, true)
                        }
                        else -> WebViewUrlInfo(Canceled, host, false)
                    }
                    else -> WebViewUrlInfo(Canceled, host, false)
                }
            }
        }

        owner.title = urlInfo.title

        // Every blocked navigation returns true, so the WebView stays on the current page whether
        // or not the activity finishes.
        if (urlInfo.disallowLoading) {
            (urlInfo.result as? Success)?.let {
                val intent = IntentSanitizer.Builder()
                    .allowAnyComponent()
                    .build()
                    .sanitizeByFiltering(owner.intent)
                    .apply {
                        it.code?.let { code ->
                            putExtra("extra_sale_code", code)
                        }
                    }
                owner.setResult(Activity.RESULT_FIRST_USER + 300, intent)
                owner.finish()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, address)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        // Credentials are supplied only when the challenge comes from the same host as the opened
        // address, compared case-insensitively. Any other host, or a missing address, gets the
        // default handling.
        val loginHost = owner.url?.let { Uri.parse(it).host }
        if (loginHost == null || !loginHost.equals(host, ignoreCase = true)) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            return
        }
        view.setHttpAuthUsernamePassword(host, realm, "HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
        handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
    }
}
