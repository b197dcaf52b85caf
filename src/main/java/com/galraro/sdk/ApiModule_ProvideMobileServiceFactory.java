/*
 * Produces a MobileService for injection by pulling a base URL and a Retrofit.Builder from their
 * providers and handing both to ApiModule.provideMobileService. get and provideInstance resolve
 * the providers, and proxyProvideMobileService makes the module call and rejects a null result.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.service.MobileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMobileServiceFactory implements Factory<MobileService> {
  private final ApiModule module;

  /**
   * The URL passed to the module comes from this provider, so which host the service targets is
   * set by whatever HttpUrl provider is wired in at construction.
   */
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
    return provideInstance(module, baseUrlProvider, retrofitProvider);
  }

  public static MobileService provideInstance(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    // Each call pulls fresh values from both providers, base URL first, so whether instances are
    // shared is up to those providers.
    return proxyProvideMobileService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideMobileServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideMobileServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static MobileService proxyProvideMobileService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(instance.provideMobileService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
