/*
 * Stores the given Lazy in the manager's analytics field without a null check.
 */
package com.galraro.app.market.sdk.util;

import dagger.Lazy;

public abstract class AnalyticsManager_MembersInjector {
  public static void injectAnalytics(AnalyticsManager instance, Lazy analytics) {
    instance.analytics = analytics;
  }
}
