/*
 * Builds a VersionService on each get() from a Retrofit builder and a base URL supplied by
 * providers, through the module's provideVersionService. The URL is whatever the HttpUrl provider
 * given at creation returns; nothing here ties it to the v2 root.
 */
package com.galraro.app.market.dagger;

import com.galraro.app.market.data.VersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class MarketApiModule_ProvideVersionServiceFactory
    implements Factory<VersionService> {
  private final MarketApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public MarketApiModule_ProvideVersionServiceFactory(
      MarketApiModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public VersionService get() {
    // Provider values are fetched per call, so each get() yields a newly built Retrofit and
    // service rather than a shared one.
    return provideVersionService(module, retrofitProvider.get(), baseUrlProvider.get());
  }

  public static MarketApiModule_ProvideVersionServiceFactory create(
      MarketApiModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new MarketApiModule_ProvideVersionServiceFactory(
        module, retrofitProvider, baseUrlProvider);
  }

  public static VersionService provideVersionService(
      MarketApiModule instance, Retrofit.Builder retrofitBuilder, HttpUrl baseUrl) {
    // Rejects a null VersionService with NullPointerException instead of letting it reach callers.
    return Preconditions.checkNotNull(
        instance.provideVersionService(retrofitBuilder, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
