/*
 * Supplies the HttpUrl from UrlModule.provideBaseUrlVersion3 as a Factory. Every get call goes
 * through the static provider to the stored module, so the module decides whether the same URL
 * comes back each time. A null result throws a NullPointerException instead of being returned.
 */
package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class UrlModule_ProvideBaseUrlVersion3Factory implements Factory<HttpUrl> {
  private final UrlModule module;

  public UrlModule_ProvideBaseUrlVersion3Factory(UrlModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrlVersion3(module);
  }

  public static UrlModule_ProvideBaseUrlVersion3Factory create(UrlModule module) {
    return new UrlModule_ProvideBaseUrlVersion3Factory(module);
  }

  public static HttpUrl provideBaseUrlVersion3(UrlModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrlVersion3(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
