/*
 * Builds a paged flow of user listings for one listing type, fixed at construction. The type maps
 * to a numeric category for the repo. When business is true, userCode goes in the fourth argument
 * and the third is null, and otherwise the reverse, so at most one is set.
 */
package com.galraro.app.market.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.network.user.UserRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

class ListingViewModel internal constructor(
	component: MarketComponent,
	val type: UserListingType,
	val userCode: String?,
	val business: Boolean,
): ViewModel() {
	
	/**
	 * Declared before listings so it is already assigned when that initializer calls it.
	 */
	@JvmField var repo: UserRepo = component.provideUserRepo()
	
	lateinit var activeList: SharedFlow<*>
	lateinit var pendingList: SharedFlow<*>
	lateinit var subscribedList: SharedFlow<*>
	lateinit var purchasedList: SharedFlow<*>
	lateinit var soldList: SharedFlow<*>
	lateinit var cancelledList: SharedFlow<*>
	
	/**
	 * The list of this type, paged; for a business the code is its slug. A null code lists the
	 * signed-in user's own.
	 */
	val listings: Flow<PagingData<UserListing>> = repo.getListingsPaginated(
		viewModelScope,
		when (type) {
			// Used as a value, this when must cover every UserListingType, so a new type needs a
			// branch here.
			UserListingType.ActiveListing -> 101
			UserListingType.ActiveSales -> 102
			UserListingType.Purchased -> 103
			UserListingType.Subscriptions -> 104
			UserListingType.PendingListing -> 110
			UserListingType.CancelledListing -> 111
		},
		if (business) null else userCode,
		if (business) userCode else null
	)
	
}
