package com.galraro.app.market.user.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.galraro.sdk.model.Address
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.user.UserRepo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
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
    /** The older address list's way up; nothing in the model asks to leave, so it stays false. */
    val navigateUp = MutableStateFlow(false)
    /** Each address added or edited on the form, for the checkout screen to pick. */
    val newAddressSubject = MutableSharedFlow<Address>(extraBufferCapacity = 1)

    /** The loaded list of addresses, each time it is (re)loaded or changed. */
    fun getAddresses(): Flow<List<Address>> = addressSubject.filterNotNull()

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

            // Clearing every main flag first leaves at most one main address; the cleared addresses
            // and the edited one go into the list as new objects, so the list is not equal to the old
            // one and redraws.
            if (address.main) { //remove previous main address
                removeDefault()
                address.main = true
            }
            (this.addresses?.toMutableList()?.also {
                it[index] = address.copy()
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
        newAddressSubject.tryEmit(address)
        viewModelScope.launch { refreshAddresses() }
    }

    private fun removeDefault() {
        addresses = addresses?.map { if (it.main) it.copy(main = false) else it }
    }

    /** For the older screens, which make the model through a ViewModelProvider. */
    class Factory(private val repo: UserRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = AddressViewModel(repo) as T
    }
}
