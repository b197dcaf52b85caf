/*
 * Shows addresses in a vertical RecyclerView. It creates its AddressAdapter on the first non-null
 * list and passes later lists to submitList. A click at a position past the last address opens an
 * add screen, chosen by the current navigation destination. Other clicks pass the address and
 * position to clickListener. The adapter is told whether this view is an EditAddressRecyclerView,
 * and its set-as-main callback goes to the overridable onSetAddressAsMain.
 */
package com.galraro.app.market.user.address

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.buy.BuyFragmentDirections
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.Address

open class AddressRecyclerView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs), OnAdapterItemClickedListener {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Reads null until an adapter exists. Assigning null is ignored and keeps the current list.
     */
    var addresses: List<Address>?
        get() = (adapter as AddressAdapter?)?.differ?.currentList
        set(value) {
            if (adapter == null && value != null) {
                adapter = AddressAdapter(
                    value,
                    this is EditAddressRecyclerView,
                    { address, position ->
                        onSetAddressAsMain(address, position)
                    },
                    this
                )
                return
            }
            if (value != null) {
                (adapter as AddressAdapter).submitList(value)
                return
            }
        }

    var clickListener: ((Address, Int) -> Unit)? = null

    /** True until an address added on the form is confirmed into the list. */
    var openNewState = true

    /** Shows an address just added (or edited) on the form in the list, in place of its old row. */
    fun confirmNewAddress(address: Address) {
        openNewState = false
        // If the list holds ids [1, 2, 3] and address 2 is confirmed, the result is [1, 3, 2]: the
        // confirmed address moves to the end.
        addresses = addresses.orEmpty().filter { it.id != address.id } + address
    }

    protected fun addNew() {
        @Suppress("UNUSED_EXPRESSION")
        when (findNavController().currentDestination?.id) {
            R.id.addressFragment -> {
                findNavController()
                    .navigate(AddressFragmentDirections.actionAddressFragmentToEditAddressFragment())
            }
            R.id.buyFragment -> {
                findNavController()
                    .navigate(BuyFragmentDirections.actionBuyFragmentToNewAddressFragment())
            }
        }
    }

    protected open fun onSetAddressAsMain(
        address: Address,
        position: Int
    ) {
    }

    override fun onAdapterItemClicked(position: Int) {
        // With no adapter the size counts as 0, so every click adds a new address. With 3
        // addresses, position 3 opens the add screen and 0 to 2 go to clickListener.
        if (position >= ((adapter as AddressAdapter?)?.differ?.currentList?.size ?: 0)) {
            addNew()
            return
        }
        clickListener?.invoke(
            (adapter as AddressAdapter).differ.currentList[position],
            position
        )
    }

}
