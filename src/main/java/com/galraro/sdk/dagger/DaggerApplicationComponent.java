/*
 * Builds the SDK's object graph by hand. The Builder collects a GalraroModule and an ApiModule,
 * then ApplicationComponentImpl wires factory classes into Provider fields in initialize. It wraps
 * most of them in DoubleCheck, so each such provider builds its object once and returns that same
 * instance afterwards. The dagger-package ApiModule supplies repositories, Moshi and the header
 * interceptor. A com.galraro.sdk.ApiModule created inside initialize supplies OkHttp, Retrofit and
 * the Retrofit services. The inject methods then read from these providers to fill fields on the
 * login activity, the workers and the FCM service.
 */
package com.galraro.sdk.dagger;

import com.google.firebase.analytics.FirebaseAnalytics;
import android.app.Application;

import com.galraro.sdk.ApiModule_ProvideGalraroBaseUrlFactory;
import com.galraro.sdk.ApiModule_ProvideGalraroServiceFactory;
import com.galraro.sdk.ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory;
import com.galraro.sdk.ApiModule_ProvideRetrofit$sdk_prodReleaseFactory;
import com.galraro.sdk.UrlModule;
import com.galraro.sdk.data.network.interceptor.ResponseLoggerInterceptor_Factory;
import com.galraro.sdk.data.network.service.CatalogService;
import com.galraro.sdk.data.network.service.GalraroService;
import com.galraro.sdk.data.network.service.ListingService;
import com.galraro.sdk.data.network.worker.InitialDataWorker;
import com.galraro.sdk.data.network.worker.CommentWorker;
import com.galraro.sdk.data.network.worker.CompleteSaleWorker;
import com.galraro.sdk.data.network.worker.FcmTokenWorker;
import com.galraro.sdk.data.network.worker.ListingFormWorker;
import com.galraro.sdk.data.network.worker.ReportWorker;
import com.galraro.sdk.data.network.worker.ShippingInfoWorker;
import com.galraro.sdk.data.network.worker.SubscribeListingWorker;
import com.galraro.sdk.data.network.worker.SubscribeProductWorker;
import com.galraro.sdk.data.DataRepository;
import com.galraro.sdk.data.DataRepository_Factory;
import com.galraro.sdk.data.network.fcm.FcmInstanceIdService;
import com.galraro.sdk.data.network.fcm.FcmInstanceIdService_MembersInjector;
import com.galraro.sdk.util.AnalyticsManager_Factory;
import com.galraro.sdk.UrlModule_ProvideBaseUrlVersion1Factory;
import com.galraro.sdk.UrlModule_ProvideClientIdFactory;
import com.galraro.sdk.UrlModule_ProvideClientSecretFactory;
import com.galraro.sdk.data.network.login.WebSocialLoginActivity;
import com.galraro.sdk.data.network.login.WebSocialLoginActivity_MembersInjector;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.data.preferences.SharedPreferencesManager_Factory;
import com.galraro.app.market.sdk.util.ImageChoosingManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager_ImageUploadWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public abstract class DaggerApplicationComponent {
  /**
   * Each call returns a new, empty Builder; a component exists only after build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until galraroModule is called, and build rejects it while it is still null.
     */
    private GalraroModule galraroModule;

    private ApiModule apiModule;

    private UrlModule urlModule;

    private Builder() {
    }

    public Builder galraroModule(GalraroModule galraroModule) {
      // checkNotNull throws NullPointerException at once for a null module, so a bad argument
      // fails here rather than later in build.
      this.galraroModule = Preconditions.checkNotNull(galraroModule);
      return this;
    }

    /**
     * Same contract as galraroModule: a null argument throws immediately, and the last non-null
     * value set wins.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * GalraroModule and ApiModule must be set, or build throws IllegalStateException; UrlModule has
     * no setter, so a fresh default instance is always used.
     */
    public ApplicationComponent build() {
      // GalraroModule is checked first, so when both modules are missing the exception names
      // GalraroModule.
      Preconditions.checkBuilderRequirement(galraroModule, GalraroModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (urlModule == null) {
        this.urlModule = new UrlModule();
      }
      // The component is fully wired in its constructor, so every provider field is assigned
      // before build returns.
      return new ApplicationComponentImpl(galraroModule, apiModule, urlModule);
    }
  }

  /**
   * Holds one Provider field per binding. Fields declared as raw Provider are cast where a typed
   * value is needed, as in inject(InitialDataWorker).
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() asks GalraroModule for the Application again.
     */
    private Provider provideApplicationProvider;

    private Provider provideMoshi$sdk_prodReleaseProvider;

    private Provider provideEsnRepoProvider;

    private Provider provideMppContextProvider;

    private Provider provideAuthManagerProvider;

    private Provider<HttpUrl> provideBaseUrlVersion1Provider;

    private Provider provideSharedPreferences$sdk_prodReleaseProvider;

    private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Left unscoped, but its only reader is the header interceptor factory, which is cached, so
     * the client id is fetched once in practice; the same holds for the client secret below.
     */
    private Provider<String> provideClientIdProvider;

    private Provider<String> provideClientSecretProvider;

    private Provider provideHeaderInterceptorProvider;

    private Provider<FirebaseAnalytics> provideAnalytics$sdk_prodReleaseProvider;

    private Provider provideListingRepoProvider;

    private Provider provideSaleRepoProvider;

    private Provider provideUserRepoProvider;

    /**
     * The legacy Retrofit graph (com.galraro.sdk.ApiModule) that serves the workers.
     */
    private com.galraro.sdk.ApiModule legacyApiModule;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Left unscoped, so every get() calls the legacy module's Retrofit factory again rather than
     * handing out one shared Builder.
     */
    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<GalraroService> provideGalraroServiceProvider;

    private Provider<ListingService> provideListingServiceProvider;

    private Provider<CatalogService> provideCatalogServiceProvider;

    /**
     * Cached, so the first read builds the repository together with all of its cached
     * dependencies, including the database.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    private ApplicationComponentImpl(GalraroModule galraroModuleParam, ApiModule apiModuleParam,
        UrlModule urlModuleParam) {

      // All wiring runs here, so constructing the component already calls
      // GalraroModule.provideApplication through the legacy module step.
      initialize(galraroModuleParam, apiModuleParam, urlModuleParam);

    }

    /**
     * Order matters: factories receive provider fields by value at create time, so each field must
     * be assigned before any line that passes it. The lambdas instead read provideRetrofitProvider
     * through this when they run, so it only has to be set before their first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GalraroModule galraroModuleParam,
        final ApiModule apiModuleParam, final UrlModule urlModuleParam) {
      this.provideMoshi$sdk_prodReleaseProvider = DoubleCheck.provider(ApiModule_ProvideMoshi$sdk_prodReleaseFactory.create(apiModuleParam));
      this.provideEsnRepoProvider = DoubleCheck.provider(ApiModule_ProvideEsnRepoFactory.create(apiModuleParam));
      this.provideApplicationProvider = GalraroModule_ProvideApplicationFactory.create(galraroModuleParam);
      // MppContext and then AuthManager chain on the Application provider assigned just above, and
      // each is cached after its first build.
      this.provideMppContextProvider = DoubleCheck.provider(GalraroModule_ProvideMppContextFactory.create(galraroModuleParam, provideApplicationProvider));
      this.provideAuthManagerProvider = DoubleCheck.provider(GalraroModule_ProvideAuthManagerFactory.create(galraroModuleParam, provideMppContextProvider));
      // Cached, so the base URL handed to WebSocialLoginActivity is computed once per component.
      this.provideBaseUrlVersion1Provider = DoubleCheck.provider(UrlModule_ProvideBaseUrlVersion1Factory.create(urlModuleParam));
      this.provideSharedPreferences$sdk_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideSharedPreferences$sdk_prodReleaseFactory.create(galraroModuleParam, provideApplicationProvider));
      // SharedPreferencesManager takes both the cached SharedPreferences and the Application
      // provider. Caching it means every field this class injects shares one manager.
      this.sharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesManager_Factory.create(provideSharedPreferences$sdk_prodReleaseProvider, provideApplicationProvider));
      this.provideClientIdProvider = UrlModule_ProvideClientIdFactory.create(urlModuleParam);
      this.provideClientSecretProvider = UrlModule_ProvideClientSecretFactory.create(urlModuleParam);
      // Built once from the preferences manager and the two credential strings. The same
      // interceptor goes to OkHttp, InitialDataWorker and DataRepository.
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHeaderInterceptorFactory.create(apiModuleParam, sharedPreferencesManagerProvider, provideClientIdProvider, provideClientSecretProvider));
      this.provideAnalytics$sdk_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideAnalytics$sdk_prodReleaseFactory.create(galraroModuleParam));
      this.provideListingRepoProvider = DoubleCheck.provider(ApiModule_ProvideListingRepoFactory.create(apiModuleParam));
      this.provideSaleRepoProvider = DoubleCheck.provider(ApiModule_ProvideSaleRepoFactory.create(apiModuleParam));
      this.provideUserRepoProvider = DoubleCheck.provider(ApiModule_ProvideUserRepoFactory.create(apiModuleParam));
      // Calls the Application provider right away, so component construction invokes
      // GalraroModule.provideApplication. If that returns null, checkNotNullFromProvides throws
      // NullPointerException.
      final com.galraro.sdk.ApiModule legacy = new com.galraro.sdk.ApiModule((Application) provideApplicationProvider.get());
      this.legacyApiModule = legacy;
      // OkHttp receives three inputs: the cached header interceptor, a logging interceptor
      // supplier that calls the legacy module on each get, and a response logger built over an
      // AnalyticsManager factory fed by the cached FirebaseAnalytics provider.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClient$sdk_prodReleaseFactory.create(legacy, provideHeaderInterceptorProvider, (Provider<okhttp3.logging.HttpLoggingInterceptor>) () -> legacy.provideHttpLoggingInterceptor$sdk_prodRelease(), ResponseLoggerInterceptor_Factory.create(AnalyticsManager_Factory.create(provideAnalytics$sdk_prodReleaseProvider))));
      // The Moshi passed to Retrofit comes from the legacy module's own factory, not from
      // provideMoshi$sdk_prodReleaseProvider above, and it is not cached.
      this.provideRetrofitProvider = ApiModule_ProvideRetrofit$sdk_prodReleaseFactory.create(legacy, provideOkHttpClientProvider, com.galraro.sdk.ApiModule_ProvideMoshi$sdk_prodReleaseFactory.create(legacy));
      this.provideGalraroServiceProvider = DoubleCheck.provider(ApiModule_ProvideGalraroServiceFactory.create(legacy, ApiModule_ProvideGalraroBaseUrlFactory.create(legacy), provideRetrofitProvider));
      // The listing and catalog services each pair a base URL from the legacy module with a fresh
      // Retrofit builder. The lambda runs only on the first get(), after which DoubleCheck keeps
      // the service.
      this.provideListingServiceProvider = DoubleCheck.provider((Provider<ListingService>) () -> legacy.provideListingService(legacy.provideListingsBaseUrl(), provideRetrofitProvider.get()));
      this.provideCatalogServiceProvider = DoubleCheck.provider((Provider<CatalogService>) () -> legacy.provideCatalogService(legacy.provideCatalogBaseUrl(), provideRetrofitProvider.get()));
      // DataRepository_Factory takes sixteen providers. CreateListingService and LocalService come
      // from the dagger-package ApiModule but still use the legacy listings base URL and Retrofit
      // builder. The mobile base URL is an uncached method reference. Listing and catalog reuse
      // the same cached fields the workers read, so workers and repository share those instances.
      // Every service here is wrapped in DoubleCheck, so the repository's graph builds each one
      // once.
      this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create(
          DoubleCheck.provider((Provider<com.galraro.sdk.data.repository.RepoCache>) com.galraro.sdk.data.repository.RepoCache::new),
          provideGalraroServiceProvider, provideListingServiceProvider,
          DoubleCheck.provider((Provider<com.galraro.sdk.data.network.service.CreateListingService>) () -> apiModuleParam.provideCreateListingService(legacy.provideListingsBaseUrl(), provideRetrofitProvider.get())),
          provideCatalogServiceProvider,
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideMobileServiceFactory.create(legacy, (Provider<HttpUrl>) legacy::provideMobileBaseUrl, provideRetrofitProvider)),
          DoubleCheck.provider((Provider<com.galraro.sdk.data.network.service.AuthService>) () -> legacy.provideLoginService(legacy.provideLoginBaseUrl(), provideRetrofitProvider.get())),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideProfileServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideProfileBaseUrlFactory.create(legacy), provideRetrofitProvider)),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideProfileListingServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideProfileListingBaseUrlFactory.create(legacy), provideRetrofitProvider)),
          DoubleCheck.provider((Provider<com.galraro.sdk.data.network.service.LocalService>) () -> apiModuleParam.provideLocalService(legacy.provideListingsBaseUrl(), provideRetrofitProvider.get())),
          DoubleCheck.provider(com.galraro.sdk.ApiModule_ProvideSupportServiceFactory.create(legacy, com.galraro.sdk.ApiModule_ProvideSupportBaseUrlFactory.create(legacy), provideRetrofitProvider)),
          DoubleCheck.provider((Provider<com.galraro.sdk.data.database.GalraroDatabase>) () -> com.galraro.sdk.data.database.GalraroDatabase.Companion.create((Application) provideApplicationProvider.get())),
          sharedPreferencesManagerProvider, provideHeaderInterceptorProvider, provideApplicationProvider,
          com.galraro.sdk.ApiModule_ProvideMoshi$sdk_prodReleaseFactory.create(legacy)));
    }

    @Override
    public void inject(WebSocialLoginActivity activity) {
      injectWebSocialLoginActivity(activity);
    }

    @Override
    public void inject(ImageChoosingManager.ImageUploadWorker worker) {
      injectImageUploadWorker(worker);
    }

    @Override
    public void inject(InitialDataWorker worker) {
      // Assigns fields directly. The header interceptor is cast because its provider field is a
      // raw Provider.
      InitialDataWorker instance = worker;
      instance.service = provideGalraroServiceProvider.get();
      instance.preferencesManager = sharedPreferencesManagerProvider.get();
      instance.headerInterceptor = (com.galraro.sdk.data.network.interceptor.HeaderInterceptor) provideHeaderInterceptorProvider.get();
    }

    @Override
    public void inject(CommentWorker worker) {
      CommentWorker instance = worker;
      // Each of the six workers that takes a ListingService receives the same cached instance,
      // which DataRepository also shares.
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(CompleteSaleWorker worker) {
      CompleteSaleWorker instance = worker;
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(FcmTokenWorker worker) {
      FcmTokenWorker instance = worker;
      // FcmTokenWorker and InitialDataWorker share the cached GalraroService and preferences
      // manager.
      instance.service = provideGalraroServiceProvider.get();
      instance.preferencesManager = sharedPreferencesManagerProvider.get();
    }

    @Override
    public void inject(ListingFormWorker worker) {
      ListingFormWorker instance = worker;
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(ReportWorker worker) {
      ReportWorker instance = worker;
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(ShippingInfoWorker worker) {
      ShippingInfoWorker instance = worker;
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(SubscribeListingWorker worker) {
      SubscribeListingWorker instance = worker;
      instance.listingService = provideListingServiceProvider.get();
    }

    @Override
    public void inject(SubscribeProductWorker worker) {
      SubscribeProductWorker instance = worker;
      // This catalog service is the same cached instance that DataRepository receives.
      instance.catalogService = provideCatalogServiceProvider.get();
    }

    @Override
    public void inject(FcmInstanceIdService service) {
      // The first call here builds DataRepository and, through its cached providers, the database
      // and every service it needs; later calls reuse it.
      FcmInstanceIdService_MembersInjector.injectDataHelper(service, dataRepositoryProvider.get());
    }

    private WebSocialLoginActivity injectWebSocialLoginActivity(WebSocialLoginActivity instance) {
      // The preferences manager and analytics are shared cached instances, and the base URL is the
      // cached version-1 URL from UrlModule.
      WebSocialLoginActivity_MembersInjector.injectPreferencesManager(instance, sharedPreferencesManagerProvider.get());
      WebSocialLoginActivity_MembersInjector.injectBaseUrl(instance, provideBaseUrlVersion1Provider.get());
      WebSocialLoginActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$sdk_prodReleaseProvider.get());
      return instance;
    }

    private ImageChoosingManager.ImageUploadWorker injectImageUploadWorker(ImageChoosingManager.ImageUploadWorker instance) {
      // DoubleCheck.lazy defers each repo until the worker calls Lazy.get(). Because the wrapped
      // providers are cached, every worker's Lazy resolves to the same repository instance.
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectListingRepo(instance, DoubleCheck.lazy(provideListingRepoProvider));
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectSaleRepo(instance, DoubleCheck.lazy(provideSaleRepoProvider));
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectUserRepo(instance, DoubleCheck.lazy(provideUserRepoProvider));
      return instance;
    }
  }
}
