/*
 * Exposes the LocalRepo built by an ApiModule through Dagger's Provider interface. Both get() and
 * the static provideLocalRepo call the module's own method, so each call returns whatever that
 * method returns.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.local.LocalRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideLocalRepoFactory implements Provider<LocalRepo> {
  private final ApiModule module;

  public ApiModule_ProvideLocalRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LocalRepo get() {
    return provideLocalRepo(module);
  }

  public static ApiModule_ProvideLocalRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideLocalRepoFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null LocalRepo.
   */
  public static LocalRepo provideLocalRepo(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepo());
  }
}
