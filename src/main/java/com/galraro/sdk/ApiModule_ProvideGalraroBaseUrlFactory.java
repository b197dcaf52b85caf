package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

/**
 * Supplies the Galraro base URL from ApiModule. It needs no providers, only the module instance.
 */
public final class ApiModule_ProvideGalraroBaseUrlFactory implements Factory<HttpUrl> {
  private final ApiModule module;

  public ApiModule_ProvideGalraroBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideInstance(module);
  }

  public static HttpUrl provideInstance(ApiModule module) {
    return proxyProvideGalraroBaseUrl(module);
  }

  public static ApiModule_ProvideGalraroBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideGalraroBaseUrlFactory(module);
  }

  public static HttpUrl proxyProvideGalraroBaseUrl(ApiModule instance) {
    // A null URL from provideGalraroBaseUrl throws a NullPointerException here instead of reaching
    // the service factory.
    return Preconditions.checkNotNull(instance.provideGalraroBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
