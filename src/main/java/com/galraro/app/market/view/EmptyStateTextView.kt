/*
 * Text view that shows an empty or error message in place of content and hides itself while
 * loading or once content exists. Its visibility is recomputed from loading, loadingState and
 * loadedObject whenever any of them is set. Setting throwable turns the error into a message
 * asynchronously in the view's coroutine scope. Setting errorMessage appends a clickable retry
 * link that calls listener. Before the first draw the view centres itself in its parent and adds
 * margins.
 */
package com.galraro.app.market.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.generateErrorString
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch

class EmptyStateTextView(context: Context, attrs: AttributeSet): AppCompatTextView(context, attrs) {
    /**
     * Called when the retry link is tapped.
     */
    var listener: (() -> Unit?)? = null

    private val retry: String

    private val clickableSpan: ClickableSpan

    init {
        textSize = 20f
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

        // Layout params are only known once the view sits in a parent, so positioning waits for
        // the first pre-draw pass; the listener removes itself so this runs once.
        viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)

                when (layoutParams) {
                    is FrameLayout.LayoutParams -> {
                        (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    }
                    is LinearLayout.LayoutParams -> {
                        (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER
                    }
                    is ConstraintLayout.LayoutParams -> {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // If any edge is already tied to a sibling, the layout's own
                            // constraints are kept and the method returns early, which also skips
                            // the margins below.
                            if ((startToStart != ConstraintLayout.LayoutParams.UNSET && startToStart != ConstraintLayout.LayoutParams.PARENT_ID)
                                || (endToEnd != ConstraintLayout.LayoutParams.UNSET && endToEnd != ConstraintLayout.LayoutParams.PARENT_ID)
                                || (topToTop != ConstraintLayout.LayoutParams.UNSET && topToTop != ConstraintLayout.LayoutParams.PARENT_ID)
                                || (bottomToBottom != ConstraintLayout.LayoutParams.UNSET && bottomToBottom != ConstraintLayout.LayoutParams.PARENT_ID)
                                || (topToBottom != ConstraintLayout.LayoutParams.UNSET && topToBottom != ConstraintLayout.LayoutParams.PARENT_ID)
                                || (bottomToTop != ConstraintLayout.LayoutParams.UNSET && bottomToTop != ConstraintLayout.LayoutParams.PARENT_ID)
                            ) {
                                return true
                            }
                            // Otherwise all four edges are pinned to the parent to centre the
                            // view, and constrainedWidth keeps long text within those bounds.
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            constrainedWidth = true
                        }
                    }
                    is CoordinatorLayout.LayoutParams -> {
                        (layoutParams as CoordinatorLayout.LayoutParams).gravity = Gravity.CENTER
                    }
                }

                // Applies to every params type that supports margins, including ones not matched
                // above.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        val margin = context.resources.getDimensionPixelSize(R.dimen.dp16)
                        setMargins(margin, margin, margin, margin)
                    }
                }

                // Returning true lets this frame go on to draw.
                return true
            }
        })

        // The two leading spaces separate the link from the message; errorMessage skips them when
        // placing spans.
        retry = "  ${context.getString(R.string.retry)}"
        clickableSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.invoke()
            }

            // Drops the default underline and sets the link colour used for the retry text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.linkColor = context.getColor(R.color.text_blue)
            }
        }
    }

    var loading: Boolean = true
    set(value) {
        field = value
        checkVisibility()
    }

    var loadingState: LoadingState? = LoadingState.Start
    set(value) {
        field = value
        checkVisibility()
    }

    var loadedObject: Any? = null
        set(value) {
            field = value
            checkVisibility()
        }

    /**
     * A null throwable hides the view directly, without checkVisibility. A non-null one is
     * converted by generateErrorString inside the view's scope, so the text changes later, and not
     * at all if the view is detached, since getViewScope then returns a cancelled scope.
     */
    var throwable: Throwable? = null
        set(value) {
            field = value
            if (value == null) {
                visibility = GONE
            } else {
                getViewScope().launch {
                    errorMessage = generateErrorString(context, value)
                }
            }
        }

    var errorMessage: String? = null
        set(value) {
            // A null message is ignored and the current text stays.
            if (value != null) {
                // Example: a 5-character message puts the spans from index 7, after the two spaces
                // of retry, to the end.
                val start = value.length + 2

                val spannable = SpannableStringBuilder(value)
                spannable.append(retry)
                // The clickable, typeface and size spans all cover only the retry word, so the
                // message keeps the view's own light 20sp style.
                spannable.setSpan(clickableSpan, start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(TypefaceSpan("sans-serif"), start, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.sp16)),
                    start,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = SpannableString.valueOf(spannable)
                // Needed so taps on the clickable span reach onClick.
                movementMethod = LinkMovementMethod()
            }
        }

    private fun checkVisibility() {
        // Example traces: Start with loading false and no loadedObject shows the view; Error shows
        // it even while loading; Loaded always hides it; a null state hides it while loading and
        // shows it otherwise.
        loadingState.let {
            visibility = when {
                it is LoadingState.Start && (loading || loadedObject != null) -> GONE
                // Any state other than Error hides the view while loading.
                it !is LoadingState.Error && loading -> GONE
                it is LoadingState.Loaded -> GONE
                else -> VISIBLE
            }
        }
    }

}
