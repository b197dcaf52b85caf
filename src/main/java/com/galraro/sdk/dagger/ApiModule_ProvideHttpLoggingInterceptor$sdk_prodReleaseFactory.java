/*
 * Supplies the HttpLoggingInterceptor that ApiModule.provideHttpLoggingInterceptor$sdk_prodRelease
 * builds, under the same odd name. It needs only the module and no other providers.
 */
package com.galraro.sdk.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideHttpLoggingInterceptor$sdk_prodReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideHttpLoggingInterceptor$sdk_prodReleaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Calls the module anew on every get; this factory keeps no interceptor of its own.
    return provideHttpLoggingInterceptor$sdk_prodRelease(module);
  }

  public static ApiModule_ProvideHttpLoggingInterceptor$sdk_prodReleaseFactory create(
      ApiModule module) {
    return new ApiModule_ProvideHttpLoggingInterceptor$sdk_prodReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor$sdk_prodRelease(
      ApiModule instance) {
    // A null interceptor from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor$sdk_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
