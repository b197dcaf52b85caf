/*
 * Creates a MarketDataHelper and fills in its dependencies. One provider per dependency is stored
 * at construction, and each get() makes a new instance, hands it the base repository members
 * through DataRepository_MembersInjector and then the two market services through
 * MarketDataHelper_MembersInjector. The ten network services are wrapped as lazy values, so they
 * are fetched only when the helper first uses them, while the cache, database, preferences, header
 * interceptor, application, Moshi and market services are fetched at once. The instance is
 * returned only after every injection step has run.
 */
package com.galraro.app.market.data;

import android.app.Application;

import com.squareup.moshi.Moshi;
import com.galraro.sdk.data.DataRepository_MembersInjector;
import com.galraro.sdk.data.database.GalraroDatabase;
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.network.service.AuthService;
import com.galraro.sdk.data.network.service.CatalogService;
import com.galraro.sdk.data.network.service.CreateListingService;
import com.galraro.sdk.data.network.service.ListingService;
import com.galraro.sdk.data.network.service.LocalService;
import com.galraro.sdk.data.network.service.MobileService;
import com.galraro.sdk.data.network.service.ProfileListingService;
import com.galraro.sdk.data.network.service.ProfileService;
import com.galraro.sdk.data.network.service.SupportService;
import com.galraro.sdk.data.network.service.GalraroService;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.data.repository.RepoCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataHelper_Factory implements Factory<MarketDataHelper> {
    /**
     * Providers are only stored, never called, until get(), so building the factory fetches no
     * dependency.
     */
    private final Provider<RepoCache> cacheProvider;

    /**
     * Kept as a provider rather than a value so get() can wrap it in DoubleCheck.lazy; the same
     * holds for the nine service providers that follow.
     */
    private final Provider<GalraroService> galraroServiceProvider;

    private final Provider<ListingService> listingServiceProvider;

    private final Provider<CreateListingService> createListingServiceProvider;

    private final Provider<CatalogService> catalogServiceProvider;

    private final Provider<MobileService> mobileServiceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<ProfileService> profileServiceProvider;

    private final Provider<ProfileListingService> profileListingServiceProvider;

    private final Provider<LocalService> localServiceProvider;

    private final Provider<SupportService> supportServiceProvider;

    /**
     * This provider and the next four are called directly in get(), so their values are fetched
     * for every new helper.
     */
    private final Provider<GalraroDatabase> databaseProvider;

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Moshi> moshiProvider;

    /**
     * The two market services are fetched eagerly and set last, after every inherited repository
     * member.
     */
    private final Provider<MarketService> marketServiceProvider;

    private final Provider<VersionService> versionServiceProvider;

    /**
     * Arguments are stored in order with no checks, so a null provider shows up no earlier than
     * get().
     */
    public MarketDataHelper_Factory(Provider<RepoCache> cacheProvider,
                                    Provider<GalraroService> galraroServiceProvider, Provider<ListingService> listingServiceProvider,
                                    Provider<CreateListingService> createListingServiceProvider,
                                    Provider<CatalogService> catalogServiceProvider,
                                    Provider<MobileService> mobileServiceProvider,
                                    Provider<AuthService> authServiceProvider,
                                    Provider<ProfileService> profileServiceProvider,
                                    Provider<ProfileListingService> profileListingServiceProvider,
                                    Provider<LocalService> localServiceProvider,
                                    Provider<SupportService> supportServiceProvider,
                                    Provider<GalraroDatabase> databaseProvider,
                                    Provider<SharedPreferencesManager> preferencesManagerProvider,
                                    Provider<HeaderInterceptor> headerInterceptorProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<Moshi> moshiProvider,
                                    Provider<MarketService> marketServiceProvider,
                                    Provider<VersionService> versionServiceProvider) {
        this.cacheProvider = cacheProvider;
        this.galraroServiceProvider = galraroServiceProvider;
        this.listingServiceProvider = listingServiceProvider;
        this.createListingServiceProvider = createListingServiceProvider;
        this.catalogServiceProvider = catalogServiceProvider;
        this.mobileServiceProvider = mobileServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.profileListingServiceProvider = profileListingServiceProvider;
        this.localServiceProvider = localServiceProvider;
        this.supportServiceProvider = supportServiceProvider;
        this.databaseProvider = databaseProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.applicationProvider = applicationProvider;
        this.moshiProvider = moshiProvider;
        this.marketServiceProvider = marketServiceProvider;
        this.versionServiceProvider = versionServiceProvider;
    }

    @Override
    public MarketDataHelper get() {
        // newInstance() uses the no-argument constructor, so each member below stays unset until
        // its injector call; every get() makes a fresh helper and nothing is reused between calls.
        MarketDataHelper instance = newInstance();
        // The cache is fetched now and passed as a value, unlike the services that follow.
        DataRepository_MembersInjector.injectCache(instance, cacheProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and keeps
        // that result for later calls. Each helper receives its own Lazy, so two helpers each
        // fetch once rather than sharing one fetch.
        DataRepository_MembersInjector.injectGalraroService(instance,
                DoubleCheck.lazy(galraroServiceProvider));
        DataRepository_MembersInjector.injectListingService(instance,
                DoubleCheck.lazy(listingServiceProvider));
        DataRepository_MembersInjector.injectCreateListingService(instance,
                DoubleCheck.lazy(createListingServiceProvider));
        DataRepository_MembersInjector.injectCatalogService(instance,
                DoubleCheck.lazy(catalogServiceProvider));
        DataRepository_MembersInjector.injectMobileService(instance,
                DoubleCheck.lazy(mobileServiceProvider));
        DataRepository_MembersInjector.injectAuthService(instance,
                DoubleCheck.lazy(authServiceProvider));
        DataRepository_MembersInjector.injectProfileService(instance,
                DoubleCheck.lazy(profileServiceProvider));
        DataRepository_MembersInjector.injectProfileListingService(instance,
                DoubleCheck.lazy(profileListingServiceProvider));
        DataRepository_MembersInjector.injectLocalService(instance,
                DoubleCheck.lazy(localServiceProvider));
        DataRepository_MembersInjector.injectSupportService(instance,
                DoubleCheck.lazy(supportServiceProvider));
        // From here values are fetched eagerly and in this order; if a provider throws, get()
        // stops and the partly filled instance is never returned.
        DataRepository_MembersInjector.injectDatabase(instance, databaseProvider.get());
        DataRepository_MembersInjector.injectPreferencesManager(instance,
                preferencesManagerProvider.get());
        DataRepository_MembersInjector.injectHeaderInterceptor(instance,
                headerInterceptorProvider.get());
        DataRepository_MembersInjector.injectApplication(instance, applicationProvider.get());
        DataRepository_MembersInjector.injectMoshi(instance, moshiProvider.get());
        // Takes no provider value; it runs only after every DataRepository member above has been
        // set and before the market services are injected.
        DataRepository_MembersInjector.injectSetUpUuid(instance);
        // Market members are written straight into MarketDataHelper's fields by the companion
        // injector, after the inherited ones.
        MarketDataHelper_MembersInjector.injectMarketService(instance, marketServiceProvider.get());
        MarketDataHelper_MembersInjector.injectVersionService(instance,
                versionServiceProvider.get());
        return instance;
    }

    /**
     * Same parameters and order as the constructor; it only allocates the factory and stores the
     * providers.
     */
    public static MarketDataHelper_Factory create(Provider<RepoCache> cacheProvider,
                                                  Provider<GalraroService> galraroServiceProvider, Provider<ListingService> listingServiceProvider,
                                                  Provider<CreateListingService> createListingServiceProvider,
                                                  Provider<CatalogService> catalogServiceProvider,
                                                  Provider<MobileService> mobileServiceProvider,
                                                  Provider<AuthService> authServiceProvider,
                                                  Provider<ProfileService> profileServiceProvider,
                                                  Provider<ProfileListingService> profileListingServiceProvider,
                                                  Provider<LocalService> localServiceProvider,
                                                  Provider<SupportService> supportServiceProvider,
                                                  Provider<GalraroDatabase> databaseProvider,
                                                  Provider<SharedPreferencesManager> preferencesManagerProvider,
                                                  Provider<HeaderInterceptor> headerInterceptorProvider,
                                                  Provider<Application> applicationProvider, Provider<Moshi> moshiProvider,
                                                  Provider<MarketService> marketServiceProvider,
                                                  Provider<VersionService> versionServiceProvider) {
        return new MarketDataHelper_Factory(cacheProvider, galraroServiceProvider,
                listingServiceProvider, createListingServiceProvider, catalogServiceProvider,
                mobileServiceProvider, authServiceProvider, profileServiceProvider,
                profileListingServiceProvider, localServiceProvider, supportServiceProvider,
                databaseProvider, preferencesManagerProvider, headerInterceptorProvider,
                applicationProvider, moshiProvider, marketServiceProvider, versionServiceProvider);
    }

    /**
     * Plain construction with nothing injected; a helper made this way has every injected member
     * unset until the injector methods are called on it.
     */
    public static MarketDataHelper newInstance() {
        return new MarketDataHelper();
    }
}
