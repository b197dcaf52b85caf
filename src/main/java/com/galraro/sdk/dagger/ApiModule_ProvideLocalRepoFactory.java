/*
 * Exposes ApiModule.provideLocalRepo as Provider<LocalRepo>, calling the module afresh on every
 * get() because this factory keeps no instance of its own.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.local.LocalRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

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

  public static LocalRepo provideLocalRepo(ApiModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepo());
  }
}
