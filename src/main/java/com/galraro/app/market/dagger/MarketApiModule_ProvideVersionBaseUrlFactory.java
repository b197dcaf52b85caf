/*
 * Exposes the module's second base URL, the one ending in "v2/", through the Factory interface;
 * get() simply forwards to the static helper.
 */
package com.galraro.app.market.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class MarketApiModule_ProvideVersionBaseUrlFactory
    implements Factory<HttpUrl> {
  private final MarketApiModule module;

  public MarketApiModule_ProvideVersionBaseUrlFactory(MarketApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideVersionBaseUrl(module);
  }

  public static MarketApiModule_ProvideVersionBaseUrlFactory create(MarketApiModule module) {
    return new MarketApiModule_ProvideVersionBaseUrlFactory(module);
  }

  /**
   * A null from provideVersionBaseUrl(), such as after a failed parse of the v2 URL string,
   * becomes a NullPointerException here.
   */
  public static HttpUrl provideVersionBaseUrl(MarketApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVersionBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
