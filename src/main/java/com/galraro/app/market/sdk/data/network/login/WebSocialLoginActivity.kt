/*
 * Hosts a WebView login page whose address, trigger segment and success segment arrive as intent
 * extras. WebSocialLoginClient reads the last two back from this activity's public fields while it
 * intercepts navigations, and finishes the activity with a result. onCreate must inject
 * dependencies before the stored UUID is read, and it loads the page only after the client is
 * attached.
 */
package com.galraro.app.market.sdk.data.network.login

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager
import java.util.HashMap

class WebSocialLoginActivity : AppCompatActivity() {
    /**
     * Built during construction with this activity, so the client sees the extras once onCreate
     * has filled them in.
     */
    internal val client = WebSocialLoginClient(this)

    var url: String? = null
    var firstPathTrigger: String? = null
    var successPath: String? = null
    lateinit var preferencesManager: SharedPreferencesManager
    lateinit var analytics: com.google.firebase.analytics.FirebaseAnalytics

    var webView: WebView? = null

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // nothing to go back to.
        if (webView?.canGoBack() == true) webView?.goBack()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as MarketApplication).applicationComponent.inject(this)


        setContentView(R.layout.activity_web_social_login)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent != null) {
            url = intent.getStringExtra("extra_url")
            firstPathTrigger = intent.getStringExtra("extra_first_path")
            successPath = intent.getStringExtra("extra_success_path")
            url?.let {
                val uri = Uri.parse(it)
                // The page host, not the full address, becomes the title until the client changes
                // it.
                title = uri.host
            }
        }

        webView = findViewById<WebView?>(R.id.webview)?.apply {
            webViewClient = client
        }
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Send the stored UUID along as a request header.
        val headers: MutableMap<String, String> = HashMap(1)
        val uuid = preferencesManager.sharedPreferences.getString("com.galraro.sdk.uuid", null)
        // With no stored UUID, the page is requested with an empty header map.
        if (uuid != null) headers["uuid"] = uuid

        url?.let {
            webView?.loadUrl(it, headers)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes without setting a result, unlike the client's success paths.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

}
