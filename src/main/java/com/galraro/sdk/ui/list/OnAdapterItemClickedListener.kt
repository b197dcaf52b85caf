package com.galraro.sdk.ui.list

/**
 * Generic listener to listen to adapter clicks
 */
interface OnAdapterItemClickedListener {
    /**
     * Notify the listener when the item at the [position] is clicked.
     *
     * @param position position of the item clicked in the adapter
     */
    fun onAdapterItemClicked(position: Int): Unit
}
