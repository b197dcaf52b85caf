package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galraro.app.market.util.BindingUtils

/**
 * A swatch of a listing's colour.
 */
class ColorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The colour as a hex string ("#RRGGBB"); null clears the swatch. */
    fun setColor(color: String?) = BindingUtils.setBackgroundColor(this, color)
}
