/*
 * Turns ApiModule.provideMarketRepo into a Provider of MarketRepo. The instance get method
 * delegates to the static helper, which calls the module again on each request and keeps no
 * result.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.market.MarketRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketRepo());
  }
}
