package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.esn.EsnRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the ESN repo behind EsnRepository; without a DoubleCheck wrapper, every get() calls the module again.
 */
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
    // A null returned by the module fails here at once instead of being handed to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEsnRepo());
  }
}
