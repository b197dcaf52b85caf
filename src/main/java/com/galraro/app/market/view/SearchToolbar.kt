/*
 * A rounded, elevated toolbar that holds a search field and a clear button. The toolbar is its own
 * text watcher, editor action listener and click listener. Typing toggles the clear button, the
 * keyboard action hands the text to onSubmitQueryListener, and the clear button empties the field
 * and calls onClearListener. query and hint read and write the field directly.
 */
package com.galraro.app.market.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ViewSearchToolbarBinding

class SearchToolbar(context: Context, attrs: AttributeSet) :
    Toolbar(context, attrs),
    View.OnClickListener,
    TextView.OnEditorActionListener,
    TextWatcher {

    val binding: ViewSearchToolbarBinding

    var query: String?
        get() = binding.search.text?.toString()
        set(value) {
            binding.search.setText(value)
        }

    var hint: String?
        get() = binding.search.hint?.toString()
        set(value) {
            binding.search.hint = value
        }

    var onClearListener: (() -> Unit)? = null
    var onSubmitQueryListener: ((String) -> Unit)? = null

    init {
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp8)

        // The elevation shadow follows the rounded background because the outline is taken from
        // it.
        ViewCompat.setElevation(this, dimensionPixelSize.toFloat())
        outlineProvider = ViewOutlineProvider.BACKGROUND
        setBackgroundResource(R.drawable.background_edittext_round)

        val array =
            context.obtainStyledAttributes(attrs, intArrayOf(R.attr.navigationIcon, R.attr.homeAsUpIndicator))
        // Index 0 is navigationIcon and index 1 homeAsUpIndicator, matching the array order, so
        // the latter is used only when the former is unset.
        navigationIcon = array.getDrawable(0) ?: array.getDrawable(1)
        array.recycle()
        // Inflated with attachToRoot true, so the layout's views become children of the toolbar.
        binding = ViewSearchToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        binding.search.addTextChangedListener(this)
        binding.search.setOnEditorActionListener(this)
        binding.clickListener = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp8)
        // Without layout params it makes full-width, 48dp-high ones; start, top and end margins of
        // 0 become 8dp, while non-zero margins and the bottom margin stay as set.
        val layoutParams = (layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.dp48),
            )) as ViewGroup.MarginLayoutParams
        if (layoutParams.marginStart == 0) {
            layoutParams.marginStart = dimensionPixelSize
        }
        if (layoutParams.topMargin == 0) {
            layoutParams.topMargin = dimensionPixelSize
        }
        if (layoutParams.marginEnd == 0) {
            layoutParams.marginEnd = dimensionPixelSize
        }
        setLayoutParams(layoutParams)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The result reflects the toolbar's own focus request; the field is then focused, and the
        // keyboard is shown for it 100 ms later from a posted action.
        val requestFocus = super.requestFocus(direction, previouslyFocusedRect)
        binding.search.requestFocus()
        binding.search.postDelayed({
            (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(binding.search, 0)
        }, 100L)
        return requestFocus
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_clear -> {
                // Clearing the text makes onTextChanged hide the clear button.
                query = null
                onClearListener?.invoke()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.searchClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any editor action submits, with an empty string for a null text, and returning true
        // marks the action handled.
        onSubmitQueryListener?.invoke(query ?: "")
        return true
    }
}
