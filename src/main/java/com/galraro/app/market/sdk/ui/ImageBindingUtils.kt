/*
 * Static helpers, callable from Java through @JvmStatic, that hand an ImageView and a possibly
 * null URL to Glide. One variant forces a bitmap, one forces a GIF, and the third also resizes the
 * view's height from the screen width.
 */
package com.galraro.app.market.sdk.ui

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView

import com.bumptech.glide.Glide

object ImageBindingUtils {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view.context)
            .asBitmap()
            .load(url)
            .into(view)
    }

    @JvmStatic
    fun loadGif(view: ImageView, url: String?) {
        Glide.with(view).asGif().load(url).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, imageWidth: Int, imageHeight: Int) {
        Glide.with(view.context)
            .load(url)
            .into(view)

        //size the view height from the given ratio and the screen width, capped at the max height
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // For example, 2 and 1 on a 1080-pixel-wide screen give 2160. An imageHeight of 0 gives
        // Infinity, which toInt turns into Int.MAX_VALUE before the cap.
        view.layoutParams.height = ((imageWidth / imageHeight.toFloat()) * size.x).toInt()
        if (view.layoutParams.height > view.maxHeight) {
            view.layoutParams.height = view.maxHeight
        }
    }
}
