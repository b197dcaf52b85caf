/*
 * Assigns an sdk.util AnalyticsManager to PaypalMarketplaceFragment's analytics field directly,
 * without a Lazy wrapper.
 */
package com.galraro.app.market.user;

import com.galraro.app.market.sdk.util.AnalyticsManager;

public abstract class PaypalMarketplaceFragment_MembersInjector {
  public static void injectAnalytics(PaypalMarketplaceFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
