package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet

/**
 * The rating of one marketplace (the app's or Boneyard's), shown like RatingsView.
 */
class RatingView(context: Context, attrs: AttributeSet? = null) : RatingsView(context, attrs)
