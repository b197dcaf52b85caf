/*
 * Wraps ApiModule.provideCatalogRepo as a Provider<CatalogRepo>. The static create and provide
 * methods let a component either build the factory or call the module directly.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.catalog.CatalogRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // A null CatalogRepo from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogRepo());
  }
}
