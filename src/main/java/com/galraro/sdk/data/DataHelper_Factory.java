/*
 * Builds DataHelper objects for dagger. create wraps four providers in a factory, get delegates to
 * provideInstance, and provideInstance constructs a DataHelper with its no-argument constructor.
 * It then sets each of the four fields from a fresh provider lookup through
 * DataHelper_MembersInjector. The providers are stored unchanged, so every get call asks each
 * provider again and returns a new DataHelper. Whether the injected objects are shared between
 * instances depends only on the providers passed in.
 */
package com.galraro.sdk.data;

import android.app.Application;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.data.repository.RepoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataHelper_Factory implements Factory<DataHelper> {
  /**
   * Providers are only stored here; none is asked for a value until get or provideInstance runs.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<RepoCache> cacheProvider;

  public DataHelper_Factory(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<Application> applicationProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<RepoCache> cacheProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.applicationProvider = applicationProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DataHelper get() {
    return provideInstance(
        preferencesManagerProvider, applicationProvider, headerInterceptorProvider, cacheProvider);
  }

  /**
   * Static, so a caller holding the four providers can build a DataHelper without a factory
   * instance. The inject calls run in field order, and if any provider throws, the partly filled
   * instance is never returned.
   */
  public static DataHelper provideInstance(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<Application> applicationProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<RepoCache> cacheProvider) {
    DataHelper instance = new DataHelper();
    DataHelper_MembersInjector.injectPreferencesManager(
        instance, preferencesManagerProvider.get());
    DataHelper_MembersInjector.injectApplication(instance, applicationProvider.get());
    DataHelper_MembersInjector.injectHeaderInterceptor(instance, headerInterceptorProvider.get());
    DataHelper_MembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }

  public static DataHelper_Factory create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<Application> applicationProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<RepoCache> cacheProvider) {
    return new DataHelper_Factory(
        preferencesManagerProvider, applicationProvider, headerInterceptorProvider, cacheProvider);
  }
}
