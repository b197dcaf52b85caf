/*
 * Shows a styled headline followed by a plain description, capped at four lines with the end of
 * the last visible line faded out. Setting headline or description rebuilds the text through the
 * two-argument setText. onDraw fades only while collapsed, expandable and over four lines, and
 * changes to expandable reach the listener with the current line count.
 */
package com.galraro.app.market.listing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.galraro.app.market.R

import kotlin.math.roundToInt

class ExpandableDetailView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {
    /**
     * Each assignment rebuilds the text, pairing the new headline with the current description.
     */
    var headline: String? = null
        set(value) {
            field = value
            setText(value, description)
        }
    var description: String? = null
        set(value) {
            field = value
            setText(headline, value)
        }
    /**
     * False restores the four-line cap, and true lifts it so onDraw draws plainly.
     */
    var expanded = false
        set(value) {
            field = value
            maxLines = if (value) Integer.MAX_VALUE else ExpandableDetailView.LINES
        }
    /**
     * Every assignment notifies the listener, including onDraw resetting it to false.
     */
    var expandable = false
        set(value) {
            field = value
            listener?.invoke(lineCount, value)
        }
    var listener: ((lineCount: Int, expandable: Boolean) -> Unit)? = null
    /**
     * Runs from transparent at x 0 to black at x 1, and the matrix stretches it over the fade
     * width.
     */
    private val shader = LinearGradient(0f, 0f, 1f, 0f, 0, Color.BLACK, Shader.TileMode.CLAMP)
    private val customMatrix = Matrix()
    private val paint = Paint().apply {
        shader = this@ExpandableDetailView.shader
        // DST_OUT erases existing pixels by the paint's alpha, so text fades where the gradient
        // turns opaque.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val bounds = Rect()

    init {
        maxLines = 4
    }

    override fun onDraw(canvas: Canvas) {
        if (expanded || !expandable) {
            super.onDraw(canvas)
            return
        }
        // Text fitting in four lines needs no fade, so the view stops being expandable.
        if (lineCount <= LINES || text == null) {
            expandable = false
            super.onDraw(canvas)
            return
        }

        val matrix = customMatrix
        val bounds = bounds
        val layout = layout
        val maxLines = maxLines
        val rightAlign = layout.getParagraphDirection(maxLines - 1) == Layout.DIR_RIGHT_TO_LEFT

        // Fade out the end of the last visible line
        getLineBounds(maxLines - 1, bounds)
        val lineStart = layout.getLineStart(maxLines - 1)
        val lineEnd = layout.getLineEnd(maxLines - 1)
        val text = text.subSequence(lineStart, lineEnd)
        // Width of the last visible line's text, e.g. a line measuring 300.2 px gives 301 after
        // adding .5 and rounding.
        val width = (getPaint().measureText(text, 0, text.length) + .5f).roundToInt()

        if (rightAlign) {
            bounds.left = bounds.right - width
        } else {
            bounds.right = bounds.left + width
        }
        // E.g. a left-to-right line spanning 16 to 316 px with a 100 px fade gets bounds 216 to
        // 316.
        val fadeWidth = resources.getDimensionPixelSize(R.dimen.dp144)
        if (rightAlign) {
            bounds.right = bounds.left + fadeWidth
        } else {
            bounds.left = bounds.right - fadeWidth
        }

        // The offscreen layer confines the erase to the text drawn into it, not to what lies
        // behind the view.
        val saved = if (Build.VERSION.SDK_INT >= 28) {
            canvas.saveLayer(null, null)
        } else {
            @Suppress("DEPRECATION")
            canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        }

        super.onDraw(canvas)

        matrix.reset()
        matrix.setScale(fadeWidth.toFloat(), 1f)
        if (rightAlign) {
            // Right-to-left lines get the gradient flipped so it turns opaque toward the left.
            matrix.postRotate(180f, fadeWidth / 2f, 0f)
        }
        matrix.postTranslate(bounds.left.toFloat(), 0f)
        shader.setLocalMatrix(matrix)

        canvas.drawRect(bounds, paint)

        canvas.restoreToCount(saved)
    }

    fun setText(headline: String?, description: String?) {
        // Runs before the text changes, so the listener gets the old line count.
        if (!headline.isNullOrEmpty() || !description.isNullOrEmpty()) {
            expandable = true
        }

        headline?.let {
            val strBuilder = SpannableStringBuilder(it).apply {
                setSpan(
                    AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp16)),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_100)),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Exclusive spans leave the appended space and description unstyled.
                if (description != null) {
                    append(" ").append(description)
                }
            }
            setText(strBuilder)
        } ?: setText(description)

        // Empty resulting text, such as both parts null, hides the view.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private companion object {
        private const val LINES = 4
    }
}
