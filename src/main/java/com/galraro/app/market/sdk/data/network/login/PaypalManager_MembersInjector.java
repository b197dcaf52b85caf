/*
 * Assigns PaypalManager's analyticsManager field directly, so that field must stay non-private and
 * visible in this package.
 */
package com.galraro.app.market.sdk.data.network.login;

import com.galraro.app.market.analytics.AnalyticsManager;

public abstract class PaypalManager_MembersInjector {
  public static void injectAnalyticsManager(PaypalManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
