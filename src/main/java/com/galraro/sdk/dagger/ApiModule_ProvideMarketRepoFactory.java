/*
 * Exposes ApiModule.provideMarketRepo as Provider<MarketRepo>. create builds a factory bound to
 * one module, and the static provide method calls the module directly.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.market.MarketRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMarketRepoFactory implements Provider<MarketRepo> {
  private final ApiModule module;

  public ApiModule_ProvideMarketRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MarketRepo get() {
    return provideMarketRepo(module);
  }

  public static ApiModule_ProvideMarketRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideMarketRepoFactory(module);
  }

  public static MarketRepo provideMarketRepo(ApiModule instance) {
    // A null MarketRepo from the module is reported as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketRepo());
  }
}
