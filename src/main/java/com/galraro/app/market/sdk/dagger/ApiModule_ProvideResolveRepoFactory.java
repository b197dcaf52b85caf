/*
 * Wraps ApiModule.provideResolveRepo so it can serve as a Provider of ResolveUrlRepo. create and
 * the constructor only capture the module, and every get asks the module for a repository again,
 * since this class caches nothing.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.resolve.ResolveUrlRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideResolveRepoFactory implements Provider<ResolveUrlRepo> {
  private final ApiModule module;

  public ApiModule_ProvideResolveRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ResolveUrlRepo get() {
    return provideResolveRepo(module);
  }

  public static ApiModule_ProvideResolveRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideResolveRepoFactory(module);
  }

  public static ResolveUrlRepo provideResolveRepo(ApiModule instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, so the URL-resolving repository handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideResolveRepo());
  }
}
