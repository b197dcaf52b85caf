/*
 * Produces a ProfileListingService by resolving a base URL and a Retrofit.Builder from their
 * providers and passing them to ApiModule.provideProfileListingService. The instance get and
 * static provideInstance share one path, so both resolve the providers the same way, and the proxy
 * method rejects null.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.service.ProfileListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProfileListingServiceFactory implements Factory<ProfileListingService> {
  private final ApiModule module;

  /**
   * Held unresolved; its URL is read only when get or provideInstance runs.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideProfileListingServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileListingService get() {
    return provideInstance(module, baseUrlProvider, retrofitProvider);
  }

  public static ProfileListingService provideInstance(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    // Both providers are read on every call, URL first; if either throws, the module method is
    // never reached.
    return proxyProvideProfileListingService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideProfileListingServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideProfileListingServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  /**
   * Callable directly with values already resolved, skipping the providers.
   */
  public static ProfileListingService proxyProvideProfileListingService(ApiModule instance,
      HttpUrl baseUrl, Retrofit.Builder retrofit) {
    return Preconditions.checkNotNull(instance.provideProfileListingService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
