/*
 * Builds a MarketService on each get() by taking a Retrofit builder and a base URL from their
 * providers and handing both to the module's provideMarketService. The static helper accepts ready
 * values directly and turns a null result into a NullPointerException.
 */
package com.galraro.app.market.dagger;

import com.galraro.app.market.data.MarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class MarketApiModule_ProvideMarketServiceFactory
    implements Factory<MarketService> {
  private final MarketApiModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public MarketApiModule_ProvideMarketServiceFactory(
      MarketApiModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public MarketService get() {
    // Both providers are queried on every call, and the module builds a new Retrofit each time, so
    // no service instance is cached here.
    return provideMarketService(module, retrofitProvider.get(), baseUrlProvider.get());
  }

  public static MarketApiModule_ProvideMarketServiceFactory create(
      MarketApiModule module,
      Provider<Retrofit.Builder> retrofitProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new MarketApiModule_ProvideMarketServiceFactory(
        module, retrofitProvider, baseUrlProvider);
  }

  /**
   * Callable without a factory instance when the builder and URL are already at hand; the module's
   * own result passes through unchanged unless it is null.
   */
  public static MarketService provideMarketService(
      MarketApiModule instance, Retrofit.Builder retrofitBuilder, HttpUrl baseUrl) {
    return Preconditions.checkNotNull(
        instance.provideMarketService(retrofitBuilder, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
