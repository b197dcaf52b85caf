/*
 * Builds AnalyticsManager objects for Dagger. Each get() creates a new instance with the
 * no-argument constructor and then fills its analytics field through
 * AnalyticsManager_MembersInjector.
 */
package com.galraro.app.market.sdk.util;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AnalyticsManager_Factory implements Provider<AnalyticsManager> {
  private final Provider analyticsProvider;

  public AnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    AnalyticsManager instance = newInstance();
    // DoubleCheck.lazy wraps the provider, so the analytics value is fetched on first use and then
    // reused, not resolved when the manager is built.
    AnalyticsManager_MembersInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
    return instance;
  }

  public static AnalyticsManager_Factory create(Provider analyticsProvider) {
    return new AnalyticsManager_Factory(analyticsProvider);
  }

  public static AnalyticsManager newInstance() {
    return new AnalyticsManager();
  }
}
