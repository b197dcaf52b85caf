/*
 * A circle image view whose imageUrl setter stores the url and loads it through BindingUtils at
 * once. Each assignment, even of the same url, starts a new load.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import com.galraro.app.market.util.BindingUtils

/**
 * A user's profile picture, cropped to a circle.
 */
class ProfileImageView(context: Context, attrs: AttributeSet? = null) : CircleImageView(context, attrs) {
    /** Loads the picture at this url; null shows the profile placeholder. */
    var imageUrl: String? = null
        set(value) {
            field = value
            BindingUtils.loadCroppedImage(this, value)
        }

    /** Whether the user is a trusted seller. */
    var trusted: Boolean = false
}
