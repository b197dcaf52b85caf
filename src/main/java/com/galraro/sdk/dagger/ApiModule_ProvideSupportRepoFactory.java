/*
 * Exposes ApiModule.provideSupportRepo as Provider<SupportRepo>, calling the module on each get()
 * because nothing is cached at this level.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.support.SupportRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSupportRepoFactory implements Provider<SupportRepo> {
  private final ApiModule module;

  public ApiModule_ProvideSupportRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SupportRepo get() {
    return provideSupportRepo(module);
  }

  public static ApiModule_ProvideSupportRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideSupportRepoFactory(module);
  }

  public static SupportRepo provideSupportRepo(ApiModule instance) {
    // A null SupportRepo stops here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportRepo());
  }
}
