/*
 * Exposes the module's "v3/" base URL through the Factory interface; get() forwards to a static
 * helper that refuses a null result.
 */
package com.galraro.app.market.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class MarketApiModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final MarketApiModule module;

  public MarketApiModule_ProvideBaseUrlFactory(MarketApiModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static MarketApiModule_ProvideBaseUrlFactory create(MarketApiModule module) {
    return new MarketApiModule_ProvideBaseUrlFactory(module);
  }

  /**
   * Throws NullPointerException with this message if provideBaseUrl() returns null, as it would
   * after a failed parse of the URL string.
   */
  public static HttpUrl provideBaseUrl(MarketApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
