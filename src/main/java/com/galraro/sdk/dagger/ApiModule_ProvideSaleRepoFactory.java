/*
 * Exposes ApiModule.provideSaleRepo as Provider<SaleRepo>. The component caches it and gives
 * ImageUploadWorker a Lazy over it, so the repo is built on first use.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.network.sale.SaleRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSaleRepoFactory implements Provider<SaleRepo> {
  private final ApiModule module;

  public ApiModule_ProvideSaleRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SaleRepo get() {
    return provideSaleRepo(module);
  }

  public static ApiModule_ProvideSaleRepoFactory create(ApiModule module) {
    return new ApiModule_ProvideSaleRepoFactory(module);
  }

  public static SaleRepo provideSaleRepo(ApiModule instance) {
    // checkNotNullFromProvides rejects a null SaleRepo with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSaleRepo());
  }
}
