package com.galraro.app.market.user.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galraro.sdk.model.Address
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.user.UserRepo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

class AddressViewModel(
    private val repo: UserRepo,
) : ViewModel() {

    private var addresses: List<Address>? = null
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
    /**
     * Replay of one with drop-oldest keeps only the latest edit request for a collector that
     * subscribes late.
     */
    val navigateToEditAddress = MutableSharedFlow<Address?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val addressSubject = MutableStateFlow<List<Address>?>(null)
    val errorSubject = MutableStateFlow<Throwable?>(null)
    val selectedAddress = MutableStateFlow<Address?>(null)
    val editEnabled = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            refreshAddresses()
        }
    }


    suspend fun edit(address: Address): Address? {
        // Returns null until the first refresh has loaded the list.
        val addresses = this.addresses ?: return null
        try {
            val index = addresses.indexOfFirst { it.id == address.id }
            if (index < 0)
                throw IllegalStateException("No address found with the same id")

            // Clearing every main flag first leaves at most one main address, then the flag is set
            // again in case the passed object was one of those cleared.
            if (address.main) { //remove previous main address
                removeDefault()
                address.main = true
            }
            (this.addresses?.toMutableList()?.also {
                it[index] = address
            })?.toList().also { this.addresses = it }?.let { addressSubject.value = it }
            loadingState.value = LoadingState.Loading
            val edited = networkFunction { repo.editAddress(address) }
            loadingState.value = LoadingState.Loaded
            return edited

        }catch (ex: NetworkError) {
            loadingState.value =
                LoadingState.Error(ex.displayString, ex)
        }catch (ex: Exception) {
            loadingState.value =
                LoadingState.Error("Could not edit address", ex)
        }
        return null
    }


    suspend fun refreshAddresses() {
        try {
            addresses = networkFunction { repo.getAddresses() }
            addresses?.let { addressSubject.value = it }
        }catch (ex: Exception) {
            errorSubject.value = ex
        }
    }

    suspend fun remove(address: Address) {
        (addresses?.toMutableList()?.also {
            it.remove(address)
        })?.toList().also { addresses = it }?.let { addressSubject.value = it }

        try {
            networkFunction {
                // Throws if the address has no id; that exception is caught below as a generic
                // failure.
                repo.removeAddress(address.id!!)
            }
        }catch (ex: NetworkError) {
            loadingState.value =
                LoadingState.Error(ex.displayString, ex)
        }catch (ex: Exception) {
            loadingState.value =
                LoadingState.Error("Could not remove address", ex)
        }
    }

    /** An address was added or edited on the form: the list is loaded again. */
    fun notifyAddOrEdit(address: Address) {
        viewModelScope.launch { refreshAddresses() }
    }

    private fun removeDefault() {
        addresses?.forEach {
            if (it.main) it.main = false
        }
    }

}
