/*
 * Supplies the HttpUrl returned by UrlModule.provideBaseUrlVersion2 through the Factory interface.
 * get, create and the static provider all go back to the one module instance. Each get call asks
 * the module again, and a null URL throws a NullPointerException with the message shown.
 */
package com.galraro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class UrlModule_ProvideBaseUrlVersion2Factory implements Factory<HttpUrl> {
  private final UrlModule module;

  public UrlModule_ProvideBaseUrlVersion2Factory(UrlModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrlVersion2(module);
  }

  public static UrlModule_ProvideBaseUrlVersion2Factory create(UrlModule module) {
    return new UrlModule_ProvideBaseUrlVersion2Factory(module);
  }

  public static HttpUrl provideBaseUrlVersion2(UrlModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrlVersion2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
