/*
 * Assigns an AnalyticsManager directly into a ResponseLoggerInterceptor field after construction.
 */
package com.galraro.sdk.data.network.interceptor;

import com.galraro.sdk.util.AnalyticsManager;

public final class ResponseLoggerInterceptor_MembersInjector {
  public static void injectAnalyticsManager(ResponseLoggerInterceptor instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
