/*
 * Builds, in code, a scrolling column of check boxes for a device's storages and then its colours,
 * ticks those already in the current filter, and returns a new filter when the button below them
 * is tapped. A fragment opens it through startActivityForResult, which packs the device's values
 * and the current filter into the intent. It reads the answer back through
 * onActivityResultDataDeprecated with the same request code. Leaving by Back sets no result, so
 * that reader then gives null.
 */
package com.galraro.app.market.listing.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galraro.app.market.R
import com.galraro.sdk.model.Device

/**
 * Filter of the older device page's listings: the device's storages and colours as check boxes;
 * applying returns the chosen ListingFilter (conditions and sort kept from the current filter).
 */
class FilterActivity : AppCompatActivity() {

    /**
     * A screen that filters its listings with the chosen filter.
     */
    interface OnFilterListener {
        fun onFilterListings(filter: ListingFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there is no filter yet: every box then starts unchecked and the sort falls
        // back to 0.
        val current: ListingFilter? = intent.getParcelableExtra(EXTRA_FILTER)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Maps each value to its box and adds the boxes to the column in array order; a missing
        // array adds none.
        fun boxes(values: Array<String>?, chosen: Set<String>?) = values.orEmpty().associateWith { value ->
            CheckBox(this).apply {
                text = value
                isChecked = chosen?.contains(value) == true
                layout.addView(this)
            }
        }
        val storages = boxes(intent.getStringArrayExtra(EXTRA_STORAGES), current?.storages)
        val colors = boxes(intent.getStringArrayExtra(EXTRA_COLORS), current?.colors)
        layout.addView(Button(this).apply {
            setText(R.string.filter)
            setOnClickListener {
                // Both sets are built even when nothing is ticked, so the result holds empty sets
                // rather than null.
                val chosenColors = HashSet(colors.filterValues { it.isChecked }.keys)
                val chosenStorages = HashSet(storages.filterValues { it.isChecked }.keys)
                setResult(RESULT_OK, Intent().putExtra(EXTRA_FILTER,
                    ListingFilter(current?.conditions, chosenColors, chosenStorages, current?.sort ?: 0)))
                finish()
            }
        })
        setContentView(ScrollView(this).apply { addView(layout) })
    }

    companion object {
        /**
         * Only answers carrying this request code are read back as a filter.
         */
        private const val REQUEST_FILTER = 7
        private const val EXTRA_FILTER = "extra_filter"
        private const val EXTRA_STORAGES = "extra_storages"
        private const val EXTRA_COLORS = "extra_colors"

        fun startActivityForResult(fragment: Fragment, device: Device, filter: ListingFilter?) {
            val intent = Intent(fragment.requireContext(), FilterActivity::class.java)
                .putExtra(EXTRA_STORAGES, device.sizes?.toTypedArray())
                .putExtra(EXTRA_COLORS, device.colors?.toTypedArray())
                .putExtra(EXTRA_FILTER, filter)
            fragment.startActivityForResult(intent, REQUEST_FILTER)
        }

        /**
         * The chosen filter, or null for another request or a cancelled filter screen.
         */
        fun onActivityResultDataDeprecated(requestCode: Int, resultCode: Int, data: Intent?): ListingFilter? =
            if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) data?.getParcelableExtra(EXTRA_FILTER) else null
    }
}
