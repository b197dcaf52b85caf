/*
 * Static setters that write each dependency straight into a field of DataRepository, which is why
 * those fields must be visible from this package, plus one method that calls the repository's
 * setUpUuid. DataRepository_Factory.get() calls the setters on a newly built instance and calls
 * injectSetUpUuid last.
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

import dagger.Lazy;

public final class DataRepository_MembersInjector {
  /**
   * Each setter assigns without checking for null or an earlier value, so calling it twice keeps
   * only the last argument.
   */
  public static void injectCache(DataRepository instance, RepoCache cache) {
    instance.cache = cache;
  }

  /**
   * Stores the Lazy wrapper itself; the repository has to call get() on it to reach the actual
   * service.
   */
  public static void injectGalraroService(DataRepository instance,
      Lazy<GalraroService> galraroService) {
    instance.galraroService = galraroService;
  }

  public static void injectListingService(DataRepository instance,
      Lazy<ListingService> listingService) {
    instance.listingService = listingService;
  }

  public static void injectCreateListingService(DataRepository instance,
      Lazy<CreateListingService> createListingService) {
    instance.createListingService = createListingService;
  }

  public static void injectCatalogService(DataRepository instance,
      Lazy<CatalogService> catalogService) {
    instance.catalogService = catalogService;
  }

  public static void injectMobileService(DataRepository instance,
      Lazy<MobileService> mobileService) {
    instance.mobileService = mobileService;
  }

  public static void injectAuthService(DataRepository instance, Lazy<AuthService> authService) {
    instance.authService = authService;
  }

  public static void injectProfileService(DataRepository instance,
      Lazy<ProfileService> profileService) {
    instance.profileService = profileService;
  }

  public static void injectProfileListingService(DataRepository instance,
      Lazy<ProfileListingService> profileListingService) {
    instance.profileListingService = profileListingService;
  }

  public static void injectLocalService(DataRepository instance, Lazy<LocalService> localService) {
    instance.localService = localService;
  }

  public static void injectSupportService(DataRepository instance,
      Lazy<SupportService> supportService) {
    instance.supportService = supportService;
  }

  /**
   * The database, preferences manager, header interceptor, application and Moshi arrive as
   * already-resolved objects rather than Lazy wrappers, so they are usable as soon as they are
   * assigned.
   */
  public static void injectDatabase(DataRepository instance, GalraroDatabase database) {
    instance.database = database;
  }

  public static void injectPreferencesManager(DataRepository instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectHeaderInterceptor(DataRepository instance,
      HeaderInterceptor headerInterceptor) {
    instance.headerInterceptor = headerInterceptor;
  }

  public static void injectApplication(DataRepository instance, Application application) {
    instance.application = application;
  }

  public static void injectMoshi(DataRepository instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  /**
   * Takes no dependency of its own and relies on being called after the setters, as the factory
   * does, so that setUpUuid can read the injected fields.
   */
  public static void injectSetUpUuid(DataRepository instance) {
    instance.setUpUuid();
  }
}
