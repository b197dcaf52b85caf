/*
 * Wraps a data-binding row in a RecyclerView holder, pushing bound values into the binding and
 * turning row clicks into position callbacks. An adapter-level listener, when present, receives
 * clicks; otherwise setClickListener hands a handler to the layout's listener variable.
 */
package com.galraro.sdk.ui.list

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.galraro.sdk.ui.BR

internal class AdapterViewHolder : RecyclerView.ViewHolder, View.OnClickListener
{
    private val listener: OnAdapterItemClickedListener?

    val view: View
    val binding: ViewDataBinding?

    private constructor(view: View,
                        binding: ViewDataBinding?,
                        listener: OnAdapterItemClickedListener?) : super(view)
    {
        this.view = view
        this.binding = binding
        this.listener = listener
        // The holder is the click handler; onClick reports adapterPosition as it stands at click
        // time.
        view.setOnClickListener(this)
    }

    constructor(binding: ViewDataBinding,
                listener: OnAdapterItemClickedListener?) : this(binding.root, binding, listener)

    fun bindData(variableId: Int,
                 value: Any?)
    {
        if (binding != null)
        {
            binding.setVariable(variableId, value)
            // Applies the new value at once so the row is correct before layout.
            binding.executePendingBindings()
        }

        if (listener != null)
        {
            // Re-registers the holder as click handler on each bind.
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View)
    {
        listener?.onAdapterItemClicked(adapterPosition)
    }

    fun setClickListener(function: ((View, Int) -> Unit)?)
    {
        if (listener != null)
        {
            // An adapter-level listener takes priority, so the function is ignored.
            return
        }

        if (binding != null)
        {
            binding.setVariable(BR.listener, View.OnClickListener { function?.invoke(it, adapterPosition) })
        }
    }
}
