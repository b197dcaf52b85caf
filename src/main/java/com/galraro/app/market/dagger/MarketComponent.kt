/*
 * Declares the entry points through which app objects get their dependencies from one shared
 * graph: an inject overload for the application class and for each listed activity, fragment, view
 * model, view model factory, service and view, plus accessors that return repositories and the
 * analytics manager. An object passes itself to the inject overload for its own type. Kotlin picks
 * that overload at compile time from the argument's static type. The accessors at the end serve
 * code that creates its objects itself rather than being handed to an inject method.
 */
package com.galraro.app.market.dagger

import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.buy.BuyViewModel
import com.galraro.app.market.esn.EsnViewModel
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.login.LoginViewModel
import com.galraro.app.market.navigation.NavActivity
import com.galraro.app.market.navigation.RedirectActivity
import com.galraro.app.market.navigation.ResolveViewModel
import com.galraro.app.market.notification.ReplyService
import com.galraro.app.market.notification.GalraroMessagingService
import com.galraro.app.market.photo.ImageManagementViewModel
import com.galraro.app.market.product.subscription.SubscriptionViewModel
import com.galraro.app.market.sale.SaleViewModel
import com.galraro.app.market.search.CarrierViewModel
import com.galraro.app.market.search.SearchSectionViewModel
import com.galraro.app.market.search.SearchViewModel
import com.galraro.app.market.section.SectionHomeViewModel
import com.galraro.app.market.section.SectionProductsViewModel
import com.galraro.app.market.sell.CreateFormViewModel
import com.galraro.app.market.sell.EditListingViewModel
import com.galraro.app.market.sell.tradein.TradeinViewModel
import com.galraro.app.market.settings.SettingsViewModel
import com.galraro.app.market.support.faq.AnswerViewModel
import com.galraro.app.market.support.faq.FaqListViewModel
import com.galraro.app.market.support.faq.FaqSearchViewModel
import com.galraro.app.market.user.FeedbackViewModel
import com.galraro.app.market.user.SubscribedListingsViewModel
import com.galraro.app.market.user.SubscribedProductsViewModel
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.network.sale.SaleRepo
import com.galraro.sdk.network.user.UserRepo
import dagger.internal.Provider

/**
 * Implementations must provide every overload below, so removing a target's class also means
 * removing its overload here. Adding a target means adding an overload whose parameter is that
 * exact class.
 */
public interface MarketComponent {
    /**
     * The application class is a target like any other, so whatever it receives is only available
     * after it calls this with itself.
     */
    public fun inject(app: MarketApplication)

    public fun inject(viewModel: BuyViewModel)

    public fun inject(viewModel: EsnViewModel)

    public fun inject(viewModel: ListingViewModel)

    public fun inject(viewModel: LoginViewModel)

    /**
     * This NavActivity comes from the navigation package. The overload further down takes a
     * different class of the same simple name in the root market package.
     */
    public fun inject(activity: NavActivity)

    public fun inject(activity: RedirectActivity)

    public fun inject(activity: ExternalActivity)

    /**
     * Several view model types in this interface share a simple name with a nested class inside a
     * fragment. Only the imports and fully qualified names tell the overloads apart.
     */
    public fun inject(viewModel: ResolveViewModel)

    public fun inject(service: ReplyService)

    public fun inject(service: GalraroMessagingService)

    public fun inject(viewModel: ImageManagementViewModel)

    public fun inject(viewModel: SubscriptionViewModel)

    /**
     * Fully qualified parameter types like this one keep the import list short and avoid clashes
     * with classes of the same simple name.
     */
    public fun inject(fragment: com.galraro.app.market.product.detail.ProductDetailFragment)

    public fun inject(fragment: com.galraro.app.market.device.detail.DeviceHistoryFragment)

    public fun inject(fragment: com.galraro.app.market.device.detail.DeviceSpecsFragment)

    public fun inject(viewModel: SaleViewModel)

    public fun inject(viewModel: CarrierViewModel)

    public fun inject(viewModel: SearchSectionViewModel)

    /**
     * This takes the imported search.SearchViewModel. The nested
     * SearchSectionFragment.SearchViewModel and SearchFragment.SearchViewModel have their own
     * overloads below.
     */
    public fun inject(viewModel: SearchViewModel)

    public fun inject(viewModel: SectionHomeViewModel)

    public fun inject(viewModel: SectionProductsViewModel)

    public fun inject(viewModel: CreateFormViewModel)

    public fun inject(viewModel: EditListingViewModel)

    public fun inject(viewModel: TradeinViewModel)

    public fun inject(viewModel: SettingsViewModel)

    public fun inject(viewModel: AnswerViewModel)

    public fun inject(viewModel: FaqListViewModel)

    public fun inject(viewModel: FaqSearchViewModel)

    public fun inject(viewModel: FeedbackViewModel)

    public fun inject(fragment: com.galraro.app.market.product.detail.ProductHistoryFragment)

    public fun inject(fragment: com.galraro.app.market.product.detail.ProductSpecsFragment)

    /**
     * This user-package ListingViewModel is a separate class from the imported
     * listing.ListingViewModel. The fully qualified name is what selects this overload.
     */
    public fun inject(viewModel: com.galraro.app.market.user.ListingViewModel)

    public fun inject(viewModel: SubscribedListingsViewModel)

    public fun inject(viewModel: SubscribedProductsViewModel)

    // fragment generation: shell and browse
    public fun inject(activity: com.galraro.app.market.NavActivity)

    public fun inject(fragment: com.galraro.app.market.home.HomeFragment)

    public fun inject(viewModel: com.galraro.app.market.search.SearchSectionFragment.SearchViewModel)

    public fun inject(viewModel: com.galraro.app.market.search.SearchFragment.SearchViewModel)

    public fun inject(fragment: com.galraro.app.market.section.SectionHomeFragment)

    public fun inject(viewModel: com.galraro.app.market.section.SectionHomeFragment.SectionHomeViewModel)

    /**
     * The target here is the factory object itself rather than the view model it belongs to. The
     * factory must be injected before it is used to build that view model.
     */
    public fun inject(factory: com.galraro.app.market.local.MetroFragment.MetroViewModel.Factory)

    public fun inject(factory: com.galraro.app.market.local.MetroListingsFragment.ListingViewModel.Factory)

    public fun inject(fragment: com.galraro.app.market.product.ProductFragment)

    public fun inject(fragment: com.galraro.app.market.listing.filter.FilterFragment)

    public fun inject(factory: com.galraro.app.market.listing.filter.FilterFragment.FilterViewModel.Factory)

    public fun inject(fragment: com.galraro.app.market.product.subscription.ProductSubscriptionFragment)

    public fun inject(viewModel: com.galraro.app.market.product.subscription.ProductSubscriptionFragment.SubscriptionViewModel)

    public fun inject(viewModel: com.galraro.app.market.section.SectionProductsFragment.SectionProductsViewModel)

    // fragment generation: listing and buying
    public fun inject(fragment: com.galraro.app.market.listing.ListingFragment)

    /**
     * ListingFragment.ListingViewModel is a nested class. It is a different type from
     * listing.ListingViewModel, the user-package one and CommentsFragment.ListingViewModel, each
     * of which has its own overload.
     */
    public fun inject(model: com.galraro.app.market.listing.ListingFragment.ListingViewModel)

    /**
     * A view is a target here too, so the view has to make this call itself once it can reach the
     * component.
     */
    public fun inject(view: com.galraro.app.market.listing.ListingView)

    public fun inject(model: com.galraro.app.market.listing.comment.CommentsFragment.ListingViewModel)

    // fragment generation: selling and sales
    public fun inject(fragment: com.galraro.app.market.sale.SaleFragment)

    public fun inject(viewModel: com.galraro.app.market.sale.SaleFragment.SaleViewModel)

    /**
     * The scanner activity is injected through its own overload, separate from the sale fragment
     * and its view model.
     */
    public fun inject(activity: com.galraro.app.market.sale.ScannerActivity)

    // fragment generation: gallery and listing activities
    public fun inject(fragment: com.galraro.app.market.listing.photo.PhotoGalleryFragment)

    public fun inject(fragment: com.galraro.app.market.product.detail.SimpleGalleryFragment)

    public fun inject(activity: com.galraro.app.market.listing.ListingActivity)

    /**
     * The deprecated and current listing activities are distinct types, and each has its own
     * overload.
     */
    public fun inject(activity: com.galraro.app.market.listing.ListingDeprecatedActivity)

    public fun inject(activity: com.galraro.app.market.sell.CreateListingActivity)

    // fragment generation: buy and addresses
    public fun inject(fragment: com.galraro.app.market.buy.BuyFragment)

    public fun inject(viewModel: com.galraro.app.market.buy.BuyFragment.BuyViewModel)

    public fun inject(fragment: com.galraro.app.market.user.address.AddressFragment)

    public fun inject(fragment: com.galraro.app.market.user.address.EditAddressFragment)

    // fragment generation: sell forms
    public fun inject(fragment: com.galraro.app.market.sell.CreateListingFragment)

    public fun inject(model: com.galraro.app.market.sell.CreateListingFragment.CreateFormViewModel)

    public fun inject(fragment: com.galraro.app.market.sell.EditListingFragment)

    /**
     * EditListingFragment.ListingViewModel is yet another ListingViewModel. Changing the fully
     * qualified name here would point the overload at a different class.
     */
    public fun inject(model: com.galraro.app.market.sell.EditListingFragment.ListingViewModel)

    // fragment generation: sell tools
    public fun inject(viewModel: com.galraro.app.market.sell.tradein.TradeinFragment.TradeinViewModel)

    public fun inject(fragment: com.galraro.app.market.photo.ImageManagementFragment)

    public fun inject(viewModel: com.galraro.app.market.photo.ImageManagementFragment.ImageManagementViewModel)

    public fun inject(fragment: com.galraro.app.market.esn.EsnCheckFragment)

    // fragment generation: account older
    public fun inject(activity: com.galraro.app.market.login.RegistrationActivity)

    public fun inject(fragment: com.galraro.app.market.settings.SettingsFragment)

    // fragment generation: account and support
    public fun inject(viewModel: com.galraro.app.market.support.FaqCategoryFragment.FaqCategoryViewModel)

    /**
     * The nested FaqListFragment.ListViewModel and the imported FaqListViewModel are separate
     * targets with separate overloads.
     */
    public fun inject(viewModel: com.galraro.app.market.support.faq.FaqListFragment.ListViewModel)

    public fun inject(viewModel: com.galraro.app.market.support.faq.FaqDetailFragment.AnswerViewModel)

    public fun inject(viewModel: com.galraro.app.market.support.faq.FaqSearchFragment.FaqSearchViewModel)


    /**
     * UserListingFragment.ListingViewModel joins the other ListingViewModel overloads. Only its
     * fully qualified name separates it from them.
     */
    public fun inject(viewModel: com.galraro.app.market.user.UserListingFragment.ListingViewModel)

    public fun inject(fragment: com.galraro.app.market.user.FeedbackFragment)

    public fun inject(fragment: com.galraro.app.market.user.SubscribedListingsFragment)

    public fun inject(fragment: com.galraro.app.market.user.UserFragment)

    public fun inject(fragment: com.galraro.app.market.user.SubscribedProductsFragment)

    public fun inject(fragment: com.galraro.app.market.user.edit.EditProfileFragment)

    /**
     * This is the last injection target. The accessors that follow return objects instead of
     * filling a target.
     */
    public fun inject(fragment: com.galraro.app.market.user.edit.DeleteAccountFragment)






    /**
     * Accessors for code that builds its objects itself (Compose view models, services and the
     * link trampoline) instead of being injected.
     */
    public fun analyticsManager(): AnalyticsManager

    /**
     * Returns the resolve repository directly, without a Provider wrapper.
     */
    public fun resolveRepo(): ResolveUrlRepo

    /**
     * Returns a Provider rather than the repository itself. The caller calls get() when it needs a
     * ListingRepo, and the result depends on how the graph binds that type.
     */
    public fun listingRepo(): Provider<ListingRepo>

    /**
     * Also wrapped in a Provider, like the listing repository, so callers obtain the SaleRepo
     * through get() at the moment of use.
     */
    public fun saleRepo(): Provider<SaleRepo>

    /**
     * This accessor and provideUserRepo both return UserRepo. Whether they give the same object
     * depends on the binding, not on this interface.
     */
    public fun userInfoRepo(): UserRepo

    /**
     * Returns the catalog repository directly. Unlike the two Provider-wrapped accessors, the
     * caller receives the repository object itself.
     */
    public fun provideCatalogRepo(): CatalogRepo

    /**
     * This is a second accessor of type UserRepo beside userInfoRepo. Keep both while callers use
     * either name.
     */
    public fun provideUserRepo(): UserRepo
}
