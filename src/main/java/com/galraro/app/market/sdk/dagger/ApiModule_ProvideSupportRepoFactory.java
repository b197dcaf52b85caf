/*
 * Presents ApiModule's support-repository method as a Provider of SupportRepo. The captured module
 * is called on every get through the static helper, and the returned repository is not cached in
 * this class.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.support.SupportRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
    // callers can rely on receiving a real SupportRepo.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportRepo());
  }
}
