/*
 * Supplies UrlModule's version-1 base URL as a Provider<HttpUrl>, calling the module on each get()
 * and rejecting a null result.
 */
package com.galraro.sdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class UrlModule_ProvideBaseUrlVersion1Factory implements Provider<HttpUrl> {
  private final UrlModule module;

  public UrlModule_ProvideBaseUrlVersion1Factory(UrlModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrlVersion1(module);
  }

  public static UrlModule_ProvideBaseUrlVersion1Factory create(UrlModule module) {
    return new UrlModule_ProvideBaseUrlVersion1Factory(module);
  }

  public static HttpUrl provideBaseUrlVersion1(UrlModule instance) {
    // checkNotNullFromProvides throws NullPointerException if provideBaseUrlVersion1 returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlVersion1());
  }
}
