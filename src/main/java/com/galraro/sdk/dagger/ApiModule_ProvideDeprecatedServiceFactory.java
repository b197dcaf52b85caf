/*
 * Supplies a DeprecatedService to the dependency graph. Each get() reads a base URL and a Retrofit
 * builder from their providers and passes them, with the module, to the static
 * provideDeprecatedService. That method calls the module's own method and rejects a null result.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.service.DeprecatedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDeprecatedServiceFactory implements Factory<DeprecatedService> {
  private final ApiModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public ApiModule_ProvideDeprecatedServiceFactory(
      ApiModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeprecatedService get() {
    // Providers are read on every call and nothing is cached here, so each get() asks the module
    // again.
    return provideDeprecatedService(module, baseUrlProvider.get(), retrofitProvider.get());
  }

  public static ApiModule_ProvideDeprecatedServiceFactory create(
      ApiModule module,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new ApiModule_ProvideDeprecatedServiceFactory(module, baseUrlProvider, retrofitProvider);
  }

  public static DeprecatedService provideDeprecatedService(
      ApiModule instance, HttpUrl baseUrl, Retrofit.Builder retrofit) {
    // Preconditions.checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDeprecatedService(baseUrl, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
