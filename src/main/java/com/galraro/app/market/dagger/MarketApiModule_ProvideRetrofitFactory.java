/*
 * Supplies a Retrofit.Builder preset with the HTTP client and Moshi instance fetched from its two
 * providers on each get(). The returned builder still has no base URL; the service factories add
 * one before building.
 */
package com.galraro.app.market.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MarketApiModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final MarketApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public MarketApiModule_ProvideRetrofitFactory(
      MarketApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofit(module, clientProvider.get(), moshiProvider.get());
  }

  public static MarketApiModule_ProvideRetrofitFactory create(
      MarketApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new MarketApiModule_ProvideRetrofitFactory(module, clientProvider, moshiProvider);
  }

  /**
   * provideRetrofit constructs a new Retrofit.Builder on each call, so every call here returns a
   * separate mutable builder; checkNotNull only guards against a null from the module.
   */
  public static Retrofit.Builder provideRetrofit(
      MarketApiModule instance, OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
