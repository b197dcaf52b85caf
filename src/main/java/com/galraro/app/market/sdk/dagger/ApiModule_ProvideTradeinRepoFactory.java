/*
 * Exposes ApiModule.provideTradeinRepo as a Provider of TradeinRepo. Both the instance get and the
 * static helper call the module each time, with no memoizing of the result.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.tradein.TradeinRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideTradeinRepoFactory implements Provider<TradeinRepo> {
  private final ApiModule module;

  public ApiModule_ProvideTradeinRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TradeinRepo get() {
    return provideTradeinRepo(module);
  }

  public static ApiModule_ProvideTradeinRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideTradeinRepoFactory(module);
  }

  public static TradeinRepo provideTradeinRepo(ApiModule instance) {
    // A null trade-in repository from the module causes checkNotNullFromProvides to throw a
    // NullPointerException immediately instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideTradeinRepo());
  }
}
