/*
 * Base RecyclerView adapter that inflates each row with data binding and uses the row's layout
 * resource id as its view type. Each row is wrapped in an AdapterViewHolder that shares one click
 * listener. Subclasses supply getLayoutResId and override the typed onBindViewHolder.
 */
package com.galraro.app.market.sdk.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BoundAdapter protected constructor(
    private val listener: OnAdapterItemClickedListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Wraps the lambda in the listener interface, so even a null lambda yields a non-null listener
     * whose clicks do nothing.
     */
    constructor(lambdaListener: ((Int) -> Unit)?) : this(
        object : OnAdapterItemClickedListener {
            override fun onAdapterItemClicked(position: Int) {
                lambdaListener?.invoke(position)
            }
        }
    )

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AdapterViewHolder {
        val inflater =
            viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // viewType is the layout id returned by getItemViewType, so it goes straight to inflation.
        return AdapterViewHolder(createBinding(inflater, viewGroup, viewType), listener)
    }

    protected fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        @LayoutRes layoutId: Int
    ): ViewDataBinding {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
    }


    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        return getLayoutResId(position)
    }

    @LayoutRes
    protected abstract fun getLayoutResId(position: Int): Int

    /** Adapters bind either this holder type or the typed one below; the rows are AdapterViewHolders. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as AdapterViewHolder, position)

    /**
     * Empty by default, so rows stay unbound unless a subclass overrides this.
     */
    open fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {}
}
