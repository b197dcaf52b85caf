/*
 * Tells DiffUtil how to compare VideoLink items. Identity comes from the url alone, while the
 * contents count as unchanged only when the whole links are equal.
 */
package com.galraro.app.market.photo

import androidx.recyclerview.widget.DiffUtil
import com.galraro.sdk.model.VideoLink

// A video is the same item when its url is the same.
internal val VIDEO_DIFF_CALLBACK = object : DiffUtil.ItemCallback<VideoLink>() {

    override fun areContentsTheSame(oldItem: VideoLink, newItem: VideoLink): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: VideoLink, newItem: VideoLink): Boolean {
        return oldItem.url == newItem.url
    }
}
