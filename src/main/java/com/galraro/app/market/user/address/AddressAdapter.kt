/*
 * Shows a list of Address as RecyclerView rows plus one trailing row, with AsyncListDiffer working
 * out the changes between submitted lists. The view type is the layout id itself, so
 * onCreateViewHolder inflates whichever layout getItemViewType picked.
 */
package com.galraro.app.market.user.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ItemAddressBinding
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.Address

/**
 * The rows of AddressRecyclerView: one per address (item_address), then a last row that adds a
 * new one (item_address_create). A click on any row goes to the listener by position; the star of
 * an editable row sets that address as the main one.
 */
class AddressAdapter(
    addresses: List<Address>,
    private val editable: Boolean,
    private val onSetMain: (Address, Int) -> Unit,
    private val listener: OnAdapterItemClickedListener,
) : RecyclerView.Adapter<AddressAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by id and are redrawn only when the addresses are no longer equal.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Address>() {
        override fun areItemsTheSame(oldItem: Address, newItem: Address) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem
    })

    init {
        differ.submitList(addresses)
    }

    fun submitList(addresses: List<Address>) = differ.submitList(addresses)

    /**
     * With 3 addresses there are 4 rows, and position 3 is the create row; an empty list shows
     * that row alone.
     */
    override fun getItemCount() = differ.currentList.size + 1

    override fun getItemViewType(position: Int) =
        if (position < differ.currentList.size) R.layout.item_address else R.layout.item_address_create

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position is read when the row is clicked, so a row moved by a later diff reports
        // where it is now.
        holder.itemView.setOnClickListener { listener.onAdapterItemClicked(holder.bindingAdapterPosition) }
        // Only address rows have an ItemAddressBinding, so the create row stops here with just its
        // click listener.
        val binding = holder.binding as? ItemAddressBinding ?: return
        val address = differ.currentList[position]
        binding.setAddress(address)
        binding.setEditable(editable)
        // The star passes the address captured when the row was bound.
        binding.main.setOnClickListener { onSetMain(address, holder.bindingAdapterPosition) }
        binding.executePendingBindings()
    }
}
