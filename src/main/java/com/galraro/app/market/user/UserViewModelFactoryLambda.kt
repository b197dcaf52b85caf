/*
 * ViewModel initializer that ignores the CreationExtras and builds from captured values: type 0
 * gives a UserViewModel on the auth manager's user repo, and any other type gives a
 * SearchSectionViewModel.
 */
package com.galraro.app.market.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.search.SearchSectionViewModel

// Creates the user view model for type 0, the search section view model otherwise.
class UserViewModelFactoryLambda(
    val appState: SharedAppState,
    val username: String,
    val tabName: String,
    val otherType: Int,
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        // In the search branch, username is passed as tabName and tabName as query, so the
        // captured fields mean different things for each type.
        return when (otherType) {
            0 -> UserViewModel(
                appState.viewModel.authManager.userRepo,
                username,
                tabName,
            )

            else -> SearchSectionViewModel(
                marketDetails = appState.marketComponent,
                tabName = username,
                query = tabName,
            )
        }
    }
}
