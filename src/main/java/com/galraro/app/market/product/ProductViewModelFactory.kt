/*
 * ViewModel creation function that builds one of several ViewModels for a single slug. It picks
 * the class by classId and pulls each ViewModel's repositories from state.marketComponent. The
 * extras argument is not read. Ids 0 and 2 both build ProductViewModel, 1 builds
 * ListingsViewModel, and 3 to 8 map to search, section, sell, trade-in and support ViewModels.
 */
package com.galraro.app.market.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.galraro.app.market.navigation.SharedAppState

class ProductViewModelFactory(
    private val state: SharedAppState,
    private val slug: String,
    private val classId: Int,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        return when (classId) {
            0 -> ProductViewModel(state.marketComponent.provideCatalogRepo(), slug)
            1 -> ListingsViewModel(state.marketComponent.provideCatalogRepo(), slug)
            2 -> ProductViewModel(state.marketComponent.provideCatalogRepo(), slug)
                3 -> com.galraro.app.market.search.CarrierViewModel(state.marketComponent.provideCatalogRepo(), slug)
            4 -> com.galraro.app.market.section.SectionHomeViewModel(state.marketComponent.provideCatalogRepo(), slug)
            // The sell ViewModels get the listing repository through listingRepo().get().
            // CreateFormViewModel also takes the user repository.
            5 -> com.galraro.app.market.sell.CreateFormViewModel(state.marketComponent.listingRepo().get(), state.marketComponent.provideUserRepo(), slug)
            6 -> com.galraro.app.market.sell.EditListingViewModel(state.marketComponent.listingRepo().get(), slug)
            7 -> com.galraro.app.market.sell.tradein.TradeinViewModel(state.marketComponent.provideTradeinRepoProvider.get(), state.marketComponent.provideCatalogRepo(), slug)
            // Every id outside 0 to 8, negative ones included, builds FaqListViewModel.
            8 -> com.galraro.app.market.support.faq.AnswerViewModel(state.marketComponent.provideSupportRepoProvider.get(), slug)
            else -> com.galraro.app.market.support.faq.FaqListViewModel(state.marketComponent.provideSupportRepoProvider.get(), slug)
        }
    }
}
