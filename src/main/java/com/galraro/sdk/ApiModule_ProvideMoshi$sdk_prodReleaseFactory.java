/*
 * Supplies the Moshi instance from ApiModule.provideMoshi$sdk_prodRelease; it needs only the
 * module, no providers, and each get call asks the module again.
 */
package com.galraro.sdk;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMoshi$sdk_prodReleaseFactory implements Factory<Moshi> {
  private final ApiModule module;

  public ApiModule_ProvideMoshi$sdk_prodReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstance(module);
  }

  public static Moshi provideInstance(ApiModule module) {
    return proxyProvideMoshi$sdk_prodRelease(module);
  }

  public static ApiModule_ProvideMoshi$sdk_prodReleaseFactory create(ApiModule module) {
    return new ApiModule_ProvideMoshi$sdk_prodReleaseFactory(module);
  }

  public static Moshi proxyProvideMoshi$sdk_prodRelease(ApiModule instance) {
    // A null Moshi from the module throws a NullPointerException with this message, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(instance.provideMoshi$sdk_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
