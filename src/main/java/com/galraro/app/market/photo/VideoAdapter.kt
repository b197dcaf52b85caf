/*
 * Shows paged VideoLink items with the view_video layout and reports taps to the listener;
 * submitList feeds pagedListDiffer, which supplies the count and items bound here.
 */
package com.galraro.app.market.photo

import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.galraro.app.market.R
import com.galraro.app.market.adapter.PagedBoundAdapter
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.util.bindData
import com.galraro.sdk.model.VideoLink

class VideoAdapter(
    private val listener: (VideoLink) -> Unit
) : PagedBoundAdapter<VideoLink>({}) {
    override fun getDiffCallback(): DiffUtil.ItemCallback<VideoLink> = VIDEO_DIFF_CALLBACK

    override fun getLayoutResId(position: Int): Int = R.layout.view_video

    // The position must hold a loaded item; a null entry throws.
    private fun getItemAt(position: Int): VideoLink = pagedListDiffer.getItem(position)!!

    override fun getItemCount(): Int = pagedListDiffer.itemCount

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.bindData(getItemAt(position))
        // The position is read when the tap happens rather than captured at bind time, so an item
        // that has shifted since binding still reports the right entry.
        holder.view.setOnClickListener { listener(getItemAt(holder.bindingAdapterPosition)) }
    }

    suspend fun submitList(data: PagingData<VideoLink>) {
        pagedListDiffer.submitData(data)
    }
}
