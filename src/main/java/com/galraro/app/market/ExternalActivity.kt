/*
 * Base for activities that need a lookup key to load their content, whether opened from a link or
 * from inside the app. onCreate injects dependencies and takes the key from the EXTRA_DATA string
 * extra, or else from one path segment of the intent URI. It then calls the subclass's
 * retrieveData, unless the saved state already holds restored data. Subclasses supply data through
 * dataToSave and listToSave; onSaveInstanceState stores these under two bundle keys, and
 * onRestoreInstanceState hands them back through restoreData. The Up button finishes when the
 * activity was started with EXTRA_DATA, and otherwise navigates to the parent activity with
 * parentActivityData attached.
 */
package com.galraro.app.market

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.crashlytics.android.Crashlytics
import com.squareup.moshi.Moshi
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.sdk.data.network.login.AuthManager
import com.galraro.sdk.util.AnalyticsManager
import com.galraro.sdk.util.PermissionsManager
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Activities that are accessed by Intents opened from external links.
 * Abstracts away the boilerplate intent handling.
 */
abstract class ExternalActivity : AppCompatActivity() {

    /**
     * Filled by marketComponent.inject in onCreate, so none of these injected fields may be read
     * before that call has run.
     */
    @Inject lateinit var dataHelper: MarketDataHelper
    /**
     * Wrapped in dagger Lazy so each dependency is created only on the first get() made through
     * the accessors below.
     */
    @Inject internal lateinit var authManager: Lazy<AuthManager>
    @Inject internal lateinit var analyticsManager: Lazy<AnalyticsManager>
    @Inject internal lateinit var moshi: Lazy<Moshi>
    @Inject internal lateinit var permissionsManager: Lazy<PermissionsManager>

    /**
     * Subclasses can add subscriptions here; onDestroy clears them so they stop when the activity
     * goes away.
     */
    protected val disposable = CompositeDisposable()
    /**
     * The lookup key passed to retrieveData; while it is null or empty, no fetch happens.
     */
    protected var key: String? = null

    fun getAuthManager(): AuthManager = authManager.get()

    fun getAnalyticsManager(): AnalyticsManager = analyticsManager.get()

    fun getMoshi(): Moshi = moshi.get()

    fun getPermissionsManager(): PermissionsManager = permissionsManager.get()

    /**
     * Non-null only when the starter put EXTRA_DATA, for example through addData, and this also
     * decides how Up navigation behaves.
     */
    protected val intentData: String?
        get() = intent.getStringExtra(EXTRA_DATA)

    /**
     * Zero-based index into the link's path segments; an index past the end yields null.
     */
    protected abstract val keySegmentIndex: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MarketApplication).marketComponent.inject(this)

        if (intent != null) {
            // The extra wins over the URI, which is consulted only when the extra is missing or
            // empty.
            key = intentData
        }
        if (TextUtils.isEmpty(key)) {
            key = extractDataFromUri()
        }
        // Only fetch when there is no saved state to restore from
        if (!TextUtils.isEmpty(key) && (savedInstanceState == null
            || !savedInstanceState.containsKey(KEY_RESTORE_DATA)
            && !savedInstanceState.containsKey(KEY_RESTORE_DATA_LIST))
            ) {
            // Example: a fresh start with key "abc" fetches, while a recreation whose bundle has
            // either restore key skips the fetch and relies on onRestoreInstanceState instead.
            retrieveData(dataHelper, key!!)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Reads back the two entries written by onSaveInstanceState, both of which are absent when
        // nothing was saved.
        val data: Parcelable? = savedInstanceState.getParcelable(KEY_RESTORE_DATA)
        var dataList: ArrayList<Parcelable>? = savedInstanceState.getParcelableArrayList(KEY_RESTORE_DATA_LIST)
        // If the list is empty or isn't parcelable, set to null
        if (dataList == null || dataList.size <= 0 || dataList[0] !is Parcelable) {
            dataList = null
        }

        // Subclasses receive the list only when it holds at least one item, together with the
        // single item; either may be null.
        restoreData(dataList, data)
        // Nothing was restored, so fall back to loading by key.
        if (dataList == null && data == null && !TextUtils.isEmpty(key)) {
            retrieveData(dataHelper, key!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val dataToSave = dataToSave
        val listToSave = listToSave
        // With neither an item nor a non-empty list, no keys are written, which makes the next
        // onCreate fetch again.
        if (dataToSave == null && (listToSave == null || listToSave.isEmpty())) {
            return
        }

        outState.putParcelable(KEY_RESTORE_DATA, dataToSave)
        outState.putParcelableArrayList(KEY_RESTORE_DATA_LIST, listToSave)
    }

    protected abstract fun retrieveData(dataHelper: MarketDataHelper, key: String)

    /**
     * Example: a URI with path /a/b/c has segments a, b, c, so keySegmentIndex 1 gives "b" and 3
     * gives null.
     */
    private fun extractDataFromUri(): String? {
        val intent = intent ?: return null

        val data = intent.data

        return data?.pathSegments?.getOrNull(keySegmentIndex)
    }

    /**
     * Records the URI path and a non-fatal exception with Crashlytics on every call, then returns
     * the last path segment, or null when there is no URI.
     */
    protected fun extractArgsFromUri(): String? {
        val intent = intent ?: return null

        val data = intent.data
        Crashlytics.log("Intent URI: " + data?.path)
        Crashlytics.logException(IllegalArgumentException("No key to show data from external Intent: ${data?.path}"))
        return data?.lastPathSegment
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so pending work is dropped together with the activity.
        disposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (intentData != null) {
                // Started with data from inside the app, so just go back.
                finish()
            } else {
                // Build the intent for the parent and add our custom data, then either
                // create a new task with a synthesized back stack or navigate up.

                val upIntent = NavUtils.getParentActivityIntent(this@ExternalActivity)
                addData(upIntent, parentActivityData)
                // A synthesized back stack is built when the parent must live in a new task or
                // this activity is the root of its task; otherwise Up returns to the parent within
                // the current task.
                if (NavUtils.shouldUpRecreateTask(this, upIntent!!) || isTaskRoot) {
                    val stackBuilder = TaskStackBuilder.create(this)
                    stackBuilder.addNextIntentWithParentStack(upIntent)
                    stackBuilder.startActivities()
                } else {
                    NavUtils.navigateUpTo(this, upIntent)
                }
            }// Respond to the action bar's Up/Home button

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the home item, which is reported as handled.
        return true
    }

    /**
     * Sent to the parent as EXTRA_DATA on Up; null by default.
     */
    protected open val parentActivityData: String?
        @CallSuper
        get() = null

    protected val dataToSave: Parcelable?
        @CallSuper
        get() = null

    protected open val listToSave: ArrayList<out Parcelable>?
        @CallSuper
        get() = null

    /**
     * Called from onRestoreInstanceState with the values saved through dataToSave and listToSave;
     * does nothing by default.
     */
    @CallSuper
    protected open fun restoreData(dataList: ArrayList<out Parcelable>?, data: Parcelable?) {}

    companion object {

        /**
         * Extra key shared by addData, intentData and the callers that start these activities.
         */
        val EXTRA_DATA = "extra_data"

        // Bundle keys
        private val KEY_RESTORE_DATA = "key_data"
        private val KEY_RESTORE_DATA_LIST = "key_data_list"

        // external intent creator methods
        fun addData(intent: Intent?, data: String?): Intent {
            // Puts data as EXTRA_DATA and returns the same intent; the intent must not be null.
            intent!!.putExtra(EXTRA_DATA, data)
            return intent
        }
    }
}
