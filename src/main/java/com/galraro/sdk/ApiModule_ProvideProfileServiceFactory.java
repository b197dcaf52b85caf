/*
 * Produces a ProfileService for injection: the base URL and Retrofit.Builder providers are
 * resolved and passed to ApiModule.provideProfileService, and the result is checked for null. get,
 * provideInstance and proxyProvideProfileService form a single chain, each adding one step.
 */
package com.galraro.sdk;

import com.galraro.sdk.data.network.service.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final ApiModule module;

  /**
   * The URL passed to the module comes from this provider, read afresh at each get call.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideProfileServiceFactory(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, baseUrlProvider, retrofitProvider);
  }

  public static ProfileService provideInstance(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return proxyProvideProfileService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  /**
   * Takes the same three arguments as the constructor and keeps them unresolved until get runs.
   */
  public static ApiModule_ProvideProfileServiceFactory create(ApiModule module,
      Provider<HttpUrl> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideProfileServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static ProfileService proxyProvideProfileService(ApiModule instance, HttpUrl baseUrl,
      Retrofit.Builder retrofit) {
    // A null service throws a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideProfileService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
