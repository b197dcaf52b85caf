/*
 * A checkable LinearLayout for rating with up and down controls. It inflates its layout into
 * itself and registers itself as the binding's click listener. A tap on either control marks the
 * view checked and plays a circular reveal from that control's center. It then sets the binding
 * state to 1 or -1 and reports true or false to the listener. setState restores a saved rate.
 */
package com.galraro.app.market.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ViewRateUsBinding
import kotlin.math.roundToInt

class RateUsView constructor(context: Context, attrs: AttributeSet) : LinearLayout
(context, attrs), Checkable, View.OnClickListener {

    private var checked = false

    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    private val binding: ViewRateUsBinding
    var listener: OnRatedListener? = null

    init {
        background = resources.getDrawable(R.drawable.background_view_rate)
        binding = DataBindingUtil.inflate<ViewRateUsBinding>(context.getSystemService
        (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_rate_us, this, true)
        binding.listener = this
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        // Toggling can only check the view; once it is checked, taps leave it checked, and only
        // setChecked or setState can clear it.
        if (!checked)
            isChecked = !isChecked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    fun setState(rate: Int) {
        binding.state = rate
        // Any nonzero rate, 1 or -1, checks the view; 0 unchecks it.
        isChecked = (if (rate == 0) false else true)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so that state_checked can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.up) {
            toggle()
            val up = binding.up
            animateChange(up)
            binding.state = 1
            listener?.onRated(true)
        } else if (view != null && view.id == R.id.down) {
            toggle()
            val down = binding.down
            animateChange(down)
            binding.state = -1
            listener?.onRated(false)
        }
    }

    private fun animateChange(target: View) {
        // A circular reveal can't be started on a view that is not attached.
        if (!isAttachedToWindow) return
        val x = (target.x + target.width / 2).roundToInt()
        val y = (target.y + target.height / 2).roundToInt()
        val startRadius = 0
        // For example, a control centered at (30, 40) gives a radius of 50.
        val endRadius = Math.hypot(x.toDouble(), y.toDouble()).toFloat() // distance to the top-left corner
        ViewAnimationUtils.createCircularReveal(this, x, y, startRadius.toFloat(), endRadius).start()
    }

    interface OnRatedListener {
        fun onRated(rate: Boolean)
    }

    companion object
}
