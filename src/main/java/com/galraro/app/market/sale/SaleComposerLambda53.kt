/*
 * Acts as a view-model factory: it takes CreationExtras, which it never reads, and uses classId to
 * choose one of four view models. Each is wired from the shared app state's marketComponent
 * together with the query and flag. Any classId above 2 yields a FeedbackViewModel.
 */
package com.galraro.app.market.sale

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.subscription.SubscriptionViewModel
import com.galraro.app.market.user.FeedbackViewModel
import com.galraro.app.market.user.UserComposerLambda33
import com.galraro.sdk.network.user.UserRepo

internal class SaleComposerLambda53(
    private val state: SharedAppState,
    private val query: String,
    private val flag: Boolean,
    private val classId: Int
) : Function1<CreationExtras, Any> {

    override fun invoke(extras: CreationExtras): Any {
        when (classId) {
            0 -> {
                return SaleViewModel(state.marketComponent, query, flag)
            }

            1 -> {
                return ListingViewModel(state.marketComponent, query, flag)
            }

            2 -> {
                return SubscriptionViewModel(state.marketComponent, query, flag)
            }

            else -> {
                return FeedbackViewModel().apply {
          // The repo is fetched while the model is built, and a null from the provider throws
          // UninitializedPropertyAccessException at once.
          val repo: UserRepo = state.marketComponent.provideUserRepoProvider.get()
              ?: throw UninitializedPropertyAccessException("lateinit property repo has not been initialized")
          // Pages hold 10 items each, with the source supplied by UserComposerLambda33 in mode 4;
          // cachedIn ties the cached pages to the view model's scope.
          feedback = Pager(PagingConfig(pageSize = 10), null, UserComposerLambda33(repo, flag, query, 4)).flow.cachedIn(viewModelScope)
        }
            }
        }
    }
}
