/*
 * Callbacks for editing, removing or making main an address at a given position.
 */
package com.galraro.app.market.user.address

import com.galraro.sdk.model.Address

interface EditAddressListener {
    fun onEdit(address: Address, position: Int)
    fun onRemove(address: Address, position: Int)
    fun onSetAddressAsMain(address: Address, position: Int)
}
