/*
 * Supplies the profile base HttpUrl from ApiModule.provideProfileBaseUrl, needing only the module
 * instance and no providers.
 */
package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ApiModule_ProvideProfileBaseUrlFactory implements Factory<HttpUrl> {
  private final ApiModule module;

  public ApiModule_ProvideProfileBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideInstance(module);
  }

  public static HttpUrl provideInstance(ApiModule module) {
    return proxyProvideProfileBaseUrl(module);
  }

  public static ApiModule_ProvideProfileBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideProfileBaseUrlFactory(module);
  }

  public static HttpUrl proxyProvideProfileBaseUrl(ApiModule instance) {
    // Every get call asks the module anew; a null URL throws a NullPointerException here before it
    // can reach any service factory.
    return Preconditions.checkNotNull(instance.provideProfileBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
