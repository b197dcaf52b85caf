/*
 * Lays out a small indicator RatingBar and a count TextView side by side, both built in code;
 * setRating and setNumRatings each update one part.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * A user's rating as stars, followed by the number of ratings.
 */
open class RatingsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val ratingBar = RatingBar(context, null, android.R.attr.ratingBarStyleSmall).apply {
        numStars = 5
        // With five stars and half steps, a rating is rounded to the nearest half star: 3.7 shows
        // as 3.5 and 3.8 as 4.
        stepSize = 0.5f
        setIsIndicator(true)
    }
    private val count = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(ratingBar)
        addView(count)
    }

    fun setRating(rating: Float) {
        ratingBar.rating = rating
    }

    fun setNumRatings(numRatings: Int) {
        // The leading space separates the count from the stars, so 12 reads (12).
        count.text = " ($numRatings)"
    }
}
