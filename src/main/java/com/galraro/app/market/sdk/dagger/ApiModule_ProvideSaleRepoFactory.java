/*
 * Adapts ApiModule.provideSaleRepo to the Provider interface. Each get calls the static helper,
 * which invokes the module method once per call without storing the result.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.sale.SaleRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideSaleRepoFactory implements Provider<SaleRepo> {
  private final ApiModule module;

  public ApiModule_ProvideSaleRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SaleRepo get() {
    return provideSaleRepo(module);
  }

  public static ApiModule_ProvideSaleRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideSaleRepoFactory(module);
  }

  public static SaleRepo provideSaleRepo(ApiModule instance) {
    // If the module hands back null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing the null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSaleRepo());
  }
}
