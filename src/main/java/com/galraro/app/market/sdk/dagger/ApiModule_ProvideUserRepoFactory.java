/*
 * Provides UserRepo by calling ApiModule.provideUserRepo on every get. Reuse of one repository
 * therefore depends on the module, not on this class. A null from the module is rejected by
 * checkNotNullFromProvides.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserRepoFactory implements Provider<UserRepo> {
  private final ApiModule module;

  public ApiModule_ProvideUserRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserRepo get() {
    return provideUserRepo(module);
  }

  public static ApiModule_ProvideUserRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideUserRepoFactory(module);
  }

  public static UserRepo provideUserRepo(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepo());
  }
}
