/*
 * Shows the sort title and the chosen option as padded text. Taps go to the fragment hosting the
 * view when that fragment is a View.OnClickListener; otherwise a tap does nothing.
 */
package com.galraro.app.market.listing.filter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galraro.app.market.R

/**
 * The filter list's sort row: shows the chosen sort; a tap goes to the screen that hosts the list.
 */
class SortView(context: Context) : AppCompatTextView(context) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { (FragmentManager.findFragment<Fragment>(it) as? View.OnClickListener)?.onClick(it) }
    }

    fun setSortPosition(position: Int) {
        // The position must lie within sort_options.
        text = "${context.getString(R.string.sort_title)}: ${resources.getStringArray(R.array.sort_options)[position]}"
    }
}
