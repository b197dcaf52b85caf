package com.galraro.app.market.sdk.ui.list

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * wrapper around the ViewHolder to connect the viewHolder to the activities for the click listeners
 */
class AdapterViewHolder private constructor(
    val view: View,
    val binding: ViewDataBinding?,
    private val listener: OnAdapterItemClickedListener?
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        view.setOnClickListener(this)
    }

    constructor(binding: ViewDataBinding, listener: OnAdapterItemClickedListener?) : this(
        binding.root,
        binding,
        listener
    )

    /**
     * Sets the variable and runs pending bindings at once so the row shows the new data before it
     * is drawn.
     */
    fun bindData(bindVar: Int, data: Any?) {
        binding?.apply {
            setVariable(bindVar, data)
            executePendingBindings()
        }
        if (listener != null) view.setOnClickListener(this)
    }

    /**
     * Does nothing when a listener was given, so the item click and this lambda never both go
     * through variable 63.
     */
    fun setClickListener(function: ((View, Int) -> Unit)?) {
        //only used when no listener was passed from the BoundAdapter
        //63 is the binding variable id of the click listener
        if (listener == null) binding?.setVariable(
            63,
            View.OnClickListener {
                // adapterPosition is read at click time, not at bind time, so it follows later
                // moves in the list.
                function?.invoke(it, adapterPosition)
            })
    }

    /**
     * Only fires through the view's own click listener, set in init and again in bindData.
     */
    override fun onClick(v: View) {
        //we don't need to run remaining lines if there are no listeners
        listener?.onAdapterItemClicked(adapterPosition)
    }
}
