package com.galraro.app.market.user

import androidx.lifecycle.ViewModel
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.flow.SharedFlow

class ListingViewModel internal constructor(
	component: MarketComponent,
	val type: ListingType,
	val userCode: String,
	val business: Boolean,
): ViewModel() {
	
	val repo: UserRepo = component.provideUserRepo()
	
	/**
	 * These are lateinit, so reading one before it is assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var activeList: SharedFlow<*>
	lateinit var pendingList: SharedFlow<*>
	lateinit var subscribedList: SharedFlow<*>
	lateinit var purchasedList: SharedFlow<*>
	lateinit var soldList: SharedFlow<*>
	lateinit var cancelledList: SharedFlow<*>
	
}
