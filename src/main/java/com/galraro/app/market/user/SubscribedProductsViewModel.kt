/*
 * Loads subscribed products at creation and on each refreshProducts call, and exposes the list and
 * a separate loading state as flows for observers.
 */
package com.galraro.app.market.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscribedProductsViewModel internal constructor(component: MarketComponent): ViewModel() {
	
	/**
	 * Null means no load has succeeded yet, as distinct from an empty list; a failed refresh keeps
	 * the last list.
	 */
	private val _products = MutableStateFlow<List<UserListing>?>(null)
	val products = _products.asStateFlow()
	val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
	
	/**
	 * Assigned before the init block below, so the first refresh finds it set.
	 */
	@JvmField var repo: UserRepo = component.provideUserRepo()
	
	// The first time the ViewModel is created refresh to be sure you
	// are displaying the latest products.
	init { viewModelScope.launch { refreshProducts() } }
	
	/**
	 * Refresh the list of available [UserListing]s.
	 */
	suspend fun refreshProducts() {
		try {
			// Products are published before Loaded, so an observer that sees Loaded already has
			// the list.
			loadingState.emit(LoadingState.Loading)
			val products = networkFunction { repo.getSubscribedProducts() }
			_products.emit(products)
			loadingState.emit(LoadingState.Loaded)
		} catch (e: NetworkError) {
			// NetworkError is matched first, so its displayString is used instead of a raw
			// message.
			loadingState.emit(LoadingState.Error(e.displayString, e))
		} catch (e: Exception) { loadingState.emit(LoadingState.Error(e.message, e)) }
	}
	
}
