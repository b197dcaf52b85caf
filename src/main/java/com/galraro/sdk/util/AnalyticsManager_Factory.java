/*
 * Each get() creates a new AnalyticsManager and fills its analytics field with a DoubleCheck lazy.
 * The provider is therefore called only when that manager first reads the field, and at most once
 * per manager. create() is the static way to build the factory.
 */
package com.galraro.sdk.util;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds an AnalyticsManager and sets its lazily created FirebaseAnalytics field.
 */
public final class AnalyticsManager_Factory implements Provider<AnalyticsManager> {
  private final Provider<?> analyticsProvider;

  public AnalyticsManager_Factory(Provider<?> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    AnalyticsManager instance = new AnalyticsManager();
    instance.analytics = DoubleCheck.lazy(analyticsProvider);
    return instance;
  }

  public static AnalyticsManager_Factory create(Provider<?> analyticsProvider) {
    return new AnalyticsManager_Factory(analyticsProvider);
  }
}
