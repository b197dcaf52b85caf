/*
 * Builds DataRepository objects for Dagger by calling the no-argument constructor and then filling
 * the fields through DataRepository_MembersInjector. The sixteen providers are only stored when
 * the factory is created; each get() call then asks them for values. The cache, database,
 * preferences manager, header interceptor, application and Moshi are fetched at once. The ten
 * service providers are wrapped in Lazy, so no service object is requested until the repository
 * calls get() on its wrapper. The last step calls setUpUuid, so it runs only after every field has
 * been assigned.
 */
package com.galraro.sdk.data;

import android.app.Application;

import com.squareup.moshi.Moshi;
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

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RepoCache> cacheProvider;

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

  private final Provider<GalraroDatabase> databaseProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency; each field gets the argument with the matching type.
   */
  public DataRepository_Factory(Provider<RepoCache> cacheProvider,
      Provider<GalraroService> galraroServiceProvider,
      Provider<ListingService> listingServiceProvider,
      Provider<CreateListingService> createListingServiceProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<MobileService> mobileServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<ProfileService> profileServiceProvider,
      Provider<ProfileListingService> profileListingServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<SupportService> supportServiceProvider,
      Provider<GalraroDatabase> databaseProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<Application> applicationProvider, Provider<Moshi> moshiProvider) {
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
  }

  @Override
  public DataRepository get() {
    DataRepository instance = newInstance();
    // The cache is resolved eagerly, so any failure inside its provider surfaces during get()
    // rather than on first use.
    DataRepository_MembersInjector.injectCache(instance, cacheProvider.get());
    // DoubleCheck.lazy wraps the provider so the service is requested on the first Lazy.get() and
    // the same object is returned on later calls; each get() of this factory makes new wrappers,
    // so two repositories only share a service if the provider itself hands back a shared one.
    DataRepository_MembersInjector.injectGalraroService(instance, DoubleCheck.lazy(galraroServiceProvider));
    DataRepository_MembersInjector.injectListingService(instance, DoubleCheck.lazy(listingServiceProvider));
    DataRepository_MembersInjector.injectCreateListingService(instance, DoubleCheck.lazy(createListingServiceProvider));
    DataRepository_MembersInjector.injectCatalogService(instance, DoubleCheck.lazy(catalogServiceProvider));
    DataRepository_MembersInjector.injectMobileService(instance, DoubleCheck.lazy(mobileServiceProvider));
    DataRepository_MembersInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
    DataRepository_MembersInjector.injectProfileService(instance, DoubleCheck.lazy(profileServiceProvider));
    DataRepository_MembersInjector.injectProfileListingService(instance, DoubleCheck.lazy(profileListingServiceProvider));
    DataRepository_MembersInjector.injectLocalService(instance, DoubleCheck.lazy(localServiceProvider));
    DataRepository_MembersInjector.injectSupportService(instance, DoubleCheck.lazy(supportServiceProvider));
    // From here the remaining dependencies are fetched immediately, unlike the services above,
    // because the injector takes them as plain objects rather than Lazy.
    DataRepository_MembersInjector.injectDatabase(instance, databaseProvider.get());
    DataRepository_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    DataRepository_MembersInjector.injectHeaderInterceptor(instance, headerInterceptorProvider.get());
    DataRepository_MembersInjector.injectApplication(instance, applicationProvider.get());
    DataRepository_MembersInjector.injectMoshi(instance, moshiProvider.get());
    // Must stay after every assignment above; called earlier, setUpUuid would run on a repository
    // whose later fields are still null.
    DataRepository_MembersInjector.injectSetUpUuid(instance);
    return instance;
  }

  /**
   * Static entry point that forwards the providers to the constructor in the same order without
   * calling any of them.
   */
  public static DataRepository_Factory create(Provider<RepoCache> cacheProvider,
      Provider<GalraroService> galraroServiceProvider,
      Provider<ListingService> listingServiceProvider,
      Provider<CreateListingService> createListingServiceProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<MobileService> mobileServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<ProfileService> profileServiceProvider,
      Provider<ProfileListingService> profileListingServiceProvider,
      Provider<LocalService> localServiceProvider, Provider<SupportService> supportServiceProvider,
      Provider<GalraroDatabase> databaseProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<Application> applicationProvider, Provider<Moshi> moshiProvider) {
    return new DataRepository_Factory(cacheProvider, galraroServiceProvider, listingServiceProvider, createListingServiceProvider, catalogServiceProvider, mobileServiceProvider, authServiceProvider, profileServiceProvider, profileListingServiceProvider, localServiceProvider, supportServiceProvider, databaseProvider, preferencesManagerProvider, headerInterceptorProvider, applicationProvider, moshiProvider);
  }

  /**
   * Returns a bare object with no fields injected and no setUpUuid call; only get() performs those
   * steps.
   */
  public static DataRepository newInstance() {
    return new DataRepository();
  }
}
