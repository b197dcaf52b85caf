/*
 * Keeps subscription controls in step with a subscribed flag. A text button gets a top drawable
 * and a label, and the menu_subscribe menu item gets an icon, title and visibility.
 * onSubscribedChanged writes the flag into the product, then refreshes whichever of the view and
 * item are non-null, and it always makes the item visible.
 */
package com.galraro.app.market.util

import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.galraro.app.market.R
import com.galraro.sdk.model.Product

object SubscriptionUtils {

    fun onSubscribedChanged(view: TextView?, item: MenuItem?, product: Product, subscribed: Boolean) {
        product.subscribed = subscribed
        if (null != view) {
            invalidateTextView(view, subscribed)
        }

        if (null != item) {
            invalidateOptionsMenu(item, subscribed, true)
        }
    }

    fun invalidateTextView(view: TextView, subscribed: Boolean) {
        if (subscribed) {
            // The second of the four relative drawable slots is the top one, so the icon sits
            // above the text.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(view.context, R.drawable.ic_subscribe_green_active), null, null)
            view.setText(R.string.subscribed)
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(view.context, R.drawable.ic_subscribe_green_inactive), null, null)
            view.setText(R.string.subscribe)
        }
    }

    /**
     * Signed out, the view always reads as not subscribed.
     */
    @JvmStatic
    fun invalidateTextView(view: TextView, subscribed: Boolean, loggedIn: Boolean) {
        invalidateTextView(view, subscribed && loggedIn)
    }

    fun invalidateOptionsMenu(item: MenuItem?, subscribed: Boolean, visible: Boolean) {
        if (null == item) {
            return
        }

        item.isVisible = visible
        if (subscribed) {
            item.setIcon(R.drawable.ic_subscribe_full)
            // The title names the action a tap would take, so a subscribed item reads
            // "unsubscribe".
            item.setTitle(R.string.unsubscribe)
        } else {
            item.setIcon(R.drawable.ic_subscribe_empty)
            item.setTitle(R.string.subscribe)
        }
    }


    fun getMenuItem(menu: Menu) : MenuItem {
        // If the menu has no such item, findItem yields null and the non-null return type makes
        // this call throw.
        return menu.findItem(R.id.menu_subscribe)
    }

    /** Hides (or shows) the subscribe item where the menu holds one. */
    @JvmStatic
    fun hideSubscription(menu: Menu, hide: Boolean) {
        menu.findItem(R.id.menu_subscribe)?.isVisible = !hide
    }

    fun getMenuItemId(): Int {
        return R.id.menu_subscribe
    }
}
