package com.galraro.sdk.data.network.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.galraro.app.market.R
import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.logic.web.WebViewUrlInfo
import com.galraro.sdk.logic.web.extractInfoFromUrl

import java.util.HashMap

import javax.inject.Inject

import okhttp3.HttpUrl

/**
 * An Activity that shows a Web page for social network login.
 *
 * It should be started with [startActivityForResult]
 * call; the resulting extra data, if present, will be
 * available in [extractSaleCode]
 */
class WebSocialLoginActivity : AppCompatActivity() {
    companion object {
        private val TAG = WebSocialLoginActivity::class.java.simpleName

        /**
         * Start the activity, and listen to results, if any.
         *
         * @param triggerOnPathSegment: path segment passed on as the first path trigger
         *
         * @param successPath: path passed on as the success path
         */
        fun startActivityForResult(
            fragment: Fragment, url: String,
            triggerOnPathSegment: String?,
            successPath: String?
        ) {
            // The app's copy of this activity (the one in the manifest): this one needs the SDK's
            // GalraroApplication, which MarketApplication is not; both take these extras and answer
            // 301 with extra_sale_code.
            val intent = Intent(fragment.context, com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_first_path", triggerOnPathSegment)
            intent.putExtra("extra_success_path", successPath)

            // Request code 300 is what the caller's onActivityResult must match, and result code
            // 301 means login finished.
            fragment.startActivityForResult(intent, 300)
        }

        fun startActivityForResult(
            activity: Activity, url: String,
            triggerOnPathSegment: String?,
            successPath: String?
        ) {
            // The app's copy, as above.
            val intent = Intent(activity, com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_first_path", triggerOnPathSegment)
            intent.putExtra("extra_success_path", successPath)
            activity.startActivityForResult(intent, 300)
        }

        /**
         * Extract the saleCode data from the [Intent] result,
         * just in case the login fetched us one
         */
        fun extractSaleCode(intent: Intent?): String {
            // A null intent or a missing extra both give an empty string, so callers never get
            // null.
            val saleCode = intent?.getStringExtra("extra_sale_code")

            return saleCode ?: ""
        }
    }

    @JvmField @Inject var baseUrl: HttpUrl? = null
    @Inject lateinit var analytics: FirebaseAnalytics
    @Inject internal lateinit var preferencesManager: SharedPreferencesManager
    private var webView: WebView? = null
    private var url: String? = null
    private var firstPathTrigger: String? = null
    private var successPath: String? = null

    private val client = object : WebViewClient() {
        // Credentials go only to the host of baseUrl, compared case-insensitively; other hosts get
        // the default handling, which cancels the request.
        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            val apiHost = baseUrl?.host
            if (apiHost != null && apiHost.equals(host, ignoreCase = true)) {
                view.setHttpAuthUsernamePassword(host, realm, "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
                handler.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The trigger and success paths from the launching intent decide whether this URL ends
            // the flow.
            val info = url.extractInfoFromUrl(firstPathTrigger, successPath)

            // update the title
            title = info.title

            // Returning true stops the WebView from loading the URL; a blocked URL that is not a
            // Success only stays on the current page.
            return if (info.disallowLoading) {
                if (info.result is WebViewUrlInfo.Result.Success) {
                    info.result.code?.let {
                        // append to the activity intent
                        intent.putExtra("extra_sale_code", it)
                    }
                    // The activity's own intent is returned, so the caller can read
                    // extra_sale_code through extractSaleCode.
                    setResult(301, intent)
                    finish()
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            val uri = Uri.parse(url)
            // A final "thanks" segment also ends the flow, but with no data intent, so
            // extractSaleCode returns "".
            if (uri.lastPathSegment != null &&
                uri.lastPathSegment == "thanks"
            ) {

                setResult(301)
                finish()
            }
        }
    }

    /**
     * Back moves through WebView history first and leaves the activity only when none is left.
     */
    override fun onBackPressed() {
        // navigate back only if a back page exists
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GalraroApplication).applicationComponent.inject(this)

        setContentView(R.layout.activity_web_social_login)

        // enable back navigation
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Until the first navigation, the title is the host of the start URL.
        if (intent != null) {
            url = intent.getStringExtra("extra_url")
            firstPathTrigger = intent.getStringExtra("extra_first_path")
            successPath = intent.getStringExtra("extra_success_path")
            url?.let {
                title = Uri.parse(it).host
            }
        }

        webView = findViewById(R.id.webview)
        // Set the client before loadUrl so the first request already gets auth and URL checks.
        webView?.webViewClient = client

        // enable js
        webView?.settings?.javaScriptEnabled = true
        // Blocks http subresources on an https page.
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // append extra headers: uuid
        val headers = HashMap<String, String>(1)
        preferencesManager.uuid?.let {
            headers["uuid"] = it
        }

        // With no extra_url, the activity shows an empty WebView.
        url?.let {
            webView?.loadUrl(it, headers)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes with no result set, so the caller gets RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
