/*
 * Creates a MobileService through ApiModule.provideMobileService from a base HttpUrl and a
 * Retrofit.Builder. Each comes from a provider that stays unresolved until get runs.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.MobileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMobileServiceFactory implements Factory<MobileService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideMobileServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileService get() {
    // The URL and the builder are taken from their providers on every call. Whether each call gets
    // a new service depends on the module and on those providers.
    return provideMobileService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideMobileServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideMobileServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static MobileService provideMobileService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null MobileService from the module raises a NullPointerException with the message below
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideMobileService(baseUrl, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
