/*
 * Builds a CatalogService by passing a base HttpUrl and a Retrofit.Builder to
 * ApiModule.provideCatalogService. The constructor stores the two providers without reading them,
 * and get resolves both only when a service is requested.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.CatalogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCatalogServiceFactory implements Factory<CatalogService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideCatalogServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogService get() {
    // Both providers are read during this call, so each get passes whatever URL and builder they
    // yield at that moment to the module.
    return provideCatalogService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideCatalogServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideCatalogServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static CatalogService provideCatalogService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // If the module returns null, a NullPointerException carrying the message below is thrown, so
    // callers never receive a null CatalogService.
    return Preconditions.checkNotNull(instance.provideCatalogService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
