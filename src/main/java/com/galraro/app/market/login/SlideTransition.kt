/*
 * Defines a transition set, inflatable from XML, that slides and fades views together over 300 ms.
 * It leaves the status bar, the navigation bar and the app bar views out. Each time start values
 * are captured, the set's shared start delay and interpolator switch between an entering profile
 * and an exiting profile.
 */
package com.galraro.app.market.login

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.transition.TransitionValues
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.GravityCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.galraro.app.market.R

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class SlideTransition(context: Context, attrs: AttributeSet) : TransitionSet(context, attrs) {

    private val outInterpolator: Interpolator = FastOutLinearInInterpolator()
    private val inInterpolator: Interpolator = LinearOutSlowInInterpolator()

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        duration = 300
        ordering = ORDERING_TOGETHER
        // Excluded targets, and the children of the two bar views, stay still while the rest of
        // the screen moves.
        excludeTarget(android.R.id.statusBarBackground, true)
        excludeTarget(android.R.id.navigationBarBackground, true)
        excludeTarget(R.id.appbar, true)
        excludeTarget(R.id.action_bar_container, true)
        excludeChildren(R.id.appbar, true)
        excludeChildren(R.id.action_bar_container, true)
        interpolator = FastOutLinearInInterpolator()
        val slide = Slide()
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.Slide)
        // Reads the first Slide styleable attribute, defaulting to END, and resolves that relative
        // gravity to LEFT or RIGHT for the current layout direction; for example, END in a
        // right-to-left layout slides from the left.
        slide.slideEdge = GravityCompat.getAbsoluteGravity(attrArray.getInt(0, GravityCompat.END), context.resources.configuration.layoutDirection)
        attrArray.recycle()
        addTransition(slide)
        addTransition(Fade())
    }

    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)
        // A view whose captured start visibility is INVISIBLE is treated as appearing, so it waits
        // 195 ms and eases in. Any other view starts at once with the accelerating curve.
        val visibility = transitionValues?.values?.get("android:visibility:visibility") == View.INVISIBLE
        if (visibility) {
            startDelay = 195
            interpolator = inInterpolator
        } else {
            startDelay = 0
            interpolator = outInterpolator
        }
    }
}
