/*
 * Declares an open image view that adds nothing to AppCompatImageView.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CircleImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
