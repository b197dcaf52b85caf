/*
 * Adapts ApiModule.provideEsnRepo to Provider<EsnRepo>. The component wraps this factory in
 * DoubleCheck, so the module method runs once per component.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.esn.EsnRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideEsnRepoFactory implements Provider<EsnRepo> {
  private final ApiModule module;

  public ApiModule_ProvideEsnRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public EsnRepo get() {
    return provideEsnRepo(module);
  }

  public static ApiModule_ProvideEsnRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideEsnRepoFactory(module);
  }

  public static EsnRepo provideEsnRepo(ApiModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEsnRepo());
  }
}
