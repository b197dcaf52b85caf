/*
 * Routes a market link to a product screen: a fragment chosen from the page type and key goes into
 * the container, and links it cannot handle are passed to the next activity matching the intent.
 * Each onStart calls getPageType, which settles the page type once and attaches through
 * setPageType and attachFragment. The page type survives recreation in the saved state, so later
 * starts attach only when no fragment exists.
 */
package com.galraro.app.market.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.R
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.device.DeviceStubFragment
import java.util.HashMap

class ProductActivity : ExternalActivity() {

    /**
     * Null until getPageType first decides it; once set, it also marks that the fragment has
     * already been chosen.
     */
    private var pageType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device)

        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        savedInstanceState?.let { state ->
            pageType = state.getString(STATE_PAGE_TYPE)
        }
    }

    override val keySegmentIndex: Int get() {
        return 2
    }

    override fun retrieveData(dataHelper: MarketDataHelper, key: String) {
        // Only links whose first path segment is listing are handed on; any other value leaves the
        // activity as it is.
        when (intent?.data?.pathSegments?.get(0)) {
            "listing" -> { // hand off to the next matching activity
                startNextActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, which is why getPageType guards against
        // attaching twice.
        getPageType(dataHelper)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PAGE_TYPE, pageType)
    }

    private fun getPageType(dataHelper: MarketDataHelper?) {
        // After recreation the fragment manager already holds the restored fragment, so a new one
        // is attached only when it holds none.
        if (pageType != null) {
            if (supportFragmentManager?.fragments == null || supportFragmentManager!!.fragments.size == 0) {
                attachFragment(pageType!!, key!!)
            }
            return
        }
        // With the specific flag set, the key is left as it is rather than read from the URI.
        if (intent.getBooleanExtra(EXTRA_SPECIFIC, false)) {
            setPageType("device")
            return
        }
        if (key == null) {
            val dataKey = extractArgsFromUri()
            key = dataKey
        }
        setPageType("device")
    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
        attachFragment(pageType, key)
    }

    private fun attachFragment(type: String, key: String?) {
        var device: Fragment? = null
        when (type) {
            "landing" -> { // hand off to the next matching activity
                startNextActivity()
                return
            }
            "stub" -> {
                // Both stub and device need a key; without one the link is passed on instead.
                if (key == null) {
                    startNextActivity()
                    return
                }
                device = DeviceStubFragment.newInstance(key)
            }
            "device" -> {
                if (key == null) {
                    startNextActivity()
                    return
                }
                device = ProductFragment.newInstance(
                    key,
                    intent.getStringExtra(EXTRA_BYOD),
                    intent.getSerializableExtra(EXTRA_FILTER) as HashMap<String, Set<String>>?
                )
            }
        }
        // A type not listed above leaves device null, so nothing is attached.
        device?.let { deviceFragment ->
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, deviceFragment)
            // commitAllowingStateLoss lets the replace go through even after the state has been
            // saved, at the risk of it not being restored.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun startNextActivity() {
        // Finishes only when another activity took the intent, so an unmatched link keeps this
        // screen open.
        if (startNextMatchingActivity(intent)) {
            finish()
        }
    }

    companion object {

        private val EXTRA_BYOD = "extra_byod"
        val EXTRA_SPECIFIC = "extra_specific"

        private val STATE_PAGE_TYPE = "state_page_type"

        private val EXTRA_FILTER = "extra_filter"

        fun startActivity(callingActivity: Activity, slug: String, specific: Boolean) {
            startActivity(callingActivity, slug, null, specific)
        }

        fun startActivity(
            callingActivity: Activity, slug: String, byod: String? = null, specific: Boolean = false,
            filter: HashMap<String, Set<String>>? = null
        ) {
            val intent = Intent(callingActivity, ProductActivity::class.java)
            addData(intent, slug)
            intent.putExtra(EXTRA_BYOD, byod)
            intent.putExtra(EXTRA_SPECIFIC, specific)
            intent.putExtra(EXTRA_FILTER, filter)
            callingActivity.startActivity(intent)
        }
    }
}

/**
 * Gives each key a one-element set holding its value, e.g. mapOf("brand" to "x") becomes
 * {brand=[x]}.
 */
fun Map<String, String>.toListingFilterHashMap(): HashMap<String, Set<String>> {
    val filter = HashMap<String, Set<String>>()
    for (entry in entries) {
        if (filter.containsKey(entry.key)) {
            if (filter[entry.key]?.plus(entry.value) == null) {
                filter[entry.key] = setOf(entry.value)
            }
        } else {
            filter[entry.key] = setOf(entry.value)
        }
    }
    return filter
}
