package com.galraro.sdk.ui

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

object ImageBindingUtils
{
    /**
     * Called from data binding for image url.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView,
                  url: String?)
    {
        // Binding adapter for the imageUrl attribute, loaded as a bitmap.
        Glide.with(view.context).asBitmap().load(url).into(view)
    }

    /**
     * Loads an image and sizes the view's height from the screen width, capped at the view's max height.
     */
    @JvmStatic
    fun loadImage(view: ImageView,
                  url: String?,
                  imageWidth: Int,
                  imageHeight: Int)
    {
        Glide.with(view.context).load(url).into(view)

        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val width = size.x
        // For example, 400 by 200 on a 1080 wide screen gives a ratio of 2.0 and a height of 2160.
        // A zero imageHeight makes the ratio infinite, and toInt turns that into Int.MAX_VALUE.
        val ratio = imageWidth.toFloat() / imageHeight
        val height = (width * ratio).toInt()
        view.layoutParams.height = height

        // The cap runs after the computed height is set, so maxHeight always wins over the ratio.
        if (view.layoutParams.height > view.maxHeight)
        {
            view.layoutParams.height = view.maxHeight
        }
    }

}
