/*
 * Starts the sell screens from other code. The new-listing intent is a VIEW intent with the slug
 * appended to the link path. setClass makes it explicit, so NavActivity opens it rather than any
 * app that handles the link.
 */
package com.galraro.app.market.sell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.galraro.app.market.R
import com.galraro.app.market.navigation.NavActivity

/**
 * Sell entry of the older screens: opens the app's create-listing page for a product slug through
 * its link (CreateListingComposer.Create), and the fragment shell's edit page of a listing.
 */
class SellActivity {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, slug: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/listing/new/$slug"))
                .setClass(activity, NavActivity::class.java))
        }

        @JvmStatic
        fun startEditActivity(activity: Activity, code: String) {
            // This NavActivity is named in full and is not the imported one. The "code" key is
            // what EditListingFragmentArgs.fromBundle requires.
            com.galraro.app.market.NavActivity.start(activity, R.id.editListingFragment, bundleOf("code" to code))
        }
    }
}
