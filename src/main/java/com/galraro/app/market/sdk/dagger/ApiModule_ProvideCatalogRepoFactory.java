/*
 * Dagger provider that hands out the CatalogRepo built by ApiModule; get() delegates to the static
 * provideCatalogRepo, which callers holding only the module can also use.
 */
package com.galraro.app.market.sdk.dagger;

import com.galraro.sdk.network.catalog.CatalogRepo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for CatalogRepo; without a DoubleCheck wrapper, every get() calls the module again.
 */
public final class ApiModule_ProvideCatalogRepoFactory implements Provider<CatalogRepo> {
  private final ApiModule module;

  public ApiModule_ProvideCatalogRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CatalogRepo get() {
    return provideCatalogRepo(module);
  }

  public static ApiModule_ProvideCatalogRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideCatalogRepoFactory(module);
  }

  public static CatalogRepo provideCatalogRepo(ApiModule instance) {
    // checkNotNullFromProvides throws when the module method returns null, so a null repo is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogRepo());
  }
}
