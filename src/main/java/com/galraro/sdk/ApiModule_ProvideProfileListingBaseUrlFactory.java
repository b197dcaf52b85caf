/*
 * Supplies the profile listing base HttpUrl from ApiModule.provideProfileListingBaseUrl, needing
 * only the module instance.
 */
package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ApiModule_ProvideProfileListingBaseUrlFactory implements Factory<HttpUrl> {
  private final ApiModule module;

  public ApiModule_ProvideProfileListingBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideInstance(module);
  }

  public static HttpUrl provideInstance(ApiModule module) {
    return proxyProvideProfileListingBaseUrl(module);
  }

  public static ApiModule_ProvideProfileListingBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvideProfileListingBaseUrlFactory(module);
  }

  public static HttpUrl proxyProvideProfileListingBaseUrl(ApiModule instance) {
    // Nothing is cached here, so each get call asks the module again; a null result throws a
    // NullPointerException carrying this message rather than being handed on.
    return Preconditions.checkNotNull(instance.provideProfileListingBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
