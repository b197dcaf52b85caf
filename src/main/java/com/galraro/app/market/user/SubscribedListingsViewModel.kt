/*
 * Loads subscribed listings from the user repo into a read-only listings flow when the view model
 * is created, and again on each refreshListings call. loadingState goes to Loading before the
 * request, then to Loaded or Error. A failed refresh leaves the previous list in listings.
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

class SubscribedListingsViewModel(
	component: MarketComponent
): ViewModel() {
	private val _listings = MutableStateFlow<List<UserListing>?>(null)
	val listings = _listings.asStateFlow()
	val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

	/**
	 * Declared before the init block, so repo is already set when the first refresh is launched.
	 */
	@JvmField var repo: UserRepo = component.provideUserRepo()

	init {
		viewModelScope.launch { refreshListings() }
	}

	suspend fun refreshListings() {
		try {
			loadingState.emit(LoadingState.Loading)
			networkFunction {
				repo.getSubscribedListings()
			}.let { listings ->
				_listings.emit(listings)
			}

			loadingState.emit(LoadingState.Loaded)
		} catch (e: NetworkError) {
			loadingState.emit(LoadingState.Error(e.displayString, e))
		} catch (e: Exception) {
			loadingState.emit(LoadingState.Error(e.message, e))
		}
	}
}
