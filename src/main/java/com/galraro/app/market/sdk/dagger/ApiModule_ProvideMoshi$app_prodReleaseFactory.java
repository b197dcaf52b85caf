/*
 * Supplies Moshi by calling ApiModule's provide method each time get is called, with no caching in
 * this class. The static helper passes the result through checkNotNullFromProvides, so a module
 * that returns null fails here instead of later.
 */
package com.galraro.app.market.sdk.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMoshi$app_prodReleaseFactory implements Provider<Moshi> {
  private final ApiModule module;

  public ApiModule_ProvideMoshi$app_prodReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi$app_prodRelease(module);
  }

  public static ApiModule_ProvideMoshi$app_prodReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvideMoshi$app_prodReleaseFactory(module);
  }

  public static Moshi provideMoshi$app_prodRelease(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi$app_prodRelease());
  }
}
