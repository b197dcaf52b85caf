/*
 * A ViewPager that builds its own two-page adapter once it gets a slug, showing specs then
 * history, with device or product fragments picked by the device flag. A page requested before the
 * adapter exists is remembered in current and applied when setSlug installs the adapter.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galraro.app.market.R
import com.galraro.app.market.device.detail.DeviceHistoryFragment
import com.galraro.app.market.device.detail.DeviceSpecsFragment

class ProductDetailPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Forwarded to an existing adapter; before setSlug it is only stored, and setSlug passes it
     * in.
     */
    var device: Boolean = false
        set(value) {
            field = value
            (adapter as ProductDetailPagerAdapter?)?.setDevice(value)
        }

    private var current: Int = 0

    private inner class ProductDetailPagerAdapter internal constructor(
        fm: FragmentManager,
        private val slug: String,
        private var device: Boolean
    ) : FragmentPagerAdapter(fm) {

        fun setDevice(device: Boolean) {
            this.device = device
        }

        /**
         * FragmentPagerAdapter calls this only for pages the fragment manager does not already
         * hold, so a later device change reaches only pages not yet created.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> if (device) DeviceSpecsFragment.newInstance(slug) else ProductSpecsFragment.newInstance(slug)
                1 -> if (device) DeviceHistoryFragment.newInstance(slug) else ProductHistoryFragment.newInstance(slug)
                else -> ProductHistoryFragment.newInstance(slug)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.page_title_specs)
                1 -> context.getString(R.string.page_title_history)
                else -> super.getPageTitle(position)
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    fun setSlug(slug: String) {
        // The view's context must be an AppCompatActivity; any other context makes this cast
        // throw.
        val act = context as AppCompatActivity
        adapter = ProductDetailPagerAdapter(act.supportFragmentManager, slug, device)
        if (current != 0) {
            currentItem = current
        }
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
        // remember the page until an adapter is set
        if (adapter == null) {
            current = item
        }
    }
}
