/*
 * Shows the product names from search results as a plain scrolling column of text views. When a
 * key is present, retrieveData searches with it as the BYOD code; otherwise onCreate searches with
 * the query extra. startByodActivity puts the BYOD code into the intent through addData. The
 * products of every result row are flattened into one list before they are added.
 */
package com.galraro.app.market.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.sdk.util.showErrorDialog
import kotlinx.coroutines.launch

/**
 * Search results of the older screens (product/search): a BYOD program's devices when started with
 * a BYOD key, otherwise the results of a query; the products of every result row are listed.
 */
class SearchActivity : ExternalActivity() {

    private lateinit var results: LinearLayout

    override val keySegmentIndex: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // results is created before super.onCreate, so it already exists if a search starts during
        // the base class's setup.
        results = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply { addView(results) })
        val query = intent.getStringExtra(EXTRA_QUERY)
        // A query search runs only when there is no key and the query extra is non-empty. If
        // neither is present, the screen stays blank.
        if (TextUtils.isEmpty(key) && !TextUtils.isEmpty(query)) search(query, null)
    }

    override fun retrieveData(dataHelper: MarketDataHelper, key: String) = search(null, key)

    private fun search(query: String?, byod: String?) {
        lifecycleScope.launch {
            try {
                // Rows with a null product list contribute nothing. The coroutine runs on
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                dataHelper.search(query, byod).flatMap { it.products.orEmpty() }.forEach { product ->
                    results.addView(TextView(this@SearchActivity).apply { text = product.name })
                }
            } catch (e: Exception) {
                showErrorDialog(this@SearchActivity, e)
            }
        }
    }

    companion object {
        private const val EXTRA_QUERY = "extra_query"

        @JvmStatic
        fun startActivity(activity: Activity, query: String?) {
            // A null query is stored as a null extra, which onCreate treats as empty.
            activity.startActivity(Intent(activity, SearchActivity::class.java).putExtra(EXTRA_QUERY, query))
        }

        @JvmStatic
        fun startByodActivity(activity: Activity, byod: String) {
            activity.startActivity(addData(Intent(activity, SearchActivity::class.java), byod))
        }
    }
}
