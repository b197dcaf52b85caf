/*
 * Produces a SupportService by resolving a base URL and a Retrofit.Builder from their providers
 * and handing both to ApiModule.provideSupportService. get goes through provideInstance, which
 * resolves the providers, then proxyProvideSupportService, which calls the module and rejects a
 * null result.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.service.SupportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSupportServiceFactory implements Factory<SupportService> {
  private final ApiModule module;

  /**
   * The URL given to the module comes from this provider and is read only when a service is
   * requested.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideSupportServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportService get() {
    return provideInstance(module, baseUrlProvider, retrofitProvider);
  }

  public static SupportService provideInstance(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    // Arguments resolve left to right, so the URL provider runs before the builder provider, and
    // both run again on every call.
    return proxyProvideSupportService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideSupportServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideSupportServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static SupportService proxyProvideSupportService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(instance.provideSupportService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
