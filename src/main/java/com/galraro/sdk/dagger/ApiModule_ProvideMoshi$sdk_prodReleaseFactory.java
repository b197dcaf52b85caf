/*
 * Adapts the dagger-package ApiModule's Moshi method to Provider<Moshi>. The component caches it
 * with DoubleCheck, while the Retrofit builder takes its Moshi from com.galraro.sdk.ApiModule's
 * own factory instead.
 */
package com.galraro.sdk.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Makes the moshi instance generally available
 */
public final class ApiModule_ProvideMoshi$sdk_prodReleaseFactory implements Provider<Moshi> {
  private final ApiModule module;

  public ApiModule_ProvideMoshi$sdk_prodReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi$sdk_prodRelease(module);
  }

  public static ApiModule_ProvideMoshi$sdk_prodReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvideMoshi$sdk_prodReleaseFactory(module);
  }

  public static Moshi provideMoshi$sdk_prodRelease(ApiModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi$sdk_prodRelease());
  }
}
