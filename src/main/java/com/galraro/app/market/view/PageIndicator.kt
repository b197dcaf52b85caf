/*
 * Draws a page dot that fades and rescales when its active flag flips, then swaps to the matching
 * drawable. Setting active is the only trigger, and the view starts dim and inactive.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.galraro.app.market.R
import kotlin.properties.Delegates.observable

class PageIndicator(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    /**
     * Only a real change animates, so assigning the same value again does nothing.
     */
    var active by observable(false) { _, old, new ->
        if(old != new) animate(new)
    }

    companion object {
        internal val DRAWABLE_ACTIVE = R.drawable.shape_page_indicator_active
        internal val DRAWABLE_INACTIVE = R.drawable.shape_page_indicator_inactive
    }

    init {
        setImageResource(DRAWABLE_INACTIVE)
        // 0.25 matches the alpha that animate targets for the inactive state.
        alpha = 0.25f
    }

    /**
     * Active goes to alpha 1 and scale 1 to 1.5, inactive to alpha 0.25 and scale 1 to about 0.67.
     * The end action swaps the drawable and resets the scale to 1.
     */
    fun animate(new: Boolean) {
        // This calls View's no-argument animate(), which returns the property animator, not this
        // overload.
        animate()
            .alpha(if(new) 1f else 0.25f)
            .scaleXBy(if(new) 0.5f else -0.33f)
            .scaleYBy(if(new) 0.5f else -0.33f)
            .setDuration(context.resources.getInteger(R.integer.animation_duration_transition).toLong())
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction { setImageResource(if(new) DRAWABLE_ACTIVE else DRAWABLE_INACTIVE); scaleX = 1f; scaleY = 1f }
            .start()
    }

}
