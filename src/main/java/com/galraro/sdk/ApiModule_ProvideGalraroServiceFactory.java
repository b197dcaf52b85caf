package com.galraro.sdk;

import com.galraro.sdk.data.network.service.GalraroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Supplies GalraroService from the module, given a base URL and the shared Retrofit builder. Which
 * host is used depends on the HttpUrl provider wired in.
 */
public final class ApiModule_ProvideGalraroServiceFactory implements Factory<GalraroService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideGalraroServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GalraroService get() {
    return provideInstance(module, baseUrlProvider, retrofitProvider);
  }

  public static GalraroService provideInstance(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    // Both providers are resolved on every get(); any caching comes from their scope.
    return proxyProvideGalraroService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideGalraroServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideGalraroServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static GalraroService proxyProvideGalraroService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null service from provideGalraroService throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideGalraroService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
