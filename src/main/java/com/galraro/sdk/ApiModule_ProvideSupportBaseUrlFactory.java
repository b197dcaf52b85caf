/*
 * Supplies the support base HttpUrl from ApiModule.provideSupportBaseUrl, taking only the module
 * instance and no providers.
 */
package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ApiModule_ProvideSupportBaseUrlFactory implements Factory<HttpUrl> {
  private final ApiModule module;

  public ApiModule_ProvideSupportBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideInstance(module);
  }

  public static HttpUrl provideInstance(ApiModule module) {
    return proxyProvideSupportBaseUrl(module);
  }

  public static ApiModule_ProvideSupportBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideSupportBaseUrlFactory(module);
  }

  public static HttpUrl proxyProvideSupportBaseUrl(ApiModule instance) {
    // The module is asked again on each get call; a null URL throws a NullPointerException with
    // this message instead of reaching a service factory.
    return Preconditions.checkNotNull(instance.provideSupportBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
