/*
 * Builds ResponseLoggerInterceptor objects in two steps. It calls the no-argument constructor,
 * then fills the analytics field from the stored provider. Each get() call makes a new interceptor
 * and asks the provider again.
 */
package com.galraro.sdk.data.network.interceptor;

import com.galraro.sdk.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseLoggerInterceptor_Factory implements Factory<ResponseLoggerInterceptor> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ResponseLoggerInterceptor_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ResponseLoggerInterceptor get() {
    ResponseLoggerInterceptor instance = newInstance();
    ResponseLoggerInterceptor_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static ResponseLoggerInterceptor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ResponseLoggerInterceptor_Factory(analyticsManagerProvider);
  }

  /**
   * Leaves the analytics field unset, so callers using this alone must inject it themselves.
   */
  public static ResponseLoggerInterceptor newInstance() {
    return new ResponseLoggerInterceptor();
  }
}
