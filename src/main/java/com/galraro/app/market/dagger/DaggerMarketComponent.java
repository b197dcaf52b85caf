/*
 * Wires the market app's dependency graph with Dagger. Builder takes a GalraroModule and an
 * ApiModule, and MarketComponentImpl turns their provide methods into providers, most of them
 * wrapped in DoubleCheck so that the component keeps one instance of each. The constructor runs
 * initialize, which builds the newer repositories and managers, and then initializeLegacy, which
 * builds a second graph for the older screens on the SDK's Retrofit services, one OkHttp client,
 * Moshi and a single MarketDataHelper. The inject overloads choose the values for one activity,
 * fragment, service or view model and set them through that type's members injector or straight
 * into its fields. Helpers such as analyticsManager, appAnalyticsManager and
 * marketPreferencesHelper make a new object on each call, but those objects share the scoped
 * analytics object and shared preferences underneath.
 */
package com.galraro.app.market.dagger;

import android.content.SharedPreferences;

import com.galraro.app.market.ExternalActivity;
import com.galraro.app.market.ExternalActivity_MembersInjector;
import com.galraro.app.market.MarketApplication;
import com.galraro.app.market.data.MarketDataHelper;
import com.galraro.app.market.data.MarketDataHelper_Factory;
import com.galraro.app.market.sdk.util.AnalyticsManager;
import com.galraro.app.market.sdk.util.AnalyticsManager_Factory;
import com.galraro.app.market.sdk.util.AnalyticsManager_MembersInjector;
import com.galraro.app.market.buy.BuyViewModel;
import com.galraro.app.market.buy.BuyViewModel_MembersInjector;
import com.galraro.app.market.esn.EsnViewModel;
import com.galraro.app.market.esn.EsnViewModel_MembersInjector;
import com.galraro.app.market.listing.ListingViewModel;
import com.galraro.app.market.listing.ListingViewModel_MembersInjector;
import com.galraro.app.market.login.LoginViewModel;
import com.galraro.app.market.login.LoginViewModel_MembersInjector;
import com.galraro.app.market.navigation.NavActivity;
import com.galraro.app.market.navigation.NavActivity_MembersInjector;
import com.galraro.app.market.navigation.RedirectActivity;
import com.galraro.app.market.navigation.RedirectActivity_MembersInjector;
import com.galraro.app.market.navigation.ResolveViewModel;
import com.galraro.app.market.navigation.ResolveViewModel_MembersInjector;
import com.galraro.app.market.notification.ReplyService;
import com.galraro.app.market.notification.ReplyService_MembersInjector;
import com.galraro.app.market.notification.GalraroMessagingService;
import com.galraro.app.market.notification.GalraroMessagingService_MembersInjector;
import com.galraro.app.market.photo.ImageManagementViewModel;
import com.galraro.app.market.photo.ImageManagementViewModel_MembersInjector;
import com.galraro.app.market.product.subscription.SubscriptionViewModel;
import com.galraro.app.market.product.subscription.SubscriptionViewModel_MembersInjector;
import com.galraro.app.market.sale.SaleViewModel;
import com.galraro.app.market.sale.SaleViewModel_MembersInjector;
import com.galraro.app.market.sdk.dagger.ApiModule;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideCatalogRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideEsnRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideListingRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideMarketRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideResolveRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideSaleRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideSupportRepoFactory;
import com.galraro.app.market.sdk.dagger.ApiModule_ProvideTradeinRepoFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideAnalytics$app_prodReleaseFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideApplicationFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideAuthManagerFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideGoogleManagerFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideInstallManagerFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideMppContextFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideServerAppNameFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideStartManagerFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideTokenRetrieverFactory;
import com.galraro.app.market.sdk.dagger.GalraroModule_ProvideUserRepoFactory;
import com.galraro.app.market.sdk.data.network.login.PaypalManager;
import com.galraro.app.market.sdk.data.network.login.PaypalManager_Factory;
import com.galraro.app.market.sdk.data.network.login.PaypalManager_MembersInjector;
import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager_MembersInjector;
import com.galraro.app.market.sdk.data.repository.EsnRepository;
import com.galraro.app.market.sdk.data.repository.EsnRepository_Factory;
import com.galraro.app.market.sdk.data.repository.EsnRepository_MembersInjector;
import com.galraro.app.market.sdk.util.PermissionsManager_Factory;
import com.galraro.app.market.search.CarrierViewModel;
import com.galraro.app.market.search.CarrierViewModel_MembersInjector;
import com.galraro.app.market.search.SearchSectionViewModel;
import com.galraro.app.market.search.SearchSectionViewModel_MembersInjector;
import com.galraro.app.market.search.SearchViewModel;
import com.galraro.app.market.search.SearchViewModel_MembersInjector;
import com.galraro.app.market.section.SectionHomeViewModel;
import com.galraro.app.market.section.SectionHomeViewModel_MembersInjector;
import com.galraro.app.market.section.SectionProductsViewModel;
import com.galraro.app.market.section.SectionProductsViewModel_MembersInjector;
import com.galraro.app.market.sell.CreateFormViewModel;
import com.galraro.app.market.sell.CreateFormViewModel_MembersInjector;
import com.galraro.app.market.sell.EditListingViewModel;
import com.galraro.app.market.sell.EditListingViewModel_MembersInjector;
import com.galraro.app.market.sell.tradein.TradeinViewModel;
import com.galraro.app.market.sell.tradein.TradeinViewModel_MembersInjector;
import com.galraro.app.market.settings.SettingsViewModel;
import com.galraro.app.market.settings.SettingsViewModel_MembersInjector;
import com.galraro.app.market.support.faq.AnswerViewModel;
import com.galraro.app.market.support.faq.AnswerViewModel_MembersInjector;
import com.galraro.app.market.support.faq.FaqListViewModel;
import com.galraro.app.market.support.faq.FaqListViewModel_MembersInjector;
import com.galraro.app.market.support.faq.FaqSearchViewModel;
import com.galraro.app.market.support.faq.FaqSearchViewModel_MembersInjector;
import com.galraro.app.market.user.FeedbackViewModel;
import com.galraro.app.market.user.FeedbackViewModel_MembersInjector;
import com.galraro.app.market.user.SubscribedListingsViewModel;
import com.galraro.app.market.user.SubscribedListingsViewModel_MembersInjector;
import com.galraro.app.market.user.SubscribedProductsViewModel;
import com.galraro.app.market.user.SubscribedProductsViewModel_MembersInjector;
import com.galraro.app.market.util.MarketPreferencesHelper;
import com.galraro.app.market.util.MarketPreferencesHelper_Factory;
import com.galraro.sdk.UrlModule;
import com.galraro.sdk.XdaManager_Factory;
import com.galraro.sdk.YahooManager_Factory;
import com.galraro.sdk.data.DataRepository;
import com.galraro.sdk.data.database.GalraroDatabase;
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.network.interceptor.ResponseLoggerInterceptor_Factory;
import com.galraro.sdk.data.network.login.AuthManager_Factory;
import com.galraro.sdk.data.network.login.GoogleManager_Factory;
import com.galraro.sdk.data.network.service.AuthService;
import com.galraro.sdk.data.network.service.CatalogService;
import com.galraro.sdk.data.network.service.CreateListingService;
import com.galraro.sdk.data.network.service.GalraroService;
import com.galraro.sdk.data.network.service.ListingService;
import com.galraro.sdk.data.network.service.LocalService;
import com.galraro.sdk.data.network.service.MobileService;
import com.galraro.sdk.data.network.service.ProfileListingService;
import com.galraro.sdk.data.network.service.ProfileService;
import com.galraro.sdk.data.network.service.SupportService;
import com.galraro.sdk.data.preferences.SharedPreferencesManager_Factory;
import com.galraro.sdk.data.repository.RepoCache;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.logic.start.StartManager;
import com.galraro.sdk.network.KeyValueManager;
import com.galraro.sdk.network.catalog.CatalogRepo;
import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.market.MarketRepo;
import com.galraro.sdk.network.resolve.ResolveUrlRepo;
import com.galraro.sdk.network.sale.SaleRepo;
import com.galraro.sdk.network.support.SupportRepo;
import com.galraro.sdk.network.tradein.TradeinRepo;
import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerMarketComponent {
  /**
   * Returns a new, empty Builder; both modules must be supplied to it before build will create a
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules. Each setter rejects null at once through checkNotNull, and calling a
   * setter a second time replaces the module given before.
   */
  public static final class Builder {
    private GalraroModule galraroModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder galraroModule(GalraroModule galraroModule) {
      this.galraroModule = Preconditions.checkNotNull(galraroModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the module class when that
     * module was never set, so a missing module fails here and not later as a null inside a
     * factory.
     */
    public MarketComponent build() {
      Preconditions.checkBuilderRequirement(galraroModule, GalraroModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new MarketComponentImpl(galraroModule, apiModule);
    }
  }

  /**
   * Holds every provider as a field so that the inject methods and the public getters reuse the
   * same scoped instances. Inside this class the fields are assigned only by initialize and
   * initializeLegacy, both of which run during construction.
   */
  public static final class MarketComponentImpl implements MarketComponent {
    public final GalraroModule galraroModule;

    private final MarketComponentImpl marketComponentImpl = this;

    /**
     * Scoped: built once by the module from the scoped Mpp context provider, and handed as that
     * same object to the install manager, SettingsFragment and SettingsViewModel.
     */
    public Provider<KeyValueManager> provideKeyValueManagerProvider;

    /**
     * Raw Provider fields carry no type argument, so any code that needs a typed value casts the
     * result of get itself, as initializeLegacy does with the application.
     */
    Provider provideMppContextProvider;

    /**
     * Not wrapped in DoubleCheck, so every get goes back to the module's application provide
     * method. The Mpp context, shared preferences, Google manager, both preferences helpers and
     * initializeLegacy all read it.
     */
    Provider provideApplicationProvider;

    /**
     * Unscoped; read only by the install manager's factory.
     */
    Provider provideServerAppNameProvider;

    Provider provideTokenRetrieverProvider;

    /**
     * Scoped install manager, built from the key value manager, server app name and token
     * retriever, and then passed to the auth manager.
     */
    Provider provideInstallManagerProvider;

    /**
     * The newer graph's AuthManager, one per component. The older activities (ExternalActivity,
     * ListingActivity, CreateListingActivity) instead get legacyAuthManagerProvider, which is a
     * different AuthManager type.
     */
    public Provider<AuthManager> provideAuthManagerProvider;

    /**
     * Scoped; read only by the two NavActivity injections.
     */
    Provider<StartManager> provideStartManagerProvider;

    public Provider<MarketRepo> provideMarketRepoProvider;

    /**
     * Scoped user repo built on the scoped auth manager, so every screen that reads it gets that
     * same repo with that same auth manager.
     */
    public Provider<UserRepo> provideUserRepoProvider;

    public Provider<CatalogRepo> provideCatalogRepoProvider;

    /**
     * Private scoped local repo; read only by the two metro fragment view model factories.
     */
    private Provider<com.galraro.sdk.network.local.LocalRepo> localRepoProvider;

    public Provider<SupportRepo> provideSupportRepoProvider;

    /**
     * Scoped; NavActivity, RedirectActivity, ResolveViewModel and the resolveRepo getter all
     * receive the same object.
     */
    Provider<ResolveUrlRepo> provideResolveRepoProvider;

    /**
     * The scoped analytics object underneath all three analytics wrappers: the market SDK one, the
     * app one and the older SDK one each hold it, directly or through a Lazy, so events from every
     * screen reach this one instance. The Google manager also takes it.
     */
    Provider provideAnalytics$app_prodReleaseProvider;

    /**
     * Not scoped, so each get goes to the factory. A screen that receives it through
     * DoubleCheck.lazy gets its own wrapper, and that Lazy caches only its own first result.
     */
    Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Scoped SharedPreferences shared by both preferences helpers and by the older graph's
     * SharedPreferencesManager.
     */
    Provider<SharedPreferences> provideSharedPreferences$app_prodReleaseProvider;

    public Provider<ListingRepo> provideListingRepoProvider;

    public Provider<SaleRepo> provideSaleRepoProvider;

    /**
     * Unscoped, so each get makes a new helper from the scoped shared preferences and the
     * application. PromptForReviews and GalraroMessagingService read it; the
     * marketPreferencesHelper method is a second path that builds a helper by newInstance and
     * field injection.
     */
    public Provider<MarketPreferencesHelper> marketPreferencesHelperProvider;

    public Provider<TradeinRepo> provideTradeinRepoProvider;

    /**
     * Scoped Google manager built from the application; LoginViewModel receives it lazily.
     */
    public Provider provideGoogleManagerProvider;

    /**
     * Scoped ESN repo; each EsnRepository wraps it in its own Lazy.
     */
    public Provider provideEsnRepoProvider;

    /**
     * The older screens' graph (ExternalActivity): the SDK's Retrofit services, the
     * MarketDataHelper over them and the older AuthManager, as the SDK's own component wires them.
     */
    javax.inject.Provider<com.galraro.sdk.data.preferences.SharedPreferencesManager> legacyPreferencesManagerProvider;

    /**
     * Scoped, so every older Retrofit service and the market Retrofit builder run on one OkHttp
     * client and share its header, logging and response logger interceptors.
     */
    javax.inject.Provider<okhttp3.OkHttpClient> legacyOkHttpClientProvider;

    /**
     * Not scoped: each get asks the SDK module for a new Retrofit.Builder over the shared client
     * and Moshi. Each service provider in initializeLegacy calls it once, because those providers
     * are scoped.
     */
    javax.inject.Provider<retrofit2.Retrofit.Builder> legacyRetrofitProvider;

    /**
     * Scoped Moshi, shared by both Retrofit builders, MarketDataHelper and ExternalActivity.
     */
    javax.inject.Provider<com.squareup.moshi.Moshi> legacyMoshiProvider;

    /**
     * The older graph's single MarketDataHelper. Every injection site reads this field and never
     * the underlying factory, so each one sees the helper with deprecatedService already set.
     */
    public javax.inject.Provider<MarketDataHelper> marketDataHelperProvider;

    /**
     * Unscoped: each get makes a new older-SDK analytics wrapper on the scoped analytics object.
     * The response logger, the older AuthManager, the SDK PayPal managers and ExternalActivity
     * read it.
     */
    javax.inject.Provider<com.galraro.sdk.util.AnalyticsManager> legacyAnalyticsManagerProvider;

    /**
     * Scoped, so ExternalActivity, ListingActivity and CreateListingActivity share one older
     * AuthManager.
     */
    public javax.inject.Provider<com.galraro.sdk.data.network.login.AuthManager> legacyAuthManagerProvider;

    /**
     * galraroModule is kept as a field because injectSettingsViewModel calls the application
     * factory directly on it rather than going through a provider.
     */
    MarketComponentImpl(GalraroModule galraroModuleParam, ApiModule apiModuleParam) {
      this.galraroModule = galraroModuleParam;
      // Every provider field stays null until initialize assigns it, so no getter or inject method
      // works before this call returns. Because initializeLegacy also calls get on the application
      // provider here, the module must be able to supply the application at construction time.
      initialize(galraroModuleParam, apiModuleParam);
    }

    /**
     * Builds a new helper on each call: newInstance creates it, and injectMarketPreferencesHelper
     * sets the scoped shared preferences and a Lazy application, so all helpers read and write the
     * same SharedPreferences object.
     */
    MarketPreferencesHelper marketPreferencesHelper() {
      return injectMarketPreferencesHelper(MarketPreferencesHelper_Factory.newInstance());
    }

    /**
     * A new market SDK wrapper on each call. Its analytics field is a fresh Lazy over the scoped
     * analytics provider, so the analytics object is built on first use and then shared by every
     * wrapper.
     */
    @Override
    public AnalyticsManager analyticsManager() {
      return injectAnalyticsManager(AnalyticsManager_Factory.newInstance());
    }

    /**
     * The app's own analytics wrapper (shell and ESN screen), on the same scoped analytics object.
     */
    com.galraro.app.market.analytics.AnalyticsManager appAnalyticsManager() {
      // Created with new rather than a factory. Its Lazy is set on the next line, so the instance
      // must not be used before injectAnalytics has run.
      com.galraro.app.market.analytics.AnalyticsManager instance = new com.galraro.app.market.analytics.AnalyticsManager();
      com.galraro.app.market.analytics.AnalyticsManager_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(provideAnalytics$app_prodReleaseProvider));
      return instance;
    }

    /**
     * App-side PayPal manager, new on each call, given the app analytics wrapper by
     * injectPaypalManager. It is a different type from the SDK PaypalManager that
     * legacyPaypalManagerProvider and BuyFragment build.
     */
    PaypalManager paypalManager() {
      return injectPaypalManager(PaypalManager_Factory.newInstance());
    }

    /**
     * A new repository on each call. Its ESN service is a Lazy over the scoped ESN repo provider,
     * so every repository shares one service object, built on first use.
     */
    EsnRepository esnRepository() {
      return injectEsnRepository(EsnRepository_Factory.newInstance());
    }

    /**
     * resolveRepo, userInfoRepo, provideCatalogRepo and provideUserRepo resolve the scoped object
     * now, whereas listingRepo and saleRepo return the provider itself so that the caller decides
     * when to resolve it.
     */
    @Override
    public ResolveUrlRepo resolveRepo() {
      return provideResolveRepoProvider.get();
    }

    @Override
    public Provider<ListingRepo> listingRepo() {
      return provideListingRepoProvider;
    }

    @Override
    public Provider<SaleRepo> saleRepo() {
      return provideSaleRepoProvider;
    }

    /**
     * Returns the same scoped object as provideUserRepo below; both names are overrides from
     * MarketComponent.
     */
    @Override
    public UserRepo userInfoRepo() {
      return provideUserRepoProvider.get();
    }

    @Override
    public CatalogRepo provideCatalogRepo() {
      return provideCatalogRepoProvider.get();
    }

    @Override
    public UserRepo provideUserRepo() {
      return provideUserRepoProvider.get();
    }

    /**
     * Order matters: each factory captures the provider fields passed to it at this moment, so a
     * provider must be assigned before any line that hands it on. The application provider comes
     * first, for example, because the Mpp context, shared preferences, preferences helper and
     * Google manager all take it. DoubleCheck.provider builds on the first get and returns that
     * object for the component's lifetime; the application, server app name, analytics manager and
     * preferences helper providers are left unscoped.
     */
    private void initialize(final GalraroModule galraroModuleParam,
        final ApiModule apiModuleParam) {
      this.provideApplicationProvider = GalraroModule_ProvideApplicationFactory.create(galraroModuleParam);
      // The scoped Mpp context is built from the application; the key value manager on the next
      // line and the auth manager both take this instance, so it must be assigned before them.
      this.provideMppContextProvider = DoubleCheck.provider(GalraroModule_ProvideMppContextFactory.create(galraroModuleParam, provideApplicationProvider));
      this.provideKeyValueManagerProvider = DoubleCheck.provider(GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory.create(galraroModuleParam, provideMppContextProvider));
      this.provideServerAppNameProvider = GalraroModule_ProvideServerAppNameFactory.create(galraroModuleParam);
      this.provideTokenRetrieverProvider = DoubleCheck.provider(GalraroModule_ProvideTokenRetrieverFactory.create(galraroModuleParam));
      // Needs the key value manager, server app name and token retriever already assigned above;
      // the auth manager on the next line needs this provider in turn.
      this.provideInstallManagerProvider = DoubleCheck.provider(GalraroModule_ProvideInstallManagerFactory.create(galraroModuleParam, provideKeyValueManagerProvider, provideServerAppNameProvider, provideTokenRetrieverProvider));
      this.provideAuthManagerProvider = DoubleCheck.provider(GalraroModule_ProvideAuthManagerFactory.create(galraroModuleParam, provideMppContextProvider, provideInstallManagerProvider));
      this.provideStartManagerProvider = DoubleCheck.provider(GalraroModule_ProvideStartManagerFactory.create(galraroModuleParam));
      this.provideMarketRepoProvider = DoubleCheck.provider(ApiModule_ProvideMarketRepoFactory.create(apiModuleParam));
      this.provideUserRepoProvider = DoubleCheck.provider(GalraroModule_ProvideUserRepoFactory.create(galraroModuleParam, provideAuthManagerProvider));
      this.provideCatalogRepoProvider = DoubleCheck.provider(ApiModule_ProvideCatalogRepoFactory.create(apiModuleParam));
      this.localRepoProvider = DoubleCheck.provider(com.galraro.app.market.sdk.dagger.ApiModule_ProvideLocalRepoFactory.create(apiModuleParam));
      this.provideSupportRepoProvider = DoubleCheck.provider(ApiModule_ProvideSupportRepoFactory.create(apiModuleParam));
      this.provideResolveRepoProvider = DoubleCheck.provider(ApiModule_ProvideResolveRepoFactory.create(apiModuleParam));
      // Must be assigned before the analytics manager provider on the next line and before
      // initializeLegacy, since both capture it.
      this.provideAnalytics$app_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideAnalytics$app_prodReleaseFactory.create(galraroModuleParam));
      this.analyticsManagerProvider = AnalyticsManager_Factory.create(provideAnalytics$app_prodReleaseProvider);
      // Scoped on the application provider; the preferences helper provider, the
      // marketPreferencesHelper method and initializeLegacy's preferences manager all depend on it
      // being set here.
      this.provideSharedPreferences$app_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory.create(galraroModuleParam, provideApplicationProvider));
      this.provideListingRepoProvider = DoubleCheck.provider(ApiModule_ProvideListingRepoFactory.create(apiModuleParam));
      this.provideSaleRepoProvider = DoubleCheck.provider(ApiModule_ProvideSaleRepoFactory.create(apiModuleParam));
      // Unscoped, unlike the shared preferences it wraps: each get returns a new helper on the one
      // SharedPreferences object.
      this.marketPreferencesHelperProvider = MarketPreferencesHelper_Factory.create(provideSharedPreferences$app_prodReleaseProvider, provideApplicationProvider);
      this.provideTradeinRepoProvider = DoubleCheck.provider(ApiModule_ProvideTradeinRepoFactory.create(apiModuleParam));
      this.provideGoogleManagerProvider = DoubleCheck.provider(GalraroModule_ProvideGoogleManagerFactory.create(galraroModuleParam, provideApplicationProvider));
      this.provideEsnRepoProvider = DoubleCheck.provider(ApiModule_ProvideEsnRepoFactory.create(apiModuleParam));
      // Runs last because it reads the application, shared preferences and analytics providers
      // assigned above; if it ran earlier it would hit a null application provider at its first
      // line.
      initializeLegacy();
    }

    /**
     * Builds the older screens' graph by hand from four module objects created here: the SDK
     * ApiModule, the SDK dagger ApiModule, UrlModule and MarketApiModule. These modules are local,
     * so later code reaches them only through the lambdas and factories that capture them.
     */
    private void initializeLegacy() {
      // Resolved once, now, because the two SDK modules and the database lambda need the
      // application as a plain value rather than a provider.
      final android.app.Application application = (android.app.Application) provideApplicationProvider.get();
      final com.galraro.sdk.ApiModule legacy = new com.galraro.sdk.ApiModule(application);
      final com.galraro.sdk.dagger.ApiModule sdkApi = new com.galraro.sdk.dagger.ApiModule(application);
      final UrlModule urlModule = new UrlModule();
      final MarketApiModule marketApiModule = new MarketApiModule();
      // Scoped SDK preferences manager over the same shared preferences and application as the
      // newer graph; the header interceptor, MarketDataHelper and the older AuthManager all
      // receive this one instance.
      this.legacyPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesManager_Factory.create(provideSharedPreferences$app_prodReleaseProvider, provideApplicationProvider));
      // Built once from the preferences manager and the UrlModule's client id and secret
      // factories; the OkHttp client and MarketDataHelper both receive this same interceptor.
      javax.inject.Provider<HeaderInterceptor> headerInterceptorProvider = DoubleCheck.provider(com.galraro.sdk.dagger.ApiModule_ProvideHeaderInterceptorFactory.create(sdkApi, legacyPreferencesManagerProvider, com.galraro.sdk.UrlModule_ProvideClientIdFactory.create(urlModule), com.galraro.sdk.UrlModule_ProvideClientSecretFactory.create(urlModule)));
      this.legacyAnalyticsManagerProvider = com.galraro.sdk.util.AnalyticsManager_Factory.create(provideAnalytics$app_prodReleaseProvider);
      // The logging interceptor comes from a lambda calling the SDK module, and the response
      // logger from its factory over the older analytics provider. Because the client is scoped,
      // both are asked for only when the client is first built.
      this.legacyOkHttpClientProvider = DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory.create(legacy, headerInterceptorProvider, (javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor>) () -> legacy.provideHttpLoggingInterceptor$sdk_prodRelease(), ResponseLoggerInterceptor_Factory.create(legacyAnalyticsManagerProvider)));
      this.legacyMoshiProvider = DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideMoshi$sdk_prodReleaseFactory.create(legacy));
      // Left unscoped: each get returns whatever the SDK module builds from the shared client and
      // Moshi, and each scoped service below takes its own by calling get once.
      this.legacyRetrofitProvider = com.galraro.sdk.ApiModule_ProvideRetrofit$sdk_prodReleaseFactory.create(legacy, legacyOkHttpClientProvider, legacyMoshiProvider);
      // The market Retrofit builder runs on the same client and Moshi and is read only by the
      // market service passed to MarketDataHelper.
      javax.inject.Provider<retrofit2.Retrofit.Builder> marketRetrofitProvider = MarketApiModule_ProvideRetrofitFactory.create(marketApiModule, legacyOkHttpClientProvider, legacyMoshiProvider);
      // Arguments are positional and must stay in the order MarketDataHelper_Factory.create
      // expects. The listing, create-listing and local services all take
      // legacy.provideListingsBaseUrl() yet are separate scoped objects: create-listing and local
      // come from the SDK dagger module, the others from the SDK ApiModule. The database is
      // created from the application captured above, once, on first use.
      javax.inject.Provider<MarketDataHelper> marketDataHelperFactory = MarketDataHelper_Factory.create(
          DoubleCheck.provider((javax.inject.Provider<RepoCache>) RepoCache::new),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideGalraroServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideGalraroBaseUrlFactory.create(legacy), legacyRetrofitProvider)),
          DoubleCheck.provider((javax.inject.Provider<ListingService>) () -> legacy.provideListingService(legacy.provideListingsBaseUrl(), legacyRetrofitProvider.get())),
          DoubleCheck.provider((javax.inject.Provider<CreateListingService>) () -> sdkApi.provideCreateListingService(legacy.provideListingsBaseUrl(), legacyRetrofitProvider.get())),
          DoubleCheck.provider((javax.inject.Provider<CatalogService>) () -> legacy.provideCatalogService(legacy.provideCatalogBaseUrl(), legacyRetrofitProvider.get())),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideMobileServiceFactory.create(legacy, (javax.inject.Provider<okhttp3.HttpUrl>) legacy::provideMobileBaseUrl, legacyRetrofitProvider)),
          DoubleCheck.provider((javax.inject.Provider<AuthService>) () -> legacy.provideLoginService(legacy.provideLoginBaseUrl(), legacyRetrofitProvider.get())),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideProfileServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideProfileBaseUrlFactory.create(legacy), legacyRetrofitProvider)),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideProfileListingServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideProfileListingBaseUrlFactory.create(legacy), legacyRetrofitProvider)),
          DoubleCheck.provider((javax.inject.Provider<LocalService>) () -> sdkApi.provideLocalService(legacy.provideListingsBaseUrl(), legacyRetrofitProvider.get())),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideSupportServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideSupportBaseUrlFactory.create(legacy), legacyRetrofitProvider)),
          DoubleCheck.provider((javax.inject.Provider<GalraroDatabase>) () -> GalraroDatabase.Companion.create(application)),
          legacyPreferencesManagerProvider,
          headerInterceptorProvider,
          provideApplicationProvider,
          legacyMoshiProvider,
          DoubleCheck.provider(MarketApiModule_ProvideMarketServiceFactory.create(marketApiModule, marketRetrofitProvider, MarketApiModule_ProvideBaseUrlFactory.create(marketApiModule))),
          // VersionService is the Ktor client's own class now, not a Retrofit interface.
          DoubleCheck.provider((javax.inject.Provider<com.galraro.app.market.data.VersionService>) com.galraro.app.market.data.VersionService::new));
      // Wrapping the factory in DoubleCheck builds the helper once and sets deprecatedService on
      // it before any caller sees it. The deprecated service has its own Retrofit builder and base
      // URL and is not among the factory's arguments.
      this.marketDataHelperProvider = DoubleCheck.provider(() -> {
        MarketDataHelper helper = marketDataHelperFactory.get();
        helper.deprecatedService = legacy.provideDeprecatedService(legacy.provideDeprecatedBaseUrl(), legacyRetrofitProvider.get());
        return helper;
      });
      // One repository for the older screens: the AuthManager and GoogleManager use the same helper.
      javax.inject.Provider<DataRepository> dataRepositoryProvider = (javax.inject.Provider) marketDataHelperProvider;
      // Scoped over the preferences manager, a scoped GoogleManager, the Xda and Yahoo factories,
      // the shared helper and the older analytics wrapper; the positional order has to match
      // AuthManager_Factory.create.
      this.legacyAuthManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(legacyPreferencesManagerProvider,
          DoubleCheck.provider(GoogleManager_Factory.create(provideApplicationProvider, dataRepositoryProvider, provideAnalytics$app_prodReleaseProvider)),
          XdaManager_Factory.create(), YahooManager_Factory.create(), dataRepositoryProvider, legacyAnalyticsManagerProvider));
    }

    @Override
    public void inject(MarketApplication marketApp) {
    }

    /**
     * This overload takes the navigation package's NavActivity. The overload further down takes
     * com.galraro.app.market.NavActivity, a different class; Java chooses between them by the
     * argument's declared type.
     */
    @Override
    public void inject(NavActivity activity) {
      injectNavActivity(activity);
    }

    /**
     * ExternalActivity is the older graph's entry point; injectExternalActivity gives it the
     * shared MarketDataHelper and the older managers.
     */
    @Override
    public void inject(ExternalActivity activity) {
      injectExternalActivity(activity);
    }

    @Override
    public void inject(RedirectActivity activity) {
      injectRedirectActivity(activity);
    }

    @Override
    public void inject(ReplyService service) {
      injectReplyService(service);
    }

    @Override
    public void inject(GalraroMessagingService service) {
      injectGalraroMessagingService(service);
    }

    @Override
    public void inject(FaqListViewModel model) {
      injectFaqListViewModel(model);
    }

    @Override
    public void inject(AnswerViewModel answerViewModel) {
      injectAnswerViewModel(answerViewModel);
    }

    @Override
    public void inject(FaqSearchViewModel faqSearchViewModel) {
      injectFaqSearchViewModel(faqSearchViewModel);
    }

    @Override
    public void inject(SubscriptionViewModel model) {
      injectSubscriptionViewModel(model);
    }

    /**
     * Sets the scoped catalog repo straight away with no private inject helper; it is the same
     * object every other catalog screen receives.
     */
    @Override
    public void inject(com.galraro.app.market.product.detail.ProductDetailFragment fragment) {
      com.galraro.app.market.product.detail.ProductDetailFragment_MembersInjector.injectCatalogRepo(fragment, provideCatalogRepoProvider.get());
    }

    /**
     * The device detail fragments read the older graph's MarketDataHelper, the same instance
     * ExternalActivity and the listing activities get.
     */
    @Override
    public void inject(com.galraro.app.market.device.detail.DeviceHistoryFragment fragment) {
      com.galraro.app.market.device.detail.DeviceHistoryFragment_MembersInjector.injectDataHelper(fragment, marketDataHelperProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.device.detail.DeviceSpecsFragment fragment) {
      com.galraro.app.market.device.detail.DeviceSpecsFragment_MembersInjector.injectDataHelper(fragment, marketDataHelperProvider.get());
    }

    @Override
    public void inject(TradeinViewModel model) {
      injectTradeinViewModel(model);
    }

    @Override
    public void inject(SectionHomeViewModel model) {
      injectSectionHomeViewModel(model);
    }

    @Override
    public void inject(SectionProductsViewModel model) {
      injectSectionProductsViewModel(model);
    }

    @Override
    public void inject(EditListingViewModel model) {
      injectEditListingViewModel(model);
    }

    @Override
    public void inject(ListingViewModel model) {
      injectListingViewModel(model);
    }

    @Override
    public void inject(LoginViewModel model) {
      injectLoginViewModel(model);
    }

    @Override
    public void inject(SettingsViewModel model) {
      injectSettingsViewModel(model);
    }

    @Override
    public void inject(SearchViewModel model) {
      injectSearchViewModel(model);
    }

    @Override
    public void inject(SearchSectionViewModel model) {
      injectSearchSectionViewModel(model);
    }

    @Override
    public void inject(CarrierViewModel model) {
      injectCarrierViewModel(model);
    }

    @Override
    public void inject(CreateFormViewModel model) {
      injectCreateFormViewModel(model);
    }

    /**
     * A different class from the listing package's ListingViewModel; injectListingViewModel2 gives
     * it the user repo rather than the listing repo.
     */
    @Override
    public void inject(com.galraro.app.market.user.ListingViewModel model) {
      injectListingViewModel2(model);
    }

    @Override
    public void inject(SaleViewModel model) {
      injectSaleViewModel(model);
    }

    @Override
    public void inject(BuyViewModel model) {
      injectBuyViewModel(model);
    }

    @Override
    public void inject(EsnViewModel model) {
      injectEsnViewModel(model);
    }

    @Override
    public void inject(FeedbackViewModel model) {
      injectFeedbackViewModel(model);
    }

    /**
     * Writes the field directly from this package, so dataHelper has to stay public; renaming the
     * field or narrowing its access breaks this line and the one in ProductSpecsFragment below.
     */
    @Override
    public void inject(com.galraro.app.market.product.detail.ProductHistoryFragment fragment) {
      fragment.dataHelper = marketDataHelperProvider.get();
    }

    @Override
    public void inject(com.galraro.app.market.product.detail.ProductSpecsFragment fragment) {
      fragment.dataHelper = marketDataHelperProvider.get();
    }

    @Override
    public void inject(SubscribedProductsViewModel model) {
      injectSubscribedProductsViewModel(model);
    }

    @Override
    public void inject(SubscribedListingsViewModel model) {
      injectSubscribedListingsViewModel(model);
    }

    @Override
    public void inject(ImageManagementViewModel model) {
      injectImageManagementViewModel(model);
    }

    @Override
    public void inject(ResolveViewModel resolveViewModel) {
      injectResolveViewModel(resolveViewModel);
    }

    // fragment generation: shell and browse
    @Override
    public void inject(com.galraro.app.market.NavActivity instance) {
      // Injects the root-package NavActivity inline. Unlike injectNavActivity, it passes a Lazy
      // over the unscoped market SDK analytics manager, sets no permissions manager, and adds
      // lifecycle callbacks.
      com.galraro.app.market.NavActivity_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectStartManager(instance, provideStartManagerProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectMarketRepo(instance, provideMarketRepoProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectUserRepo(instance, provideUserRepoProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectSupportRepo(instance, provideSupportRepoProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectResolveUrlRepo(instance, provideResolveRepoProvider.get());
      com.galraro.app.market.NavActivity_MembersInjector.injectAnalyticsManager(instance, DoubleCheck.lazy(analyticsManagerProvider));
      com.galraro.app.market.NavActivity_MembersInjector.injectPreferencesManager(instance, marketPreferencesHelper());
      // A new AnalyticsLifecycleCallbacks on each injection, wrapping its own new market SDK
      // analytics manager.
      com.galraro.app.market.NavActivity_MembersInjector.injectAnalyticsCallbacks(instance, new com.galraro.app.market.analytics.AnalyticsLifecycleCallbacks(analyticsManager()));
    }

    @Override
    public void inject(com.galraro.app.market.home.HomeFragment instance) {
      // Each HomeFragment injection gets a new preferences helper and a new analytics wrapper;
      // both share the scoped preferences and analytics underneath.
      com.galraro.app.market.home.HomeFragment_MembersInjector.injectPreferencesHelper(instance, marketPreferencesHelper());
      com.galraro.app.market.home.HomeFragment_MembersInjector.injectAnalytics(instance, analyticsManager());
    }

    @Override
    public void inject(com.galraro.app.market.search.SearchSectionFragment.SearchViewModel instance) {
      com.galraro.app.market.search.SearchSectionFragment_SearchViewModel_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.search.SearchFragment.SearchViewModel instance) {
      com.galraro.app.market.search.SearchFragment_SearchViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.section.SectionHomeFragment instance) {
      com.galraro.app.market.section.SectionHomeFragment_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.section.SectionHomeFragment.SectionHomeViewModel instance) {
      com.galraro.app.market.section.SectionHomeFragment_SectionHomeViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
    }


    @Override
    public void inject(com.galraro.app.market.local.MetroFragment.MetroViewModel.Factory instance) {
      // Both metro view model factories receive the private scoped local repo, so they share one
      // instance.
      com.galraro.app.market.local.MetroFragment_MetroViewModel_Factory_MembersInjector.injectRepo(instance, localRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.local.MetroListingsFragment.ListingViewModel.Factory instance) {
      com.galraro.app.market.local.MetroListingsFragment_ListingViewModel_Factory_MembersInjector.injectRepo(instance, localRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.product.ProductFragment instance) {
      com.galraro.app.market.product.ProductFragment_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.listing.filter.FilterFragment instance) {
      com.galraro.app.market.listing.filter.FilterFragment_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
    }

    /** The filter view model's factory has nothing to inject. */
    @Override
    public void inject(com.galraro.app.market.listing.filter.FilterFragment.FilterViewModel.Factory instance) {
    }

    @Override
    public void inject(com.galraro.app.market.product.subscription.ProductSubscriptionFragment instance) {
      com.galraro.app.market.product.subscription.ProductSubscriptionFragment_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.product.subscription.ProductSubscriptionFragment.SubscriptionViewModel instance) {
      com.galraro.app.market.product.subscription.ProductSubscriptionFragment_SubscriptionViewModel_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.section.SectionProductsFragment.SectionProductsViewModel instance) {
      com.galraro.app.market.section.SectionProductsFragment_SectionProductsViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
    }

    // fragment generation: listing and buying
    @Override
    public void inject(com.galraro.app.market.listing.ListingFragment instance) {
      // The repo is resolved now, but auth, analytics and image choosing arrive as Lazies built on
      // first use. The image choosing factory is unscoped, so each fragment's Lazy makes its own
      // manager.
      com.galraro.app.market.listing.ListingFragment_MembersInjector.injectRepo(instance, provideListingRepoProvider.get());
      com.galraro.app.market.listing.ListingFragment_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(provideAuthManagerProvider));
      com.galraro.app.market.listing.ListingFragment_MembersInjector.injectAnalyticsManager(instance, DoubleCheck.lazy(analyticsManagerProvider));
      com.galraro.app.market.listing.ListingFragment_MembersInjector.injectImageChoosingManager(instance, DoubleCheck.lazy(com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create()));
    }

    @Override
    public void inject(com.galraro.app.market.listing.ListingFragment.ListingViewModel instance) {
      com.galraro.app.market.listing.ListingFragment_ListingViewModel_MembersInjector.injectRepo(instance, provideListingRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.listing.ListingView instance) {
      // A view, not a fragment, injected with the newer graph's scoped AuthManager.
      com.galraro.app.market.listing.ListingView_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.listing.comment.CommentsFragment.ListingViewModel instance) {
      // Listing, sale and auth are all resolved now; these are the same scoped objects the listing
      // and sale screens use.
      com.galraro.app.market.listing.comment.CommentsFragment_ListingViewModel_MembersInjector.injectListingRepo(instance, provideListingRepoProvider.get());
      com.galraro.app.market.listing.comment.CommentsFragment_ListingViewModel_MembersInjector.injectSaleRepo(instance, provideSaleRepoProvider.get());
      com.galraro.app.market.listing.comment.CommentsFragment_ListingViewModel_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
    }

    // fragment generation: selling and sales
    @Override
    public void inject(com.galraro.app.market.sale.SaleFragment fragment) {
      // The sale repo is resolved now and the image manager is created eagerly with newInstance,
      // one per fragment.
      com.galraro.app.market.sale.SaleFragment_MembersInjector.injectRepo(fragment, provideSaleRepoProvider.get());
      com.galraro.app.market.sale.SaleFragment_MembersInjector.injectImageManager(fragment, com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.newInstance());
      // PromptForReviews is built on first use from the unscoped preferences helper and analytics
      // manager providers.
      com.galraro.app.market.sale.SaleFragment_MembersInjector.injectReviewPrompt(fragment, DoubleCheck.lazy(com.galraro.app.market.support.feedback.PromptForReviews_Factory.create(marketPreferencesHelperProvider, analyticsManagerProvider)));
    }

    @Override
    public void inject(com.galraro.app.market.sale.SaleFragment.SaleViewModel model) {
      com.galraro.app.market.sale.SaleFragment_SaleViewModel_MembersInjector.injectRepo(model, provideSaleRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.sale.ScannerActivity activity) {
      // A new PermissionsManager for each activity injection.
      com.galraro.app.market.sale.ScannerActivity_MembersInjector.injectPermissionsManager(activity, PermissionsManager_Factory.newInstance());
    }

    // fragment generation: gallery and listing activities
    @Override
    public void inject(com.galraro.app.market.listing.photo.PhotoGalleryFragment fragment) {
      // The gallery needs both the listing and sale repos, the same scoped objects the listing and
      // sale screens hold.
      com.galraro.app.market.listing.photo.PhotoGalleryFragment_MembersInjector.injectListingRepo(fragment, provideListingRepoProvider.get());
      com.galraro.app.market.listing.photo.PhotoGalleryFragment_MembersInjector.injectSaleRepo(fragment, provideSaleRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.product.detail.SimpleGalleryFragment fragment) {
      com.galraro.app.market.product.detail.SimpleGalleryFragment_MembersInjector.injectCatalogRepo(fragment, provideCatalogRepoProvider.get());
    }

    /** The legacy PayPal checkout the older listing activities start, over the older screens' repository. */
    private javax.inject.Provider<com.galraro.sdk.data.network.login.PaypalManager> legacyPaypalManagerProvider() {
      // Returns a new, unscoped provider lambda: every get builds a new SDK PaypalManager with a
      // new older analytics wrapper and the single MarketDataHelper as its data repository.
      return () -> {
        com.galraro.sdk.data.network.login.PaypalManager paypal = com.galraro.sdk.data.network.login.PaypalManager_Factory.newInstance();
        com.galraro.sdk.data.network.login.PaypalManager_MembersInjector.injectAnalyticsManager(paypal, legacyAnalyticsManagerProvider.get());
        com.galraro.sdk.data.network.login.PaypalManager_MembersInjector.injectDataRepository(paypal, marketDataHelperProvider.get());
        return paypal;
      };
    }

    @Override
    public void inject(com.galraro.app.market.listing.ListingActivity activity) {
      // The injector is constructed with providers in its constructor's order: PayPal, image
      // choosing, data helper, the older AuthManager and the market SDK analytics manager;
      // injectMembers then applies them to the activity.
      new com.galraro.app.market.listing.ListingActivity_MembersInjector(legacyPaypalManagerProvider(),
          com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create(), marketDataHelperProvider,
          legacyAuthManagerProvider, analyticsManagerProvider).injectMembers(activity);
    }

    @Override
    public void inject(com.galraro.app.market.listing.ListingDeprecatedActivity activity) {
      // The deprecated listing activity receives only the PayPal and image choosing providers.
      new com.galraro.app.market.listing.ListingDeprecatedActivity_MembersInjector(legacyPaypalManagerProvider(),
          com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create()).injectMembers(activity);
    }

    @Override
    public void inject(com.galraro.app.market.sell.CreateListingActivity activity) {
      // Public fields set directly: the older AuthManager and the shared MarketDataHelper, the
      // same pair ExternalActivity uses.
      activity.authManager = legacyAuthManagerProvider.get();
      activity.dataHelper = marketDataHelperProvider.get();
    }

    // fragment generation: buy and addresses
    @Override
    public void inject(com.galraro.app.market.buy.BuyFragment fragment) {
      // Builds an SDK PaypalManager inline with the older analytics wrapper, then gives the
      // fragment the newer graph's listing and user repos and a new market SDK analytics wrapper.
      com.galraro.sdk.data.network.login.PaypalManager paypal = com.galraro.sdk.data.network.login.PaypalManager_Factory.newInstance();
      com.galraro.sdk.data.network.login.PaypalManager_MembersInjector.injectAnalyticsManager(paypal, legacyAnalyticsManagerProvider.get());
      fragment.paypalManager = paypal;
      fragment.listingRepo = provideListingRepoProvider.get();
      fragment.analyticsManager = analyticsManager();
      fragment.userRepo = provideUserRepoProvider.get();
    }

    @Override
    public void inject(com.galraro.app.market.buy.BuyFragment.BuyViewModel viewModel) {
      // The view model gets the app-side PaypalManager from paypalManager(), a different type from
      // the SDK PayPal manager its fragment holds.
      viewModel.repo = provideListingRepoProvider.get();
      viewModel.paypalManager = paypalManager();
    }

    @Override
    public void inject(com.galraro.app.market.user.address.AddressFragment fragment) {
      // Both address fragments receive the scoped user repo.
      com.galraro.app.market.user.address.AddressFragment_MembersInjector.injectUserRepo(fragment, provideUserRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.user.address.EditAddressFragment fragment) {
      com.galraro.app.market.user.address.EditAddressFragment_MembersInjector.injectUserRepo(fragment, provideUserRepoProvider.get());
    }


    // fragment generation: sell forms
    @Override
    public void inject(com.galraro.app.market.sell.CreateListingFragment fragment) {
      // Auth is resolved now; analytics, image choosing and PromptForReviews are Lazies, each
      // built on the fragment's first use of it.
      com.galraro.app.market.sell.CreateListingFragment_MembersInjector.injectAuthManager(fragment, provideAuthManagerProvider.get());
      com.galraro.app.market.sell.CreateListingFragment_MembersInjector.injectAnalyticsManager(fragment, DoubleCheck.lazy(analyticsManagerProvider));
      com.galraro.app.market.sell.CreateListingFragment_MembersInjector.injectImageChoosingManager(fragment, DoubleCheck.lazy(com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create()));
      com.galraro.app.market.sell.CreateListingFragment_MembersInjector.injectPromptForReviews(fragment, DoubleCheck.lazy(com.galraro.app.market.support.feedback.PromptForReviews_Factory.create(marketPreferencesHelperProvider, analyticsManagerProvider)));
    }

    @Override
    public void inject(com.galraro.app.market.sell.CreateListingFragment.CreateFormViewModel model) {
      // The form view model needs both the listing repo and the user repo.
      com.galraro.app.market.sell.CreateListingFragment_CreateFormViewModel_MembersInjector.injectListingRepo(model, provideListingRepoProvider.get());
      com.galraro.app.market.sell.CreateListingFragment_CreateFormViewModel_MembersInjector.injectUserRepo(model, provideUserRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.sell.EditListingFragment fragment) {
      com.galraro.app.market.sell.EditListingFragment_MembersInjector.injectListingRepo(fragment, provideListingRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.sell.EditListingFragment.ListingViewModel model) {
      com.galraro.app.market.sell.EditListingFragment_ListingViewModel_MembersInjector.injectRepo(model, provideListingRepoProvider.get());
    }


    // fragment generation: sell tools
    @Override
    public void inject(com.galraro.app.market.sell.tradein.TradeinFragment.TradeinViewModel viewModel) {
      // The trade-in view model takes the trade-in repo and the catalog repo, both scoped.
      com.galraro.app.market.sell.tradein.TradeinFragment_TradeinViewModel_MembersInjector.injectRepo(viewModel, provideTradeinRepoProvider.get());
      com.galraro.app.market.sell.tradein.TradeinFragment_TradeinViewModel_MembersInjector.injectCatalogRepo(viewModel, provideCatalogRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.photo.ImageManagementFragment fragment) {
      // The repo is resolved now; image choosing is a Lazy over an unscoped factory, so the
      // fragment gets its own manager.
      com.galraro.app.market.photo.ImageManagementFragment_MembersInjector.injectListingRepo(fragment, provideListingRepoProvider.get());
      com.galraro.app.market.photo.ImageManagementFragment_MembersInjector.injectImageChoosingManager(fragment, DoubleCheck.lazy(com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create()));
    }

    @Override
    public void inject(com.galraro.app.market.photo.ImageManagementFragment.ImageManagementViewModel model) {
      com.galraro.app.market.photo.ImageManagementFragment_ImageManagementViewModel_MembersInjector.injectListingRepo(model, provideListingRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.esn.EsnCheckFragment fragment) {
      // Each injection gets a new EsnRepository, a new image choosing manager and a new market SDK
      // analytics wrapper.
      com.galraro.app.market.esn.EsnCheckFragment_MembersInjector.injectDataHelper(fragment, esnRepository());
      com.galraro.app.market.esn.EsnCheckFragment_MembersInjector.injectImageChoosingManager(fragment, com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.newInstance());
      com.galraro.app.market.esn.EsnCheckFragment_MembersInjector.injectAnalyticsManager(fragment, analyticsManager());
    }

    // fragment generation: account older
    @Override
    public void inject(com.galraro.app.market.login.RegistrationActivity activity) {
      // Public field set directly with the newer graph's scoped AuthManager.
      activity.authManager = provideAuthManagerProvider.get();
    }

    @Override
    public void inject(com.galraro.app.market.settings.SettingsFragment fragment) {
      // Analytics here is the app package's wrapper, while SettingsViewModel gets the market SDK
      // wrapper; the key value manager is the scoped one.
      com.galraro.app.market.settings.SettingsFragment_MembersInjector.injectAuthManager(fragment, provideAuthManagerProvider.get());
      com.galraro.app.market.settings.SettingsFragment_MembersInjector.injectAnalyticsManager(fragment, appAnalyticsManager());
      com.galraro.app.market.settings.SettingsFragment_MembersInjector.injectKeyValueManager(fragment, provideKeyValueManagerProvider.get());
    }

    // fragment generation: account and support
    @Override
    public void inject(com.galraro.app.market.user.UserFragment fragment) {
      // The repo is resolved now; the AuthManager is a Lazy over its scoped provider, so it yields
      // the shared instance on first use.
      com.galraro.app.market.user.UserFragment_MembersInjector.injectRepository(fragment, provideUserRepoProvider.get());
      com.galraro.app.market.user.UserFragment_MembersInjector.injectAuthManager(fragment, DoubleCheck.lazy(provideAuthManagerProvider));
    }

    @Override
    public void inject(com.galraro.app.market.user.SubscribedProductsFragment fragment) {
      com.galraro.app.market.user.SubscribedProductsFragment_MembersInjector.injectUserRepo(fragment, provideUserRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.user.edit.EditProfileFragment fragment) {
      com.galraro.app.market.user.edit.EditProfileFragment_MembersInjector.injectRepo(fragment, provideUserRepoProvider.get());
      com.galraro.app.market.user.edit.EditProfileFragment_MembersInjector.injectImageChoosingManager(fragment, DoubleCheck.lazy(com.galraro.app.market.sdk.util.ImageChoosingManager_Factory.create()));
    }

    @Override
    public void inject(com.galraro.app.market.user.edit.DeleteAccountFragment fragment) {
      // Account deletion receives the scoped user repo and the newer graph's AuthManager.
      com.galraro.app.market.user.edit.DeleteAccountFragment_MembersInjector.injectRepo(fragment, provideUserRepoProvider.get());
      com.galraro.app.market.user.edit.DeleteAccountFragment_MembersInjector.injectAuthManager(fragment, provideAuthManagerProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.support.FaqCategoryFragment.FaqCategoryViewModel model) {
      // The support repo and auth are scoped; analytics is a new app wrapper for each injection.
      com.galraro.app.market.support.FaqCategoryFragment_FaqCategoryViewModel_MembersInjector.injectSupportRepo(model, provideSupportRepoProvider.get());
      com.galraro.app.market.support.FaqCategoryFragment_FaqCategoryViewModel_MembersInjector.injectAuthManager(model, provideAuthManagerProvider.get());
      com.galraro.app.market.support.FaqCategoryFragment_FaqCategoryViewModel_MembersInjector.injectAnalyticsManager(model, appAnalyticsManager());
    }

    @Override
    public void inject(com.galraro.app.market.support.faq.FaqListFragment.ListViewModel model) {
      com.galraro.app.market.support.faq.FaqListFragment_ListViewModel_MembersInjector.injectSupportRepo(model, provideSupportRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.support.faq.FaqDetailFragment.AnswerViewModel model) {
      com.galraro.app.market.support.faq.FaqDetailFragment_AnswerViewModel_MembersInjector.injectSupportRepo(model, provideSupportRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.support.faq.FaqSearchFragment.FaqSearchViewModel model) {
      com.galraro.app.market.support.faq.FaqSearchFragment_FaqSearchViewModel_MembersInjector.injectSupportRepo(model, provideSupportRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.user.UserListingFragment.ListingViewModel model) {
      com.galraro.app.market.user.UserListingFragment_ListingViewModel_MembersInjector.injectRepo(model, provideUserRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.user.FeedbackFragment fragment) {
      com.galraro.app.market.user.FeedbackFragment_MembersInjector.injectUserRepo(fragment, provideUserRepoProvider.get());
    }

    @Override
    public void inject(com.galraro.app.market.user.SubscribedListingsFragment fragment) {
      com.galraro.app.market.user.SubscribedListingsFragment_MembersInjector.injectUserRepo(fragment, provideUserRepoProvider.get());
    }


    /**
     * The shared preferences are set now and the application as a Lazy; because the preferences
     * provider is scoped, every helper shares one SharedPreferences object.
     */
    private MarketPreferencesHelper injectMarketPreferencesHelper(MarketPreferencesHelper instance) {
      SharedPreferencesManager_MembersInjector.injectSharedPreferences(instance, provideSharedPreferences$app_prodReleaseProvider.get());
      SharedPreferencesManager_MembersInjector.injectApplication(instance, DoubleCheck.lazy(provideApplicationProvider));
      return instance;
    }

    /**
     * Used for the navigation package's NavActivity; the repos and managers resolved here are the
     * scoped instances.
     */
    private NavActivity injectNavActivity(NavActivity instance) {
      NavActivity_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
      NavActivity_MembersInjector.injectStartManager(instance, provideStartManagerProvider.get());
      NavActivity_MembersInjector.injectMarketRepo(instance, provideMarketRepoProvider.get());
      NavActivity_MembersInjector.injectUserRepo(instance, provideUserRepoProvider.get());
      NavActivity_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
      NavActivity_MembersInjector.injectSupportRepo(instance, provideSupportRepoProvider.get());
      NavActivity_MembersInjector.injectResolveUrlRepo(instance, provideResolveRepoProvider.get());
      // The analytics Lazy is over a method reference to appAnalyticsManager, so this activity
      // gets the app wrapper, built once per activity on first use.
      NavActivity_MembersInjector.injectAnalyticsManager(instance, DoubleCheck.lazy((Provider<com.galraro.app.market.analytics.AnalyticsManager>) this::appAnalyticsManager));
      // The permissions manager factory is unscoped, so each activity's Lazy makes its own
      // manager.
      NavActivity_MembersInjector.injectPermissionsManager(instance, DoubleCheck.lazy(PermissionsManager_Factory.create()));
      NavActivity_MembersInjector.injectPreferencesManager(instance, marketPreferencesHelper());
      return instance;
    }

    /**
     * The helper is resolved now; the managers and Moshi are lazy, each built on first use.
     */
    private ExternalActivity injectExternalActivity(ExternalActivity instance) {
      ExternalActivity_MembersInjector.injectDataHelper(instance, marketDataHelperProvider.get());
      ExternalActivity_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(legacyAuthManagerProvider));
      ExternalActivity_MembersInjector.injectAnalyticsManager(instance, DoubleCheck.lazy(legacyAnalyticsManagerProvider));
      ExternalActivity_MembersInjector.injectMoshi(instance, DoubleCheck.lazy(legacyMoshiProvider));
      ExternalActivity_MembersInjector.injectPermissionsManager(instance, DoubleCheck.lazy((javax.inject.Provider<com.galraro.sdk.util.PermissionsManager>) com.galraro.sdk.util.PermissionsManager::new));
      return instance;
    }

    /**
     * The redirect activity needs only the scoped resolve repo.
     */
    private RedirectActivity injectRedirectActivity(RedirectActivity instance) {
      RedirectActivity_MembersInjector.injectResolveUrlRepo(instance, provideResolveRepoProvider.get());
      return instance;
    }

    /**
     * Both repos are Lazies over scoped providers, so the service resolves nothing at injection
     * and gets the shared repos on first use.
     */
    private ReplyService injectReplyService(ReplyService instance) {
      ReplyService_MembersInjector.injectListingRepo(instance, DoubleCheck.lazy(provideListingRepoProvider));
      ReplyService_MembersInjector.injectSaleRepo(instance, DoubleCheck.lazy(provideSaleRepoProvider));
      return instance;
    }

    /**
     * Each call gives the wrapper a new Lazy, but every Lazy resolves to the one scoped analytics
     * object.
     */
    private AnalyticsManager injectAnalyticsManager(AnalyticsManager instance) {
      AnalyticsManager_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(provideAnalytics$app_prodReleaseProvider));
      return instance;
    }

    /**
     * Auth is resolved now and analytics is a new wrapper; the preferences helper is lazy, and on
     * first use it comes from the unscoped provider as a new helper.
     */
    private GalraroMessagingService injectGalraroMessagingService(GalraroMessagingService instance) {
      GalraroMessagingService_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
      GalraroMessagingService_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
      GalraroMessagingService_MembersInjector.injectSharedPrefs(instance, DoubleCheck.lazy(marketPreferencesHelperProvider));
      return instance;
    }

    private FaqListViewModel injectFaqListViewModel(FaqListViewModel instance) {
      FaqListViewModel_MembersInjector.injectSupportRepo(instance, provideSupportRepoProvider.get());
      return instance;
    }

    private AnswerViewModel injectAnswerViewModel(AnswerViewModel instance) {
      AnswerViewModel_MembersInjector.injectSupportRepo(instance, provideSupportRepoProvider.get());
      return instance;
    }

    private FaqSearchViewModel injectFaqSearchViewModel(FaqSearchViewModel instance) {
      FaqSearchViewModel_MembersInjector.injectSupportRepo(instance, provideSupportRepoProvider.get());
      return instance;
    }

    private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
      SubscriptionViewModel_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    /**
     * The trade-in view model takes the trade-in repo and the catalog repo, the same pair as the
     * fragment's view model above.
     */
    private TradeinViewModel injectTradeinViewModel(TradeinViewModel instance) {
      TradeinViewModel_MembersInjector.injectRepo(instance, provideTradeinRepoProvider.get());
      TradeinViewModel_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private SectionHomeViewModel injectSectionHomeViewModel(SectionHomeViewModel instance) {
      SectionHomeViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private SectionProductsViewModel injectSectionProductsViewModel(
        SectionProductsViewModel instance) {
      SectionProductsViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private EditListingViewModel injectEditListingViewModel(EditListingViewModel instance) {
      EditListingViewModel_MembersInjector.injectRepo(instance, provideListingRepoProvider.get());
      return instance;
    }

    private ListingViewModel injectListingViewModel(ListingViewModel instance) {
      ListingViewModel_MembersInjector.injectRepo(instance, provideListingRepoProvider.get());
      return instance;
    }

    /**
     * Both managers are Lazies over scoped providers, so the Google manager and the AuthManager
     * are only built when login first needs them.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectGoogleManager(instance, DoubleCheck.lazy(provideGoogleManagerProvider));
      LoginViewModel_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(provideAuthManagerProvider));
      return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      SettingsViewModel_MembersInjector.injectManager(instance, provideKeyValueManagerProvider.get());
      // Gives the same value as the unscoped application provider, since that provider's get runs
      // this same static method on the same module.
      SettingsViewModel_MembersInjector.injectApplication(instance, GalraroModule_ProvideApplicationFactory.provideApplication(galraroModule));
      SettingsViewModel_MembersInjector.injectAuthManager(instance, provideAuthManagerProvider.get());
      // A new market SDK analytics wrapper for each injection.
      SettingsViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
      return instance;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
      SearchViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private SearchSectionViewModel injectSearchSectionViewModel(SearchSectionViewModel instance) {
      SearchSectionViewModel_MembersInjector.injectCatalogRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private CarrierViewModel injectCarrierViewModel(CarrierViewModel instance) {
      CarrierViewModel_MembersInjector.injectRepo(instance, provideCatalogRepoProvider.get());
      return instance;
    }

    private CreateFormViewModel injectCreateFormViewModel(CreateFormViewModel instance) {
      CreateFormViewModel_MembersInjector.injectListingRepo(instance, provideListingRepoProvider.get());
      CreateFormViewModel_MembersInjector.injectUserRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    /**
     * Receives the user repo, not the listing repo the listing package's view model gets.
     */
    private com.galraro.app.market.user.ListingViewModel injectListingViewModel2(
        com.galraro.app.market.user.ListingViewModel instance) {
      com.galraro.app.market.user.ListingViewModel_MembersInjector.injectRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    private SaleViewModel injectSaleViewModel(SaleViewModel instance) {
      SaleViewModel_MembersInjector.injectRepo(instance, provideSaleRepoProvider.get());
      return instance;
    }

    /**
     * The app-side PayPal manager receives the app analytics wrapper, not the market SDK one.
     */
    private PaypalManager injectPaypalManager(PaypalManager instance) {
      PaypalManager_MembersInjector.injectAnalyticsManager(instance, appAnalyticsManager());
      return instance;
    }

    /**
     * Each injection gets a new app-side PaypalManager from paypalManager(), along with the scoped
     * listing repo.
     */
    private BuyViewModel injectBuyViewModel(BuyViewModel instance) {
      BuyViewModel_MembersInjector.injectRepo(instance, provideListingRepoProvider.get());
      BuyViewModel_MembersInjector.injectPaypalManager(instance, paypalManager());
      return instance;
    }

    /**
     * The ESN service is lazy, so a repository made for a screen that never checks an ESN never
     * builds the scoped ESN repo.
     */
    private EsnRepository injectEsnRepository(EsnRepository instance) {
      EsnRepository_MembersInjector.injectEsnService(instance, DoubleCheck.lazy(provideEsnRepoProvider));
      return instance;
    }

    /**
     * A new EsnRepository and a new app analytics wrapper for each injection.
     */
    private EsnViewModel injectEsnViewModel(EsnViewModel instance) {
      EsnViewModel_MembersInjector.injectRepo(instance, esnRepository());
      EsnViewModel_MembersInjector.injectAnalyticsManager(instance, appAnalyticsManager());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      FeedbackViewModel_MembersInjector.injectRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    private SubscribedProductsViewModel injectSubscribedProductsViewModel(
        SubscribedProductsViewModel instance) {
      SubscribedProductsViewModel_MembersInjector.injectRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    private SubscribedListingsViewModel injectSubscribedListingsViewModel(
        SubscribedListingsViewModel instance) {
      SubscribedListingsViewModel_MembersInjector.injectRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    private ImageManagementViewModel injectImageManagementViewModel(ImageManagementViewModel instance) {
      ImageManagementViewModel_MembersInjector.injectListingRepo(instance, provideListingRepoProvider.get());
      return instance;
    }

    /**
     * Receives the scoped resolve repo, the same one NavActivity and RedirectActivity hold.
     */
    private ResolveViewModel injectResolveViewModel(ResolveViewModel instance) {
      ResolveViewModel_MembersInjector.injectRepo(instance, provideResolveRepoProvider.get());
      return instance;
    }
  }
}
