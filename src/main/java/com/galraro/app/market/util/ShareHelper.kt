package com.galraro.app.market.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.AnalyticsManager

/**
 * Helper for sharing content via Android intents.
 *
 * An instance shares one page of the older screens (type and id for analytics, and its URL): from
 * a share item it adds to the options menu, or through share().
 */
open class ShareHelper(
    private val activity: Activity?,
    private val analyticsManager: com.galraro.sdk.util.AnalyticsManager?,
    private val id: String?,
    private val type: String?,
    private var url: String?,
) {

    /**
     * Adds the share item to the menu, as an action when asAction is true; it shows once a URL is
     * set.
     */
    constructor(
        activity: Activity, menu: Menu, inflater: MenuInflater,
        analyticsManager: com.galraro.sdk.util.AnalyticsManager?, id: String?, type: String?, asAction: Boolean,
    ) : this(activity, analyticsManager, id, type, null) {
        this.menu = menu
        menu.add(Menu.NONE, R.id.menu_share, Menu.NONE, R.string.share)
            .setShowAsAction(if (asAction) MenuItem.SHOW_AS_ACTION_IF_ROOM else MenuItem.SHOW_AS_ACTION_NEVER)
    }

    /** The title, where set, is the subject of the share instead of the activity's title. */
    var title: String? = null
    private var appAnalyticsManager: AnalyticsManager? = null
    private var menu: Menu? = null

    /**
     * For a toolbar whose menu already holds the share item (R.id.action_share): it shows once a
     * URL is set.
     */
    constructor(
        activity: Activity?, toolbar: Toolbar,
        analyticsManager: AnalyticsManager?, id: String?, type: String?, asAction: Boolean,
    ) : this(activity, null, id, type, null) {
        appAnalyticsManager = analyticsManager
        toolbar.menu.findItem(R.id.action_share)?.isVisible = false
    }

    fun setUrl(toolbar: Toolbar, url: String?) {
        this.url = url
        toolbar.menu.findItem(R.id.action_share)?.isVisible = url != null
    }

    /**
     * A helper holding its menu shows the item at once (setting the URL while the menu is being
     * created must not invalidate it, which would create it again); others invalidate the menu.
     */
    fun setUrl(activity: Activity, url: String?) {
        this.url = url
        menu?.let { onPrepareOptionsMenu(it) } ?: activity.invalidateOptionsMenu()
    }

    fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_share)?.isVisible = url != null
    }

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_share) return false
        share()
        return true
    }

    fun share() {
        val activity = activity ?: return
        share(activity, url, title ?: activity.title?.toString())
        analyticsManager?.logShareEvent(id, type)
        appAnalyticsManager?.logShareEvent(id, type)
    }

    companion object {
        fun share(context: Context, text: String?, subject: String?, analyticsManager: AnalyticsManager? = null, shareType: String? = null, shareId: String? = null) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // Starting an activity from a non-Activity context requires a new task, so any Context
            // can be passed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "text/plain"
            val shareIntent = Intent.createChooser(intent, null)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When no app can handle the chooser, nothing starts and no share event is logged.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(shareIntent)
                analyticsManager?.logShareEvent(shareType, shareId)
            }
        }
    }
}
