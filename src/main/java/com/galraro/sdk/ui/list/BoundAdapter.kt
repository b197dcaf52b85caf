/*
 * Base RecyclerView adapter that inflates a data-binding layout per row and wraps it in an
 * AdapterViewHolder sharing one click listener. Subclasses choose a layout resource per position;
 * that id doubles as the view type, so onCreateViewHolder receives it and inflates it directly.
 */
package com.galraro.sdk.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal abstract class BoundAdapter : RecyclerView.Adapter<AdapterViewHolder>
{
    private val listener: OnAdapterItemClickedListener?

    protected constructor(listener: OnAdapterItemClickedListener?)
    {
        this.listener = listener
    }

    /**
     * Wraps a position callback in the listener interface; even a null callback yields a non-null
     * listener, so holders skip setClickListener and clicks are dropped.
     */
    constructor(onItemClicked: ((position: Int) -> Unit)?) : this(object : OnAdapterItemClickedListener
    {
        override fun onAdapterItemClicked(position: Int)
        {
            onItemClicked?.invoke(position)
        }
    })

    protected fun createBinding(inflater: LayoutInflater,
                                parent: ViewGroup,
                                @LayoutRes layoutRes: Int): ViewDataBinding
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(inflater,
                layoutRes,
                parent,
                false)
    }

    @LayoutRes
    protected abstract fun getLayoutResId(position: Int): Int

    /**
     * Positions sharing a layout share a view type, so their holders are recycled between them.
     */
    override fun getItemViewType(position: Int)
            = getLayoutResId(position)

    override fun onCreateViewHolder(viewGroup: ViewGroup,
                                    viewType: Int): AdapterViewHolder
    {
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return AdapterViewHolder(createBinding(inflater,
                viewGroup,
                viewType),
                listener)
    }
}
